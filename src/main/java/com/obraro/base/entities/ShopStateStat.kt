/*
 * Holds shop counts by opening state for one MShopId, read from the JSON keys named alongside.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class ShopStateStat(
    @SerializedName("MShopId") var mShopId: Int,
    @SerializedName("SuspendOpenCount") var suspendOpenCount: Int,
    @SerializedName("ShopOpenCount") var shopOpenCount: Int,
    @SerializedName("NotOpenCount") var notOpenCount: Int
)
