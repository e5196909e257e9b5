/*
 * Mutable data holder for paging values, a shop id, two shop names and a nullable IsOrderGo flag.
 */
package com.obraro.base.entities

data class ShopOrderForwardCondition(
    var PageIndex: Int,
    var PageSize: Int,
    var MShopId: Int,
    var SrcShopName: String,
    var DestShopName: String,
    var IsOrderGo: Boolean?,
)
