/*
 * Shows shops as selectable rows whose right-hand icon mirrors each item's isSelected flag, and
 * lets callers move the single selection by shop id or drop a shop from the list.
 * setSelectByShopId updates the flags and refreshes only the old and new rows, which are then
 * redrawn by convert. The selection uses the inherited lastSelectPos and selectingPos.
 */
package com.obraro.esstore.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.entities.ShopListItem
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.base.BaseSelectRvAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderTransToRvAdapter : BaseSelectRvAdapter<ShopListItem, BaseViewHolder>(
    R.layout.esstore_item_order_trans_to
) {

    override fun convert(helper: BaseViewHolder, item: ShopListItem) {
        // Every row except the last gets a 1dp bottom margin, so the gap works as a divider line.
        if (getItemPosition(item) != data.size - 1) {
            val root = helper.itemView
            val layoutParams = root.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = ResUtil.getDimen(R.dimen.dp_1).toInt()
            root.layoutParams = layoutParams // 设置分割线
        }
        val tv = helper.getView<TextView>(R.id.tvShopSelect)
        tv.text = item.shopName
        // Index 2 is the right drawable, so the layout must define one. Its bounds are copied so
        // the swapped icon keeps the same size.
        val rightDrawable = tv.compoundDrawables[2]
        val bounds = rightDrawable.bounds
        val unselectDrawable = ContextCompat.getDrawable(context, R.mipmap.esstore_item_unselect)?.also {
            it.bounds = bounds
        }
        val selectedDrawable = ContextCompat.getDrawable(context, R.mipmap.esstore_item_selected)?.also {
            it.bounds = bounds
        }
        if (item.isSelected) {
            tv.setCompoundDrawables(null, null, selectedDrawable, null)
        } else {
            tv.setCompoundDrawables(null, null, unselectDrawable, null)
        }
    }
    fun setSelectByShopId(shopId: Int) {
        // If the id is not found, selectingPos keeps its old value. For example, with row 2
        // selected and no match, row 2 is cleared and no row ends up selected.
        lastSelectPos = selectingPos
        var find = false
        for ((index, item) in data.withIndex()) {
            if (item.shopId == shopId) {
                selectingPos = index
                find = true
                break
            }
        }
        if (lastSelectPos != -1 && lastSelectPos < data.size) {
            data[lastSelectPos].isSelected = false
            notifyItemChanged(lastSelectPos)
        }
        if (find && selectingPos != -1 && selectingPos < data.size) {
            data[selectingPos].isSelected = true
            notifyItemChanged(selectingPos)
        }

    }
    /**
     * 剔除当前门店
     * @param currentShopId 当前门店id
     * */
    fun setRemoveCurrentShopId(currentShopId: Int) {
        // Only the first match is removed. The break is needed because the range is fixed while
        // removeAt shrinks data, so a later index could go past the end.
        for (i in 0 until data.size) {
            if (data[i].shopId == currentShopId) {
                removeAt(i)
                break
            }
        }
    }
}
