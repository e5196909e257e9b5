/*
 * Binds pick-up forwarding cards that show an origin shop and its address and a destination shop
 * and its address. A forwarding status badge switches between a blue "forwarding set" style and a
 * grey "not set" style. In the not-set state, the destination fields, the divider, the transfer
 * marker and the cancel control are hidden.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.base.entities.ShopOrderForwardListItem
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PickUpMealRvAdapter :
    BaseQuickAdapter<ShopOrderForwardListItem, BaseViewHolder>(R.layout.esstore_item_pick_up_meal_card) {
    override fun convert(helper: BaseViewHolder, item: ShopOrderForwardListItem) {
        helper.setText(R.id.tvOriginShopName, item.shopName.toString())
        helper.setText(R.id.tvOriginShopAddress, item.address)
        helper.setText(R.id.tvDestShopName, item.destShopName.toString())
        helper.setText(R.id.tvDestShopAddress, item.destAddress)
        // Forwarding counts as set only when a destination exists (non-zero id) and differs from
        // the origin. For example, destShopId 0, or destShopId equal to shopId, takes the "not
        // set" branch.
        if (item.destShopId != 0 && item.destShopId != item.shopId) {
            helper.setText(R.id.tvOrderGoState, "已设置转发")
            helper.setTextColor(R.id.tvOrderGoState, ResUtil.getColor(R.color.color_38B3FF))
            helper.setBackgroundResource(R.id.tvOrderGoState, R.drawable.esstore_bg_blue_transparent)
            helper.setGone(R.id.tvCancelOrderGo, false)
            helper.setGone(R.id.tvDestShopName, false)
            helper.setGone(R.id.tvDestShopAddress, false)
            helper.setGone(R.id.lineSpace2, false)
            helper.setGone(R.id.tvTransfer, false)
        } else {
            helper.setText(R.id.tvOrderGoState, "未设置转发")
            helper.setTextColor(R.id.tvOrderGoState, ResUtil.getColor(R.color.color_979797))
            helper.setBackgroundResource(R.id.tvOrderGoState, R.drawable.esstore_bg_grey)
            // setGone(true) hides these views. Each branch sets all five views, so a recycled card
            // never keeps the previous item's visibility.
            helper.setGone(R.id.tvCancelOrderGo, true)
            helper.setGone(R.id.tvDestShopName, true)
            helper.setGone(R.id.tvDestShopAddress, true)
            helper.setGone(R.id.lineSpace2, true)
            helper.setGone(R.id.tvTransfer, true)
        }
    }


}
