/*
 * Wraps a payload of type T, which may be null, with its request id, state code and state message.
 */
package com.obraro.base.entities.base

import com.google.gson.annotations.SerializedName

data class DataResponse<T>(
        @SerializedName("Data") val data: T?,
        @SerializedName("RequestId") val requestId: String,
        @SerializedName("StateCode") val stateCode: Int,
        @SerializedName("StateMsg") val stateMsg: String
)
