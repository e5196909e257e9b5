package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

/**
 * @Desc 带名字的id
 * */
data class IdWithNameModel(
    @SerializedName("Id") var id: String,
    @SerializedName("Name") var name: String
)
