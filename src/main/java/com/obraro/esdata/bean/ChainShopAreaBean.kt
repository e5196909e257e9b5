/*
 * Gson model pairing an area name with its money amount, kept as text.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

data class ChainShopAreaBean(@SerializedName("AreaName") val areaName: String,
                             @SerializedName("Money") val money: String
)
