/*
 * Multi-type adapter base: getDelegateItemType picks each position's view type, and
 * addDelegateItemType supplies the type-to-layout map registered at construction.
 */
package com.obraro.base.base

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSonDelegateMultiAdapter<T, VH : BaseViewHolder> : BaseDelegateMultiAdapter<T, VH>() {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
            override fun getItemType(data: List<T>, position: Int): Int {
                return getDelegateItemType(data, position)
            }
        })

        // Runs in the base constructor, so the map must not rely on subclass fields; keys are
        // types, values are layout ids.
        addDelegateItemType().forEach { (type, layoutId) ->
            getMultiTypeDelegate()?.addItemType(type, layoutId)
        }
    }

    abstract fun getDelegateItemType(data: List<T>, position: Int): Int

    abstract fun addDelegateItemType(): Map<Int, Int>
}
