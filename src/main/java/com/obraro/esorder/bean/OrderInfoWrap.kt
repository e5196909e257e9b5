/*
 * Holds one order entry as Gson reads it from JSON: a nullable order plus the ShopGetPrice and
 * UserPayPrice amounts as BigDecimal, with IsShowSingle defaulting to false.
 */
package com.obraro.esorder.bean

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class OrderInfoWrap(@SerializedName("OrderInfo") var orderInfo: OrderInfo?,
                         @SerializedName("ShopGetPrice") var shopGetPrice: BigDecimal,
                         @SerializedName("UserPayPrice") var userPayPrice: BigDecimal,
                         @SerializedName("IsShowSingle") var isShowSingle: Boolean = false)
