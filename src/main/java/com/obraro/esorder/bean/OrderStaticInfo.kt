package com.obraro.esorder.bean

import java.math.BigDecimal

data class OrderStaticInfo(
        var ShopCoordinate: List<CoordinateItem>,// 配送路线
        var OrderAt: Long, // 交易时间
        var OrderSource: OrderSrcInfo?, // 来源信息
        var ShopActPrice: BigDecimal, // 店铺活动优惠
        var ActPrice: BigDecimal, // 总优惠（店铺优惠+奖品优惠）
        var Freight: BigDecimal, //配送费
        var Foods: OrderFoods,//商品
        var TransTime: Int, // 打包耗时s
        var IsActPriceAll: Boolean, // 是否全单优惠
        var PayType: Int, // 支付方式
        var ShopAddress: String, // 商家地址
        var ShopArea: String,//商地区code
        var ShopPhone: String, // 商家电话 逗号分割
        var GoShopName: String, // 去取货店铺
        var GoShopId: Int, // 去取货店铺id
        var SourceShopName: String, // 原支付店铺
        var SourceShopId: Int, // 原支付店铺id
        var MShopId: Int,//主店铺id
        var OrderId: Int
)
