/*
 * Gson wrapper that maps the JSON key MShop onto an MShopInfo property.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class MShopResponseBean(@SerializedName("MShop") var mShop: MShopInfo)
