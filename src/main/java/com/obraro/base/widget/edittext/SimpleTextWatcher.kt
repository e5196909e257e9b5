/*
 * Supplies empty before and on callbacks, so implementers write only afterTextChanged.
 */
package com.obraro.base.widget.edittext

import android.text.TextWatcher

/**
 * 只需要实现 afterTextChanged 的 TextWatcher
 */
interface SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
