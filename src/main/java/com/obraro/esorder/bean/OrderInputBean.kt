/*
 * Mutable input for placing an order: contact, location, shop, reach time and food list, each
 * starting null or zero.
 */
package com.obraro.esorder.bean

class OrderInputBean {
    var LinkAddress: String? = null
    var LinkArea: String? = null
    var LinkMobile: String? = null
    var LinkName: String? = null
    /**
     * Both coordinates start at 0.0, so an unset location reads as 0,0.
     */
    var BaiduLat: Double = 0.toDouble()
    var BaiduLng: Double = 0.toDouble()
    var ShopId: Int = 0
    var ShopType: Int = 0
    var ReachTime: String? = null
    var OrderFoodList: MutableList<FoodInputBean>? = null
}
