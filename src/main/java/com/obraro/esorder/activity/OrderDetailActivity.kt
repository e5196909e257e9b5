/*
 * Shows the details of one order. The order arrives as a sticky EventBus CommonEvent carrying an
 * OrderDetailLocalData, and onJumpToThis stores it in localData and calls updateUi. updateUi fills
 * the header tags (through setOrderType), then the pickup, delivery, other-info and goods
 * sections, and starts a repeating Timer. localData is shared state that the click listeners,
 * onHandleOrder and startTiming also read, so none of them may run before the event has arrived.
 * Handling an order goes through the view model, and the isHandleOrderSuccessLiveData observer
 * updates the screen afterwards.
 */
package com.obraro.esorder.activity

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.widget.OptionItemView
import com.obraro.esorder.OrderUtil
import com.obraro.esorder.R
import com.obraro.esorder.adapter.GoodsRvAdapter
import com.obraro.esorder.bean.OrderInfoWrap
import com.obraro.esorder.viewmodel.OrderHomeViewModel
import com.hjq.bar.TitleBar
import java.util.Date
import java.util.Timer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailActivity : BaseTitleVMActivity<OrderHomeViewModel>(), EventReceiver {
    
    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("订单详情")
    }
    
    override fun onSetBottomContentView(): Int {
        // The layout for the bottom content area; updateUi posts its work to this same view
        // through getBottomContentView.
        return R.layout.esorder_activity_order_detail_new
    }
    
    /**
     * Payload expected in CommonEvent.obj for JUMP_TO_ORDER_DETAIL_ACTIVITY; orderInfo is a var,
     * so the wrapped order can be replaced.
     */
    class OrderDetailLocalData(var orderInfo: OrderInfoWrap)
    
    /**
     * Assigned only in onJumpToThis; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var localData: OrderDetailLocalData
    
    /**
     * Built on first access by the initializer passed to lazy, which uses Kotlin's default
     * synchronized mode.
     */
    internal val mainHandler: Handler by lazy(OrderDetailActivityMainHandlerClosure2)
    internal lateinit var rvAdapter: GoodsRvAdapter
    
    override fun initView() {
        super.initView()
        // RecyclerView 初始化
        rvAdapter = GoodsRvAdapter()
        findViewById<RecyclerView>(R.id.rvGoods).apply {
            layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            adapter = rvAdapter
            // Turns off nested scrolling so the list does not handle nested scroll events itself.
            isNestedScrollingEnabled = false
        }
    }
    
    override fun observer() {
        super.observer()
        // The emitted value is ignored, so every emission is treated as success: the action button
        // is hidden and the state label is overwritten.
        viewModel.isHandleOrderSuccessLiveData.observe(this, Observer {
            findViewById<TextView>(R.id.tvPreparedMeal).gone()
            findViewById<TextView>(R.id.tvMealPrepareState).text = "已出餐"
        })
    }
    
    /**
     * 跳转到本页面时无论从哪跳过来，都可以从这里初始化数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onJumpToThis(commonEvent: CommonEvent) {
        // Sticky with MAIN mode, so the latest matching sticky event is delivered on the main
        // thread; obj!! throws when obj is null, and the cast throws when obj is another type.
        if (commonEvent == CommonEvent.JUMP_TO_ORDER_DETAIL_ACTIVITY) {
            localData = commonEvent.obj!! as OrderDetailLocalData
            updateUi()
        }
    }
    
    private fun updateUi() {
        // The whole fill is queued on the bottom content view's message queue and runs later on
        // the UI thread, while startTiming below is called right away.
        getBottomContentView().post {
            val staticInfo = localData.orderInfo.orderInfo?.staticInfo
            val customer = localData.orderInfo.orderInfo?.customer
            val stateContent = localData.orderInfo.orderInfo?.stateContent
            val orderSource = localData.orderInfo.orderInfo?.staticInfo
            val logistics = localData.orderInfo.orderInfo?.logistics
            val orderRefund = localData.orderInfo.orderInfo?.orderRefund
            
            // shopType 0 always hides the button; otherwise a null stateContent leaves its
            // visibility as it was. For example, shopType 1, orderState 10 and flag 0 makes it
            // visible, and orderState 254 hides it.
            if (MySharedPreferences.getLoginUserInfo()?.shopType == 0) {
                findViewById<TextView>(R.id.tvPreparedMeal).gone()
            } else if (stateContent != null) {
                if (stateContent.orderState == 254 || stateContent.orderState == 255) {
                    // 已完成，不可操作
                    findViewById<TextView>(R.id.tvPreparedMeal).gone()
                } else {
                    if (localData.orderInfo.orderInfo?.flag == 0) {
                        findViewById<TextView>(R.id.tvPreparedMeal).visible()
                    } else {
                        findViewById<TextView>(R.id.tvPreparedMeal).gone()
                    }
                }
            }
            
            val layoutPickUpInfo = findViewById<View>(R.id.layoutPickUpInfo)
            
            // 设置订单类型
            setOrderType()
            // The name text is set even when the blank check below then hides the view.
            layoutPickUpInfo.findViewById<TextView>(R.id.tvCustomerName).text =
                customer?.customerName
            if (customer?.customerName.isNullOrBlank()) {
                layoutPickUpInfo.findViewById<TextView>(R.id.tvCustomerName).gone()
            }
            layoutPickUpInfo.findViewById<TextView>(R.id.tvCustomerPhone).text =
                customer?.customerPhone
            layoutPickUpInfo.findViewById<TextView>(R.id.tvCustomerAddress).text =
                customer?.customerAddress
            
            // Index 0 shows only the source name; any other index appends it, e.g. name "App" with
            // index 12 gives "App#12".
            if (orderSource?.orderSource?.srcDayIndex != null && orderSource?.orderSource?.srcDayIndex == 0) {
                layoutPickUpInfo.findViewById<TextView>(R.id.tvOrderSource).text =
                    orderSource?.orderSource?.orderSrcName.toString()
            } else {
                layoutPickUpInfo.findViewById<TextView>(R.id.tvOrderSource).text =
                    "${orderSource?.orderSource?.orderSrcName}#${orderSource?.orderSource?.srcDayIndex}"
            }
            
            // orderSource!! and customer!! throw when staticInfo or customer is missing; after
            // them both are smart-cast to non-null, which the later plain accesses rely on.
            layoutPickUpInfo.findViewById<TextView>(R.id.tvOrderAt).text =
                TimeUtils.millis2String(orderSource!!.orderAt, "yyyy-MM-dd HH:mm")
            layoutPickUpInfo.findViewById<TextView>(R.id.tvReachTime).text =
                TimeUtils.millis2String(customer!!.reachTime, "yyyy-MM-dd HH:mm")
            if (stateContent != null) {
                // Remaining time is reachTime minus now; for states 254/255 it is reachTime minus
                // completeAt instead, e.g. reach 12:30 and completion 12:20 give 600000 ms. A late
                // order gives a negative value, passed on to generateRestTimeStr unchanged.
                var sp = OrderUtil.generateRestTimeStr(customer.reachTime - Date().time)
                if (stateContent.orderState == 254 || stateContent.orderState == 255) {
                    //已完成，显示完成的时间和送达时间的差
                    sp = OrderUtil.generateRestTimeStr(customer.reachTime - stateContent.completeAt)
                }
                layoutPickUpInfo.findViewById<TextView>(R.id.tvRestTime).text = sp
            }
            if (stateContent != null) {
                layoutPickUpInfo.findViewById<TextView>(R.id.tvMealPrepareState).text =
                    OrderUtil.generateOrderStateStr(
                        stateContent.orderState,
                        localData.orderInfo.orderInfo!!.flag
                    )
            }
            if (staticInfo != null) {
                layoutPickUpInfo.findViewById<TextView>(R.id.tvPaymentState).text =
                    "已支付(${OrderUtil.generatePaymentStr(staticInfo.payType)})"
                
                // goShopName is read without a null check; a non-blank name shows both title and
                // value, and a blank one hides both. With no staticInfo, neither view is touched.
                if (staticInfo.goShopName.isNotBlank()) {
                    findViewById<TextView>(R.id.tvPickUpFromStoreTitle).visible()
                    findViewById<TextView>(R.id.tvPickUpFromStore).visible()
                    // 显示去向门店
                    layoutPickUpInfo.findViewById<TextView>(R.id.tvPickUpFromStore).text =
                        staticInfo.goShopName
                } else {
                    findViewById<TextView>(R.id.tvPickUpFromStoreTitle).gone()
                    findViewById<TextView>(R.id.tvPickUpFromStore).gone()
                }
            }
            layoutPickUpInfo.findViewById<TextView>(R.id.tvPlaceOrderFromStore).text =
                staticInfo?.sourceShopName
            
            if (orderRefund != null) {
                layoutPickUpInfo.findViewById<TextView>(R.id.tvRefundState).text =
                    OrderUtil.generateRefundStr(orderRefund.refundState)
                
                // Refund states 2, 3 and 4 hide the refund label, other states show it, and no
                // refund record hides it.
                if (orderRefund.refundState == 2 || orderRefund.refundState == 3 || orderRefund.refundState == 4) {
                    findViewById<TextView>(R.id.tvRefundLabel).gone()
                } else {
                    findViewById<TextView>(R.id.tvRefundLabel).visible()
                }
            } else {
                findViewById<TextView>(R.id.tvRefundLabel).gone()
            }
            
            // With no logistics record, the rider field shows a placeholder text and the label,
            // time and state views are hidden.
            if (logistics == null) {
                //说明物流还没处理
                layoutPickUpInfo.findViewById<TextView>(R.id.tvDeliveryManName).text = "未进入物流调度"
                layoutPickUpInfo.findViewById<TextView>(R.id.tvDeliveryLabel).gone()
                layoutPickUpInfo.findViewById<TextView>(R.id.tvPickUpTime).gone()
                layoutPickUpInfo.findViewById<TextView>(R.id.tvPickUpState).gone()
            } else {
                findViewById<TextView>(R.id.tvDeliveryManName).text = logistics.riderName
                //设置物流状态和时间
                var toShowStr = ""
                // Status 1 hides label, time and state and puts the status text in the rider
                // field; 2 hides only the time. 3, 4 and 100 format the accept, start-delivery or
                // completion time as HH:mm when it is above 0. Any other status leaves the time
                // empty.
                when (logistics.logisticsStatus) {
                    1 -> {
                        layoutPickUpInfo.findViewById<TextView>(R.id.tvDeliveryLabel).gone()
                        layoutPickUpInfo.findViewById<TextView>(R.id.tvPickUpTime).gone()
                        layoutPickUpInfo.findViewById<TextView>(R.id.tvPickUpState).gone()
                        layoutPickUpInfo.findViewById<TextView>(R.id.tvDeliveryManName).text =
                            OrderUtil.generateDeliveryStr(logistics.logisticsStatus)
                    }
                    2 -> {
                        layoutPickUpInfo.findViewById<TextView>(R.id.tvPickUpTime).gone()
                    }
                    3 -> {
                        if (logistics.acceptAt > 0) {
                            toShowStr =
                                TimeUtils.millis2String(logistics.acceptAt, "HH:mm")
                        }
                    }
                    4 -> {
                        if (logistics.startDeliveryAt > 0) {
                            toShowStr =
                                TimeUtils.millis2String(logistics.startDeliveryAt, "HH:mm")
                        }
                    }
                    100 -> {
                        if (stateContent != null && stateContent.completeAt > 0) {
                            toShowStr = TimeUtils.millis2String(stateContent.completeAt, "HH:mm")
                        }
                    }
                }
                // Written for every status, including ones whose views were hidden above.
                findViewById<TextView>(R.id.tvPickUpTime).text = toShowStr
                findViewById<TextView>(R.id.tvPickUpState).text =
                    OrderUtil.generateDeliveryStr(logistics.logisticsStatus)
            }
            
            // 其他信息
            val layoutOtherInfo = findViewById<View>(R.id.layoutOtherInfo)
            // Invoice 0 shows a fixed text; any other value shows the title and taxpayer id on two
            // lines.
            layoutOtherInfo.findViewById<OptionItemView>(R.id.oivInvoice).setRightText(
                if (customer.invoice == 0)
                    "用户不需要发票"
                else
                    "${customer.invoiceTitle}\n税号: ${customer.taxpayerId}")
            layoutOtherInfo.findViewById<OptionItemView>(R.id.oivRemark).setRightText(
                if (customer.customerRemarks.isNullOrEmpty()) "用户未填写备注" else customer.customerRemarks)
            
            // 商品信息
            val layoutGoodsInfo = findViewById<View>(R.id.layoutGoodsInfo)
            if (staticInfo != null) {
                // Packing fee is the two box fees joined with add before formatting.
                layoutGoodsInfo.findViewById<OptionItemView>(R.id.oivPackingFee).setRightText(
                    "￥${staticInfo.foods.cTBBoxFee.add(staticInfo.foods.shopBoxFee)}")
                layoutGoodsInfo.findViewById<OptionItemView>(R.id.oivDeliveryFee).setRightText(
                    "￥${staticInfo.freight}")
                layoutGoodsInfo.findViewById<OptionItemView>(R.id.oivFavorable).setRightText(
                    "-￥${staticInfo.actPrice}")
                // toMutableList hands the adapter a new list rather than the foodList itself.
                rvAdapter.setNewInstance(staticInfo.foods.foodList.toMutableList())
            }
            // These two amounts come from the wrapper, so they are written even when staticInfo is
            // null.
            layoutGoodsInfo.findViewById<OptionItemView>(R.id.oivReceivable).setRightText(
                "￥${localData.orderInfo.shopGetPrice}")
            layoutGoodsInfo.findViewById<OptionItemView>(R.id.oivPaid).setRightText(
                "￥${localData.orderInfo.userPayPrice}")
            layoutGoodsInfo.findViewById<TextView>(R.id.tvLCId).text =
                "狼巢单号:${orderSource.orderId}"
            // A null or blank srcViewOrderId falls back to the placeholder text.
            val sourceId =
                if (orderSource.orderSource?.srcViewOrderId.isNullOrBlank()) {
                    "暂无"
                } else {
                    orderSource.orderSource?.srcViewOrderId
                }
            layoutGoodsInfo.findViewById<TextView>(R.id.tvSourceId).text = "来源单号:$sourceId"
        }
        //开启定时任务
        startTiming()
    }
    
    override fun initEvent() {
        super.initEvent()
        // The click handler is an OrderDetailActivityInitEventClosure built with this activity.
        findViewById<ImageView>(R.id.ivCustomerCall).setOnClickListener(
            OrderDetailActivityInitEventClosure(
                this
            )
        )
        // The order-log text and the delivery area both open OrderLogActivity with the same
        // arguments. They read localData when clicked, and orderId falls back to 0 when staticInfo
        // is missing.
        findViewById<TextView>(R.id.tvOrderLog).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val info = localData.orderInfo.orderInfo?.logistics
                val orderId = localData.orderInfo.orderInfo?.staticInfo?.orderId ?: 0
                OrderLogActivity.startAction(this@OrderDetailActivity, orderId, info)
            }
        })
        findViewById<ConstraintLayout>(R.id.layoutDelivery).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                val info = localData.orderInfo.orderInfo?.logistics
                val orderId = localData.orderInfo.orderInfo?.staticInfo?.orderId ?: 0
                OrderLogActivity.startAction(this@OrderDetailActivity, orderId, info)
            }
        })
    }
    
    /**
     * Called from updateUi before that method's own null checks, so customer!! and stateContent!!
     * here throw first when either is missing.
     */
    private fun setOrderType() {
        val customer = localData.orderInfo.orderInfo?.customer
        val stateContent = localData.orderInfo.orderInfo?.stateContent
        val abnormal = localData.orderInfo.orderInfo?.abnormal
        // 预约
        findViewById<TextView>(R.id.tvReserveState).visibility =
            if (customer!!.isReserve) View.VISIBLE else View.GONE
        // 催单
        if (abnormal != null) {
            // A missing abnormal record hides the reminder tag, the same as isReminderOrder being
            // false.
            findViewById<TextView>(R.id.tvPressState).visibility =
                if (abnormal.isReminderOrder) View.VISIBLE else View.GONE
        } else {
            findViewById<TextView>(R.id.tvPressState).gone()
        }
        // 关闭
        findViewById<TextView>(R.id.tvCloseState).visibility =
            if (stateContent!!.orderState == 255) View.VISIBLE else View.GONE
        // 超时
        findViewById<TextView>(R.id.tvOverTimeState).visibility =
            if (Date().time < customer.reachTime) View.GONE else View.VISIBLE
        // 取餐方式
        findViewById<TextView>(R.id.tvPickType).visibility =
            if (customer.pickType == 0) View.GONE else View.VISIBLE
    }
    
    /**
     * The view argument is not read. Nothing happens when staticInfo is missing, and the result
     * comes back through the observer set up in observer().
     */
    fun onHandleOrder(view: View) {
        localData.orderInfo.orderInfo?.staticInfo?.let { viewModel.handleOrder(it.orderId) }
    }
    
    private var timer: Timer? = null
    private fun startTiming() {
        // Nothing is scheduled when customer is null; otherwise each call creates a new Timer and
        // stores it in timer.
        localData.orderInfo.orderInfo?.customer?.let {
            timer = Timer()
            // Runs the task at once and then every 30 000 ms on the Timer's own background thread,
            // not the main thread.
            timer!!.schedule(OrderDetailActivityStartTimingInlinedApplyLambda1(it, this), 0, 30 * 1000)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops future runs; a run already in progress is allowed to finish.
        timer?.cancel()
    }
}
