package com.obraro.esorder.bean

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

//订单菜品信息
data class OrderFoods(
    var FoodCount: Int,
    var SumCount: Int,
    var SumMoney: BigDecimal,
    @SerializedName("CTBBoxFee") var cTBBoxFee: BigDecimal,
    @SerializedName("ShopBoxFee") var shopBoxFee: BigDecimal,
    @SerializedName("FoodList") var foodList: List<FoodItem>
)
