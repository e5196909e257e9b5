/*
 * Wraps a JSON list of ShopKPIStatInfo items together with the SumRows integer read alongside it.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class ShopKPIResponseBean(
    @SerializedName("ShopKPIStatList") var shopKPIStatList: List<ShopKPIStatInfo>,
    @SerializedName("SumRows") var sumRows: Int
)
