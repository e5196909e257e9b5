/*
 * Lists shop roles with a selected or unselected icon and lets callers move the single selection
 * to a role id, using the position fields inherited from BaseSelectRvAdapter.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.esstore.R
import com.obraro.esstore.logic.base.BaseSelectRvAdapter
import com.obraro.esstore.logic.entities.http.ShopRoleListItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectRoleRvAdapter : BaseSelectRvAdapter<ShopRoleListItem, BaseViewHolder>(R.layout.esstore_layout_select_role_item) {
    override fun convert(holder: BaseViewHolder, item: ShopRoleListItem) {
        holder.setText(R.id.tv_role_name, item.shopRoleName)
        holder.setImageResource(R.id.iv_role_select_state, if (item.isSelected) R.mipmap.esstore_item_selected else R.mipmap.esstore_item_unselect)
    }
    /**
     * Clears the previously selected row, then marks the first row whose shopRoleId matches; if no
     * row matches, selectingPos keeps its old value, so the old row is cleared and then marked
     * again.
     */
    fun setSelectByRoleId(roleId: Int) {
        lastSelectPos = selectingPos
        for (p in data.indices) {
            if (data[p].shopRoleId == roleId) {
                selectingPos = p
                break
            }
        }
        if (lastSelectPos != -1) {
            data[lastSelectPos].isSelected = false
            notifyItemChanged(lastSelectPos)
        }
        if (selectingPos != -1) {
            data[selectingPos].isSelected = true
            notifyItemChanged(selectingPos)
        }
    }
}
