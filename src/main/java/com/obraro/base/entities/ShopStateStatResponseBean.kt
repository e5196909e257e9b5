/*
 * Wraps the ShopStateStat parsed from the JSON "ShopStateStat" key.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class ShopStateStatResponseBean(
    @SerializedName("ShopStateStat") var shopStateStat: ShopStateStat
)
