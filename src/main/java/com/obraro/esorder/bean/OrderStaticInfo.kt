/*
 * Holds one order's fixed details for Gson to map from JSON: route coordinates, prices and
 * discounts, foods, payment type, and the pickup, source and main shops. Properties without
 * @SerializedName keep their capitalized names, so Gson reads those JSON keys as written.
 */
package com.obraro.esorder.bean

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Only orderSource is declared nullable, but Gson fills fields by reflection, so a key missing
 * from the JSON can still leave another property null or zero.
 */
data class OrderStaticInfo(
        var ShopCoordinate: List<CoordinateItem>,// 配送路线
        @SerializedName("OrderAt") var orderAt: Long, // 交易时间
        @SerializedName("OrderSource") var orderSource: OrderSrcInfo?, // 来源信息
        var ShopActPrice: BigDecimal, // 店铺活动优惠
        @SerializedName("ActPrice") var actPrice: BigDecimal, // 总优惠（店铺优惠+奖品优惠）
        @SerializedName("Freight") var freight: BigDecimal, //配送费
        @SerializedName("Foods") var foods: OrderFoods,//商品
        var TransTime: Int, // 打包耗时s
        var IsActPriceAll: Boolean, // 是否全单优惠
        @SerializedName("PayType") var payType: Int, // 支付方式
        var ShopAddress: String, // 商家地址
        var ShopArea: String,//商地区code
        var ShopPhone: String, // 商家电话 逗号分割
        @SerializedName("GoShopName") var goShopName: String, // 去取货店铺
        var GoShopId: Int, // 去取货店铺id
        @SerializedName("SourceShopName") var sourceShopName: String, // 原支付店铺
        var SourceShopId: Int, // 原支付店铺id
        var MShopId: Int,//主店铺id
        @SerializedName("OrderId") var orderId: Int
)
