/*
 * Holds a city name with a mutable check flag, unchecked by default.
 */
package com.obraro.esstore.logic.entities

data class CityBean (
    val cityName:String,
    var isCheck: Boolean = false
)
