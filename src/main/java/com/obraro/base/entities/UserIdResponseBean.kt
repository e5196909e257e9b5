/*
 * Reads the UserId number of a JSON response through Gson.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class UserIdResponseBean(
    @SerializedName("UserId") var userId: Int
)
