/*
 * Tracks one selected row in a list adapter. setSelectByPos clears isSelected on the previously
 * selected row, sets it on the new one and redraws only those two rows. getSelectItem returns the
 * row at the current index, or null when no valid row is selected.
 */
package com.obraro.esstore.logic.base

import com.obraro.base.entities.BaseSelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description：单选Adapter
 */
abstract class BaseSelectRvAdapter<T : BaseSelectEntity, VH : BaseViewHolder>(layoutResId: Int)
    : BaseQuickAdapter<T, VH>(layoutResId) {
    var selectingPos: Int = -1 //当前选择项
    var lastSelectPos: Int = -1 //上次选择项

    fun setSelectByPos(pos: Int) {
        lastSelectPos = selectingPos
        selectingPos = pos

        // Choosing the current position again does nothing, so a row cannot be deselected this
        // way; passing -1 clears the old row without selecting a new one.
        if (selectingPos != lastSelectPos) {
            if (lastSelectPos != -1 && lastSelectPos < data.size) {
                data[lastSelectPos].isSelected = false
                notifyItemChanged(lastSelectPos)
            }
            if (selectingPos != -1 && selectingPos < data.size) {
                data[selectingPos].isSelected = true
                notifyItemChanged(selectingPos)
            }
        }
    }

    fun getSelectItem(): T? {
        return if (selectingPos in data.indices) {
            data[selectingPos]
        } else null
    }

    fun resetSelectValue() {
        selectingPos = -1
        lastSelectPos = -1
    }
}
