/*
 * Lists stores with logo, name and a state label; in select mode it also shows an icon driven by
 * each item's isSelected flag. setSelectByShopId moves the single selection by store id and
 * returns the matched bean.
 */
package com.obraro.esstore.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.base.BaseSelectRvAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SubStoreRvAdapter(private var isSelectMode: Boolean = false) :
    BaseSelectRvAdapter<SelectStoreBean, BaseViewHolder>(R.layout.esbase_layout_store_head) {

    /**
     * Layout params are edited in place: main stores (isMStore) get a 10dp bottom gap, others 1dp.
     */
    override fun convert(holder: BaseViewHolder, item: SelectStoreBean) {
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin =
            ResUtil.getDimen(if (item.isMStore()) R.dimen.dp_10 else R.dimen.dp_1).toInt()

        ImageLoadUtil.load(
            context, item.commonStoreLogUrl, holder.getView(R.id.ivStore),
            R.mipmap.esbase_pic_holder, R.mipmap.esbase_shop_default
        )
        holder.setText(R.id.tvShopName, item.commonStoreName)
        holder.setGone(R.id.tvBottom, false)
        holder.setText(R.id.tvBottom, CommonUtil.generateStoreStateSpan(context, item.commonStoreState))
        // The icon is hidden on every bind and shown again only in select mode, so a recycled row
        // never keeps it outside that mode.
        holder.setGone(R.id.ivSelectState, true)
        if (isSelectMode) {
            holder.setGone(R.id.ivSelectState, false)
            holder.setImageResource(R.id.ivSelectState, R.mipmap.esstore_item_unselect)
            holder.setImageResource(
                R.id.ivSelectState,
                if (item.isSelected) R.mipmap.esstore_item_selected else R.mipmap.esstore_item_unselect
            )
        }
    }
    /**
     * Example: with ids 5 and 8 in rows 0 and 1 and row 1 selected, calling with 5 clears row 1,
     * marks row 0 and returns its bean; an unknown id clears the old row and returns null.
     */
    fun setSelectByShopId(shopId: Int): SelectStoreBean? {
        lastSelectPos = selectingPos
        var has = false
        for (p in data.indices) {
            if (data[p].commonStoreId == shopId) {
                has = true
                selectingPos = p
                break
            }
        }
        // The size checks skip stored positions that point past the current data, for example
        // after the list shrank.
        if (lastSelectPos != -1 && lastSelectPos < data.size) {
            data[lastSelectPos].isSelected = false
            notifyItemChanged(lastSelectPos)
        }
        if (has && selectingPos != -1 && selectingPos < data.size) {
            data[selectingPos].isSelected = true
            notifyItemChanged(selectingPos)
            return data[selectingPos]
        }
        return null
    }
}
