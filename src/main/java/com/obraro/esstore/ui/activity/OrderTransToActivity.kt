/*
 * A screen where the user picks a destination shop to which a source shop's orders are forwarded.
 * The source order arrives through a sticky `CommonEvent`, which fills `srcShopOrderItem` and the
 * shop ids. The right title button then sends the source shop id and the chosen shop id to
 * `viewModel.orderGoToShop`. The view model's result LiveData closes the screen, and on success it
 * first shows a toast and posts `ORDER_TRANS_TO_RETURN`.
 */
package com.obraro.esstore.ui.activity

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.entities.ShopOrderForwardListItem
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.base.activity.BaseSearchVMActivity
import com.obraro.esstore.logic.viewmodel.OrderTransToViewModel
import com.obraro.esstore.ui.fragment.OrderTransToSearchVMFragment
import com.hjq.bar.TitleBar
import kotlin.properties.Delegates
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderTransToActivity(private val layoutId: Int = R.layout.esstore_activity_order_trans_to) :
    BaseSearchVMActivity<OrderTransToSearchVMFragment, OrderTransToViewModel>(), EventReceiver {

    lateinit var srcShopOrderItem: ShopOrderForwardListItem

    /**
     * `Delegates.notNull` throws `IllegalStateException` if read before assignment, so reading
     * these before the sticky event arrives fails.
     */
    var selectingShopId: Int by Delegates.notNull()
    var currentShopId: Int by Delegates.notNull()

    override fun getLayoutId() = layoutId

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)

        fun checkInput(): Boolean {
            //目标门店不能为空
            if (selectingShopId == 0) {
                ToastUtils.showShort("请选择转发目的门店")
                return false
            }
            return true
        }

        //右标题（标题位于右上角）点击事件
        titleBar?.rightView?.setOnClickListener {
            if (checkInput()) {
                val normalItem = normalRvFragment.rvAdapter.getSelectItem()
                val searchItem = searchRvFragment.rvAdapter.getSelectItem()
                // A selection in the normal list wins over one in the search list. If neither list
                // has a selection, no request is sent.
                if (normalItem != null) {
                    viewModel.orderGoToShop(srcShopOrderItem.shopId, normalItem.shopId)
                } else if (searchItem != null) {
                    viewModel.orderGoToShop(srcShopOrderItem.shopId, searchItem.shopId)
                }
            }
        }
    }

    override fun onSetSearchContainerResId(): Int = R.id.layoutContainer

    override fun initEvent() {
        super.initEvent()
        initSearchBarEvent()
    }

    override fun initData() {
    }

    private fun initSearchBarEvent() {
        val etSearch = findViewById<ImgHintEditText>(R.id.etSearch)
        setSearchBarEvent(etSearch)
    }

    /**
     * `sticky = true` delivers an event posted before this subscriber registered. `MAIN` mode is
     * needed because the handler updates a view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPickUpMealActivityJump(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_ORDER_TRANS_TO_ACTIVITY) {
            // If `obj` is null, no fields are set and the sticky event stays in place.
            commonEvent.obj?.let {
                srcShopOrderItem = it as ShopOrderForwardListItem
                selectingShopId = srcShopOrderItem.destShopId
                currentShopId = srcShopOrderItem.shopId

                findViewById<TextView>(R.id.tvHint).text = buildString {
                    append("请在下面选择需要将\"${srcShopOrderItem.shopName}\"的订单转发到哪个门店取餐，")
                    append("设置订单转发后，门店有了新订单将会自动转发到指定的取餐点处理取餐配送")
                }
                // Removes the sticky event so it is not delivered again to later subscribers.
                removeStickyEvent(commonEvent)
            }
        }
    }

    override fun observer() {
        super.observer()
        viewModel.run {
            shopOrderGonIsSuccessLiveData.observe(this@OrderTransToActivity) {
                if (it) {
                    ToastUtils.showShort("转发成功")
                    postEvent(CommonEvent.ORDER_TRANS_TO_RETURN)
                }
                // Finishes on both success and failure. Only success shows the toast and posts the
                // return event.
                finish()
            }
        }
    }
}
