/*
 * Binds a two-type RecyclerView list of orders: hint rows show an order count or a search summary,
 * and order rows show customer, delivery, order state, source, refund and reminder details from an
 * OrderInfoWrap. The init block registers view types 1 and 2 with their layouts through the
 * multi-type delegate. A full bind goes through convert(holder, item), which reads the nullable
 * parts of orderInfo and shows or hides each view section in turn. The payload overload of convert
 * rewrites only the remaining-time text and the overtime label. startTiming schedules a task that
 * repeats every 30 seconds, and stopTiming cancels that timer.
 */
package com.obraro.esorder.adapter

import android.os.Handler
import android.text.Spannable

import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esorder.OrderUtil
import com.obraro.esorder.R
import com.obraro.esorder.bean.AbnormalInfo
import com.obraro.esorder.bean.OrderCustomer
import com.obraro.esorder.bean.OrderInfoWrap
import com.obraro.esorder.bean.OrderRefund
import com.obraro.esorder.bean.OrderStateLog
import com.obraro.esorder.bean.OrderStaticInfo
import com.obraro.esorder.bean.WolfNestInfo
import com.obraro.esorder.fragment.OrderType
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Date
import java.util.Timer

class CommonOrderAdapter(var fragType: OrderType) :
    BaseDelegateMultiAdapter<Any, BaseViewHolder>() {

    /**
     * The view type keys: mFlag 1 and 2 are passed to addItemType and compared against
     * holder.itemViewType in both convert overloads.
     */
    enum class ItemType(var mFlag: Int) {
        Hint(1),
        Item(2)
    }

    /**
     * Created only on first access, through the given lazy initializer object.
     */
    internal val mainHandler: Handler by lazy(CommonOrderAdapterMainHandlerClosure2)

    init {

        // The delegate has to be set first, because the getMultiTypeDelegate() call below returns
        // it and the let block is skipped if it is null.
        setMultiTypeDelegate(CommonOrderAdapterClosure())

        // Maps flag 1 to the hint layout and flag 2 to the order item layout.
        getMultiTypeDelegate()?.let {
            it.addItemType(ItemType.Hint.mFlag, R.layout.esorder_item_common_order_hint)
            it.addItemType(ItemType.Item.mFlag, R.layout.esorder_item_order_item)
        }

    }

    /**
     * Holds the timer from the latest startTiming call and stays null until the first call.
     */
    private var timer: Timer? = null

    fun startTiming() {
        timer = Timer().apply {
            // The first run comes at once (delay 0), then every 30 * 1000 = 30,000 ms, on the
            // Timer's own background thread rather than the main thread.
            schedule(CommonOrderAdapterStartTimingInlinedApplyLambda1(this@CommonOrderAdapter), 0, 30 * 1000)
        }
    }

    fun stopTiming() {
        // A cancelled java.util.Timer can't be scheduled again, so startTiming builds a fresh
        // Timer each time.
        timer?.cancel()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {

        // A hint row takes either of two beans; any other item type bound here leaves tvHint
        // unchanged.
        if (holder.itemViewType == ItemType.Hint.mFlag) {

            when (item) {
                is HintBean -> {
                    holder.setText(
                        R.id.tvHint,
                        "${item.orderTypeName} ${item.currTypeOrderCount}单"
                    )
                }
                is OrderSearchHintBean -> {
                    // If either date is null or empty, only the count line is shown, e.g.
                    // searchNum 5 gives "查询到 5 个订单". With both dates set, a date-range line is
                    // placed above that count line.
                    if (item.searchBeginTime.isNullOrEmpty() || item.searchEndTime.isNullOrEmpty()) {
                        holder.setText(R.id.tvHint, "查询到 ${item.searchNum} 个订单")
                    } else {
                        holder.setText(
                            R.id.tvHint,
                            "查询日期：${item.searchBeginTime} — ${item.searchEndTime}\n查询到 ${item.searchNum} 个订单"
                        )
                    }
                }
            }
        } else if (holder.itemViewType == ItemType.Item.mFlag) {

            // Order rows must hold an OrderInfoWrap; any other item here throws
            // ClassCastException.
            item as OrderInfoWrap
            val orderCustomer: OrderCustomer? = item.orderInfo?.customer
            val orderLogistics: WolfNestInfo? = item.orderInfo?.logistics
            val orderStaticInfo: OrderStaticInfo? = item.orderInfo?.staticInfo
            val orderStateLog: OrderStateLog? = item.orderInfo?.stateContent
            val orderAbnormal: AbnormalInfo? = item.orderInfo?.abnormal
            val orderRefund: OrderRefund? = item.orderInfo?.orderRefund

            // isShowSingle drives four views together: this tip text, both order-id lines and the
            // open/close icon.
            holder.setText(
                R.id.tvSingleNumberTips,
                if (item.isShowSingle) "点击隐藏单号详情" else "点击显示单号详情"
            )

            holder.setGone(R.id.tvLCOrderId, !item.isShowSingle)

            holder.setGone(R.id.tvSourceOrderId, !item.isShowSingle)

            holder.setImageResource(
                R.id.ivSingleState,
                if (item.isShowSingle) R.mipmap.icon_close else R.mipmap.icon_open
            )

            //门店类型为 0 时 订单的操作按钮要隐藏
            if (MySharedPreferences.getLoginUserInfo()?.shopType == 0) {
                holder.setGone(R.id.llOperationButtons, true)
                holder.setGone(R.id.lineSpace4, true)
                holder.setGone(R.id.tvSourceShopName, false)
            } else {
                // setVisible runs first so that a recycled row gets its buttons back. The setGone
                // calls after it can still hide the buttons when flag is 1 or 2, or when the order
                // state is 254 or 255.
                holder.setVisible(R.id.llOperationButtons, true)
                holder.setVisible(R.id.lineSpace4, true)
                holder.setGone(R.id.tvSourceShopName, true)
                if (item.orderInfo?.flag == 1 || item.orderInfo?.flag == 2) {
                    holder.setGone(R.id.llOperationButtons, true)
                    holder.setGone(R.id.lineSpace4, true)
                } else {
                    holder.setGone(
                        R.id.llOperationButtons,
                        orderStateLog?.orderState == 254 || orderStateLog?.orderState == 255
                    )
                    holder.setGone(
                        R.id.lineSpace4,
                        orderStateLog?.orderState == 254 || orderStateLog?.orderState == 255
                    )
                }
            }

            if (orderCustomer != null) {


                holder.setText(
                    R.id.tvUserName,
                    orderCustomer.customerName
                )

                // A null or blank name hides the name view; the phone and address are set as they
                // are.
                holder.setGone(R.id.tvUserName, orderCustomer.customerName.isNullOrBlank())

                holder.setText(
                    R.id.tvCustomerPhone,
                    orderCustomer.customerPhone
                )

                holder.setText(
                    R.id.tvCustomerAddress,
                    orderCustomer.customerAddress
                )

                // pickType 0 shows the delivery area and hides tvPickType, and any other value
                // does the reverse. The logistics block below sets layoutDelivery and lineSpace3
                // again, so its result is what remains.
                holder.setGone(R.id.layoutDelivery, orderCustomer.pickType != 0)
                holder.setGone(R.id.lineSpace3, orderCustomer.pickType != 0)
                holder.setGone(R.id.tvPickType, orderCustomer.pickType == 0)

                // The same reachTime gives both the HH:mm time and the yyyy-MM-dd day.
                holder.setText(
                    R.id.tvScheduleTimeValue,
                    TimeUtils.millis2String(orderCustomer.reachTime, "HH:mm")
                )
                holder.setText(
                    R.id.tvTimeDay,
                    TimeUtils.millis2String(orderCustomer.reachTime, "yyyy-MM-dd")
                )

                item.orderInfo?.stateContent?.let {
                    // Example: reachTime 10:30:00 and now 10:20:00 give 600,000 ms; a reach time
                    // already past gives a negative value. For states 254 and 255, reachTime minus
                    // completeAt is used instead, so the value no longer moves with the clock.
                    val restTime: Long = orderCustomer.reachTime - System.currentTimeMillis()
                    var restTimeSpanned: Spannable? = OrderUtil.generateRestTimeStr(restTime)
                    if (it.orderState == 254 || it.orderState == 255) {
                        restTimeSpanned = OrderUtil.generateRestTimeStr(orderCustomer.reachTime - it.completeAt)
                    }
                    holder.setText(
                        R.id.tvRestTime,
                        restTimeSpanned
                    )

                }

                // compareTo < 0 means now is before reachTime, so the overtime label shows only
                // once reachTime is reached or passed.
                holder.setGone(R.id.tvOverTimeState, Date().time.compareTo(orderCustomer.reachTime) < 0)
                holder.setGone(R.id.tvReserveState, !orderCustomer.isReserve)
            }

            //配送信息为 null 时隐藏配送区域
            if (orderLogistics == null) {
                holder.setGone(R.id.layoutDelivery, true)
                holder.setGone(R.id.lineSpace3, true)
            } else {
                holder.setGone(
                    R.id.ivDeliverymanPhone,
                    orderLogistics.riderPhone.isNullOrBlank()
                )
                holder.setVisible(R.id.layoutDelivery, true)
                holder.setVisible(R.id.lineSpace3, true)
                //配送状态为 1 时 不显示骑手信息和时间
                if (orderLogistics.logisticsStatus == 1) {
                    // With status 1, the status text goes into the rider-name view, and the rider
                    // label, time, state and phone views are hidden.
                    holder.setText(
                        R.id.tvDeliverymanName,
                        OrderUtil.generateDeliveryStr(orderLogistics.logisticsStatus)
                    )
                    holder.setGone(R.id.tvDeliveryLabel, true)
                    holder.setGone(R.id.tvPickUpTime, true)
                    holder.setGone(R.id.tvPickUpState, true)
                    holder.setGone(R.id.ivDeliverymanPhone, true)
                } else {
                    // For every other status, the rider views are made visible again before the
                    // per-status choice below hides tvPickUpTime where needed.
                    holder.setText(R.id.tvDeliverymanName, orderLogistics.riderName)
                    holder.setGone(R.id.tvDeliveryLabel, false)
                    holder.setGone(R.id.tvPickUpTime, false)
                    holder.setGone(R.id.tvPickUpState, false)
                    holder.setGone(R.id.ivDeliverymanPhone, false)
                    holder.setText(
                        R.id.tvPickUpState,
                        OrderUtil.generateDeliveryStr(orderLogistics.logisticsStatus)
                    )

                    // The status picks the time shown in tvPickUpTime: 3 uses acceptAt, 4 uses
                    // startDeliveryAt, and 100 uses completeAt from the state log. A value of zero
                    // or less hides it, and statuses 2 and 255 always hide it.
                    when (orderLogistics.logisticsStatus) {
                        2 -> {
                            holder.setGone(R.id.tvPickUpTime, true)
                        }
                        3 -> {
                            val acceptAt: Long =
                                orderLogistics.acceptAt
                            if (orderLogistics.acceptAt > 0) {
                                holder.setGone(R.id.tvPickUpTime, false)
                                holder.setText(
                                    R.id.tvPickUpTime,
                                    TimeUtils.millis2String(acceptAt, "HH:mm")
                                )
                            } else {
                                holder.setGone(R.id.tvPickUpTime, true)
                            }
                        }
                        4 -> {
                            val startDeliveryAt: Long =
                                orderLogistics.startDeliveryAt
                            if (orderLogistics.startDeliveryAt > 0) {
                                holder.setGone(R.id.tvPickUpTime, false)
                                holder.setText(
                                    R.id.tvPickUpTime,
                                    TimeUtils.millis2String(startDeliveryAt, "HH:mm")
                                )
                            } else {
                                holder.setGone(R.id.tvPickUpTime, true)
                            }
                        }
                        100 -> {
                            if (orderStateLog != null && orderStateLog.completeAt > 0) {
                                holder.setGone(R.id.tvPickUpTime, false)
                                holder.setText(
                                    R.id.tvPickUpTime,
                                    TimeUtils.millis2String(
                                        orderStateLog.completeAt,
                                        "HH:mm"
                                    )
                                )
                            } else {
                                holder.setGone(R.id.tvPickUpTime, true)
                            }
                        }
                        255 -> {
                            holder.setGone(R.id.tvPickUpTime, true)
                        }
                        else -> {
                        }
                    }
                }
            }


            orderStateLog?.let {

                // orderStateLog was read from item.orderInfo, so orderInfo is non-null inside this
                // block and the !! on it holds.
                holder.setText(
                    R.id.tvDiningOutState,
                    OrderUtil.generateOrderStateStr(it.orderState, item.orderInfo!!.flag)
                )

                // The close label shows only for order state 255.
                holder.setGone(R.id.tvCloseState, orderStateLog.orderState != 255)
            }


            orderStaticInfo?.let {
                holder.setText(
                    R.id.tvSourceShopName,
                    it.sourceShopName
                )
                holder.setText(
                    R.id.tvLCOrderId,
                    "狼巢单号:${it.orderId}"
                )

                // The plain let also receives null, and isNullOrBlank turns a null or blank id
                // into "暂无".
                holder.setText(
                    R.id.tvSourceOrderId,
                    "来源单号:${it.orderSource?.srcViewOrderId.let { if (it.isNullOrBlank()) "暂无" else it }}"
                )
                // A null source name shows "暂无". srcDayIndex 0 shows the name alone, and any other
                // index is appended, e.g. name "A" with index 12 gives "A#12".
                if (it.orderSource?.orderSrcName != null) {
                    if (it.orderSource?.srcDayIndex == 0) {
                        holder.setText(
                            R.id.tvOrderSource,
                            orderStaticInfo.orderSource?.orderSrcName.toString()
                        )

                    } else {
                        holder.setText(
                            R.id.tvOrderSource,
                            "${it.orderSource?.orderSrcName}#${it.orderSource?.srcDayIndex}"
                        )

                    }
                } else {
                    holder.setText(R.id.tvOrderSource, "暂无")
                }
            }

            if (orderRefund != null) {
                holder.setGone(R.id.tvRefundState, false)
                // Any refund record shows its state text, while the refund label is hidden for
                // refund states 2, 3 and 4.
                holder.setText(
                    R.id.tvRefundState,
                    OrderUtil.generateRefundStr(orderRefund.refundState)
                )
                holder.setGone(
                    R.id.tvRefundLabel,
                    orderRefund.refundState == 2 || orderRefund.refundState == 3
                            || orderRefund.refundState == 4
                )
            } else {
                holder.setGone(R.id.tvRefundState, true)
                holder.setGone(R.id.tvRefundLabel, true)
            }

            if (orderAbnormal != null) {
                // The reminder label shows only when an abnormal record exists and marks the order
                // as a reminder.
                holder.setGone(R.id.tvPressState, !orderAbnormal.isReminderOrder)
            } else {
                holder.setGone(R.id.tvPressState, true)
            }
        }

    }

    /**
     * Partial refresh with payloads touches only the two time-dependent views, using the same
     * rest-time rule as the full bind, and leaves every other view as bound.
     */
    override fun convert(
        holder: BaseViewHolder, item: Any, payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Hint rows and items that are not an OrderInfoWrap are skipped here, so this overload
        // never throws on a cast.
        if (holder.itemViewType == CommonOrderAdapter.ItemType.Item.mFlag) {
            if (item is OrderInfoWrap) {
                item.orderInfo?.customer?.let { orderCustomer ->

                    item.orderInfo?.stateContent?.let {
                        val restTime: Long =
                            orderCustomer.reachTime - System.currentTimeMillis()
                        var restTimeSpanned: Spannable? = OrderUtil.generateRestTimeStr(restTime)
                        if (it.orderState == 254 || it.orderState == 255) {
                            restTimeSpanned = OrderUtil.generateRestTimeStr(orderCustomer.reachTime - it.completeAt)
                        }

                        holder.setText(
                            R.id.tvRestTime,
                            restTimeSpanned
                        )

                    }

                    holder.setGone(
                        R.id.tvOverTimeState,
                        Date().time.compareTo(orderCustomer.reachTime) < 0
                    )
                }
            }
        }
    }

    /**
     * Either date may be null or empty, in which case the hint shows only the count.
     */
    data class OrderSearchHintBean(
        var searchBeginTime: String?,
        var searchEndTime: String?,
        var searchNum: Int
    )

    /**
     * Shown in a hint row as the type name, a space, then the count followed by "单".
     */
    data class HintBean(
        var orderTypeName: String,
        var currTypeOrderCount: Int
    )
}
