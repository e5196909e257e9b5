/*
 * Handles clicks on child views inside order rows on the search screen. It reads the row from the
 * adapter data by position and casts it to OrderInfoWrap. Depending on the view, it opens order
 * detail, asks for call-phone permission and dials the customer or rider, hands the order to the
 * activity's view model, or expands or collapses the row. Only the detail jump skips the hint row
 * at position 0.
 */
package com.obraro.esorder.activity

import android.Manifest
import android.view.View
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.JumpUtil
import com.obraro.esorder.R
import com.obraro.esorder.adapter.CommonOrderAdapter
import com.obraro.esorder.bean.OrderInfoWrap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

internal class SearchOrderActivityInitEventInlinedApplyLambda1(
    private val commonAdapter: CommonOrderAdapter,
    private val activity: SearchOrderActivity
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.tvOrderDetail -> {
                // position 0 is the hint item
                if (position != 0) {
                    val orderInfo = adapter.data[position] as OrderInfoWrap
                    // Opens the detail route with the clicked order wrapped as local data, tagged
                    // with the detail-jump event.
                    JumpUtil.jumpToActivity(
                        "/esorder/OrderDetailActivity",
                        CommonEvent.JUMP_TO_ORDER_DETAIL_ACTIVITY,
                        OrderDetailActivity.OrderDetailLocalData(orderInfo)
                    )
                }
            }
            R.id.ivCustomerCall -> {
                val orderInfo = commonAdapter.data[position] as OrderInfoWrap
                val customer = orderInfo.orderInfo?.customer
                // The callback gets the grant result. Dialing happens only when the permission is
                // granted and the customer phone is non-null and not blank.
                AuthorityUtils.requestPermissions(activity, Manifest.permission.CALL_PHONE) {
                    if (it) {
                        customer?.customerPhone?.let { phone ->
                            if (phone.isNotBlank()) {
                                CommonUtil.call(phone)
                            }
                        }
                    }
                }
            }
            R.id.ivDeliverymanPhone -> {
                val orderInfo = commonAdapter.data[position] as OrderInfoWrap
                // The rider call is offered only when the logistics status is not 1. Both
                // orderInfo and logistics must be non-null here, or the !! throws.
                if (orderInfo.orderInfo!!.logistics!!.logisticsStatus != 1) {
                    AuthorityUtils.requestPermissions(
                        activity,
                        Manifest.permission.CALL_PHONE
                    ) {
                        if (it) {
                            // Unlike the customer branch, there is no blank check, so any non-null
                            // rider phone is dialed.
                            orderInfo.orderInfo?.logistics!!.riderPhone?.let { phone ->
                                CommonUtil.call(phone)
                            }
                        }
                    }
                }
            }
            R.id.tvHandleOrder -> {
                (commonAdapter.data[position] as OrderInfoWrap).orderInfo?.staticInfo?.let {
                    // Passes the row position along with the order id, so the result can be tied
                    // back to this row.
                    activity.viewModel.handleOrder(it.orderId, position)
                }
            }
            R.id.clSingleNumber -> {
                val orderInfo = commonAdapter.data[position] as OrderInfoWrap
                // Flips the flag, then redraws only this row so its bound views pick up the new
                // isShowSingle.
                orderInfo.isShowSingle = !orderInfo.isShowSingle
                commonAdapter.notifyItemChanged(position)
            }
        }
    }
}
