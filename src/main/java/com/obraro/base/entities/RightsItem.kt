/*
 * Holds one rights entry read by Gson, with SerializedName mapping each capitalized JSON key to a
 * camelCase property.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equals compares references rather than field values.
 */
class RightsItem(
        @SerializedName("ShopRightsId") var shopRightsId: String,
        @SerializedName("RightsParentId") var rightsParentId: String,
        @SerializedName("Name") var name: String,
        @SerializedName("RightsType") var rightsType: Int,
        @SerializedName("SystemType") var systemType: Int,
        @SerializedName("SortCode") var sortCode: Int
)
