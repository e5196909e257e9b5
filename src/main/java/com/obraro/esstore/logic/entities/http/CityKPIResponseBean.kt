/*
 * Gson model for a city KPI result: the CityKPIStatList entries plus the integer SumRows value.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class CityKPIResponseBean(
    @SerializedName("CityKPIStatList") var cityKPIStatList: List<CityKPIStat>,
    @SerializedName("SumRows") var sumRows: Int
)
