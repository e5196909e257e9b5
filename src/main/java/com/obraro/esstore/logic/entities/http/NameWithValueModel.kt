/*
 * Holds a name with a BigDecimal value, which Gson maps to the JSON keys "Name" and "Value".
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class NameWithValueModel(
    @SerializedName("Name") var name: String,
    @SerializedName("Value") var value: BigDecimal
)
