/*
 * Gson maps FoodName, FoodPrice and FoodCount. Missing values default to an empty name, a
 * BigDecimal zero price and a zero count.
 */
package com.obraro.esorder.bean

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class FoodItem(
    @SerializedName("FoodName") var foodName: String = "",
    @SerializedName("FoodPrice") var foodPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("FoodCount") var foodCount: Int = 0,
)
