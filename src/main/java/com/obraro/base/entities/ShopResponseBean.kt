/*
 * Wraps the single shop item parsed from the JSON "Shop" key.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class ShopResponseBean(
    @SerializedName("Shop") val shop: ShopItem
)
