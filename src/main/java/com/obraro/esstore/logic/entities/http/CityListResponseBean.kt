/*
 * Gson model for a response whose CityList field maps to a list of IdWithNameModel entries.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class CityListResponseBean(
    @SerializedName("CityList") var cityList: List<IdWithNameModel>
)
