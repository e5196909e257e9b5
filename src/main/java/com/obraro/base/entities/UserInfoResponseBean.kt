/*
 * Wraps the UserInfo object of a JSON response for Gson parsing.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class UserInfoResponseBean(
    @SerializedName("UserInfo") var userInfo: UserInfo
)
