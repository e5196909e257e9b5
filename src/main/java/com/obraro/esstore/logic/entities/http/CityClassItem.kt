package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

/**
 * @Desc 城市区域（三级：省/市/区）
 * */
data class CityClassItem(
    @SerializedName("AreaId") var areaId: Int,
    @SerializedName("AreaName") var areaName: String,
    @SerializedName("LowerLevelAreaList") var lowerLevelAreaList: List<CityClassItem>
)
