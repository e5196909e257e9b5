/*
 * Turns raw order values into display text: a remaining or overdue time span with a coloured
 * two-character prefix, and labels for delivery, order/pickup, payment and refund state codes.
 * Every label mapper returns an empty string for codes it does not list.
 */
package com.obraro.esorder

import android.text.Spannable
import com.obraro.base.utils.CommonUtil

object OrderUtil {
    fun generateRestTimeStr(time: Long): Spannable {
        var time = time
        val sb = StringBuilder()

        // A negative value means overdue; the sign is then flipped so the day, hour and minute
        // arithmetic works on the magnitude.
        val isDueTime = time < 0

        if (isDueTime) {
            sb.append("超时")
            time *= -1
        } else
            sb.append("剩余")

        // Milliseconds are truncated to whole minutes. For example, 90,061,000 ms gives 1501
        // minutes, which splits into day 1, hour 1 and minute 1, producing "剩余1天1小时1分钟".
        val inv = time / 1000 / 60  //分钟

        val day = inv / (60 * 24)
        val hour = inv % (60 * 24) / 60
        val minute = inv % (60 * 24) % 60

        if (day >= 1)
            sb.append(day).append("天")

        if (hour >= 1)
            sb.append(hour).append("小时")

        // Zero minutes are still written out. Exactly 2 hours gives "剩余2小时0分钟", and 0 ms gives
        // "剩余0分钟".
        if (minute != 0L)
            sb.append(minute).append("分钟")
        else
            sb.append("0分钟")

        // Only the first two characters, the prefix, are coloured. color_2A2A2A is used only when
        // more than 15 minutes remain and the order is not overdue, so exactly 15 minutes already
        // gets color_FC6969.
        return if (inv > 15 && !isDueTime)
            CommonUtil.colorText(sb.toString(), 0, 2, R.color.color_2A2A2A)
        else
            CommonUtil.colorText(sb.toString(), 0, 2, R.color.color_FC6969)
    }
    fun generateDeliveryStr(deliveryState : Int) : String{
        return when(deliveryState){
            1 -> {
                "未分配骑手"
            }
            2 -> {
                "骑手未接手"
            }
            3 -> {
                "骑手已接手"
            }
            4 -> {
                "骑手已取餐"
            }
            100 -> {
                "骑手已送达"
            }
            255 -> {
                "物流已关闭"
            }
            else->""
        }
    }

    fun generateOrderStateStr(orderState : Int,orderPickUpState : Int) : String{
        return when(orderState){
            0, 1 -> {
                // For order states 0 and 1 the label comes from the pickup state instead, and this
                // inner return exits the function directly.
                return when(orderPickUpState){
                    0 -> {
                        "未出餐"
                    }
                    1 -> {
                        "已出餐"
                    }
                    254 -> {
                        "已完成"
                    }
                    else -> ""
                }
            }
            254 -> {
                "已完成"
            }
            255 -> {
                "已取消"
            }
            else -> ""
        }
    }

    fun generatePaymentStr(paymentState : Int) : String{
        return when(paymentState){
            0 -> "线下"
            1 -> "线上"
            else -> ""
        }
    }

    fun generateRefundStr(orderRefundState : Int) : String{
        return when(orderRefundState){
            0->{
                "申请退款"
            }
            // Codes 3 and 4 share one label, as do 1 and 999.
            3, 4->{
                "用户取消退款"
            }
            1, 999->{
                "同意退款"
            }
            2->{
                "拒绝退款"
            }
            50->{
                "退款中"
            }
            else -> ""
        }
    }

}
