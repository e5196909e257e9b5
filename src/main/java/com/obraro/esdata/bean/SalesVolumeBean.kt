/*
 * Pairs a read-only ShopFoodLastInfo list with a mutable ShopFoodTopInfo list, and SerializedName
 * maps their JSON keys.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

data class SalesVolumeBean(@SerializedName("ShopFoodLastInfo") val shopFoodLastInfo: List<ShopFoodLastInfo>,@SerializedName("ShopFoodTopInfo") val shopFoodTopInfo: MutableList<ShopFoodTopInfo>)
