/*
 * Adapts a function to SimpleTextWatcher by passing each afterTextChanged Editable to run.
 */
package com.obraro.esstore.ui.adapter

import android.text.Editable
import com.obraro.base.widget.edittext.SimpleTextWatcher

class PlaceOrderRvAdapterRecoverEditTextClosure internal constructor(val run: (Editable?) -> Unit) : SimpleTextWatcher {
    override fun afterTextChanged(s: Editable?) {
        run(s)
    }
}
