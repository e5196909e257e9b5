/*
 * Base for analysis list adapters whose index 0 holds an AnalyseFormTitle head.
 */
package com.obraro.esstore.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseAnalyseFormRvAdapter : BaseDelegateMultiAdapter<Any, BaseViewHolder>() {

    fun updateHeadTitle(updateBean: AnalyseFormTitle.() -> Unit) {
        // Assumes addHead has already run; otherwise index 0 is missing or fails this cast.
        val head = data[0] as AnalyseFormTitle
        updateBean(head)
        notifyItemChanged(0)
    }

    protected fun addHead() {
        addData(0, AnalyseFormTitle())
    }
}
