/*
 * Immutable record of one food's count, last-day count, money, name, Radio and single price.
 */
package com.obraro.esdata.bean

data class ShopFoodLastInfo(
        val Count:Int,
        val LastDayCount: Int,
        val Money:String,
        val Name:String,
        val Radio:String,
        val SinglePrice:Int
)
