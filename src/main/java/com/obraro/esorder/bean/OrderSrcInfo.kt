package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class OrderSrcInfo(
        var OrderPlace: Int,// 订单来源
        var OrderSrc: Int,// 订单枚举
        @SerializedName("OrderSrcName") var orderSrcName: String,// 名 称：含外卖（饿了么、美团）
        @SerializedName("SrcDayIndex") var srcDayIndex: Int,// 外卖（饿了么、美团 ）当天取餐号
        var SrcOrderId: String,// 外卖（饿了么、美团 ）订单号
        @SerializedName("SrcViewOrderId") var srcViewOrderId: String,// 外卖（饿了么、美团）订单查看号
        var SDKAccountId: Int,// 第三方订单,第三方账号ID
        var PickUpCode: String// 取餐码
)
