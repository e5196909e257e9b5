/*
 * Gson model for a response whose CityAreaList field maps to a mutable list of CityClassItem.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class AllCityAreaResponseBean(
    @SerializedName("CityAreaList") var cityAreaList: MutableList<CityClassItem>
)
