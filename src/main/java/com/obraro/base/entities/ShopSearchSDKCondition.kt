/*
 * Carries paging values and optional, nullable filters for a shop search.
 */
package com.obraro.base.entities

data class ShopSearchSDKCondition(
    var PageIndex: Int,
    var PageSize: Int,
    var MShopId: Int,
    var ShopId: Int?,
    var ShopName: String?,
    var ShopAddress: String?,
    var ShopState: Int?,
    var IsOrderGo: Boolean?
)
