/*
 * Gson fills this from JSON: a GrowData list of growth entries, plus one date, sale amount and
 * sale rate.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

class ShopGrowRateData(
        @SerializedName("GrowData") val growData:List<ShopGrowRateBean>,
        @SerializedName("Date") val date:String,
        @SerializedName("SaleMoney") val saleMoney:Float,
        @SerializedName("SaleRate") val saleRate:Float
)
