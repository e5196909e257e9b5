package com.obraro.base.entities.base

data class DataResponse<T>(
        val Data: T?,
        val RequestId: String,
        val StateCode: Int,
        val StateMsg: String
)
