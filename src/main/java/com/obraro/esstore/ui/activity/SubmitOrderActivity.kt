/*
 * Shows an order summary and submits it through PlaceOrderViewModel, with the order data delivered
 * as a sticky EventBus event. The subscriber stores the event's OrderInput, and initData copies
 * its shop, contact and time fields into the views, fills the list and computes the total. If
 * orderInput is still null when initData runs, nothing is shown. The submit click sends the same
 * object to the view model, and a true result posts a clearing event and closes the screen.
 */
package com.obraro.esstore.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.OrderInput
import com.obraro.esstore.logic.viewmodel.PlaceOrderViewModel
import com.obraro.esstore.ui.adapter.SubmitFoodRvAdapter
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 订单提交
 */
class SubmitOrderActivity :
    BaseTitleVMActivity<PlaceOrderViewModel>() , EventReceiver {


    // 购物车列表适配器
    private lateinit var rvAdapter: SubmitFoodRvAdapter
    // 后端需要的数据对象
    private var orderInput: OrderInput? = null

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.run {setTitle("提交订单")}
    }

    override fun onSetBottomContentView() = R.layout.esstore_activity_submit_order

    override fun initView() {
        super.initView()
        // 订单商品列表
        rvAdapter = SubmitFoodRvAdapter()
        findViewById<RecyclerView>(R.id.foodRecyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
    }

    override fun initData() {
        super.initData()
        // Every view update sits inside this null check, so an absent order leaves the layout's
        // defaults in place.
        orderInput?.run {
            findViewById<TextView>(R.id.tv_shop_name).run {
                text = shopName
            }
            findViewById<TextView>(R.id.tv_store_area).run {
                text = shopAddress
            }
            findViewById<TextView>(R.id.tv_name).run {
                text = linkName
            }
            findViewById<TextView>(R.id.tv_phone).run {
                text = linkMobile
            }
            findViewById<TextView>(R.id.tv_address).run {
                text = linkAddress
            }
            findViewById<TextView>(R.id.tv_time).run {
                // A blank time only changes what is displayed; the stored value stays blank until
                // submission.
                text = if (reachTime.isNullOrBlank()) "默认时间" else reachTime
            }

            rvAdapter.setNewInstance(orderFoodList)
            var sum = BigDecimal.ZERO
            for(i in orderFoodList.indices){
                // Adds price times count for each item, so 12.50×2 plus 3×1 gives 28.00; a null
                // price or count throws.
                sum = sum.add(orderFoodList[i].foodPrice!!.multiply(BigDecimal(orderFoodList[i].foodCount!!)))
            }
            // HALF_UP to two places turns 10.005 into 10.01, and toPlainString avoids exponent
            // notation.
            findViewById<TextView>(R.id.tv_price_sum).text = "总价  ¥${sum.setScale(2, RoundingMode.HALF_UP).toPlainString()}"
        }

    }

    override fun observer() {
        super.observer()
        viewModel.run {
            placeOrderIsSuccessLiveDate.observe(this@SubmitOrderActivity) {
                // A false result is ignored, so the screen stays open for another attempt.
                if (it) {
                    EventBus.getDefault().post(CommonEvent.CLEAR_PLACE_ORDER_DATA)
                    ToastUtils.showShort("下单成功")
                    finish()
                }
            }
        }
    }

    fun onSubmitOrderActivityClick(view: View) {
        when (view.id) {
            // 下单按钮
            R.id.btSubmitOrder -> {
                orderInput?.run {
                    // 当时间数据无效后，重置为null
                    if (orderInput?.reachTime.isNullOrBlank()) reachTime = null
                    viewModel.placeOreder(this)
                }
            }

        }
    }

    /**
     * EventBus
     * 接收事件：
     * 订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onSelectStoreActivityJump(commonEvent: CommonEvent) {
        // Being sticky, this still receives an event posted before the activity subscribed; other
        // event types are ignored.
        if (commonEvent == CommonEvent.JUMP_TO_ORDER_SUBMIT_ACTIVITY) {
            // The cast throws if the event carries anything other than an OrderInput.
            orderInput = commonEvent.obj as OrderInput
        }
    }


}
