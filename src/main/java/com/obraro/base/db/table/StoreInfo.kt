/*
 * Immutable value holding one user's and one shop's ids, names, role and types.
 */
package com.obraro.base.db.table

data class StoreInfo(
    val LoginKey: String,
    val ShopId: Int,
    val ShopName: String,
    val ShopRoleId: Int,
    val ShopType: Int,
    val TransType: Int,
    val TrueName: String,
    val UserId: Int,
    val UserName: String
)
