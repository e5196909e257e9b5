/*
 * Wraps the ShopUser object of a JSON response for Gson parsing.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class UserResponseBean(
    @SerializedName("ShopUser") var shopUser: ShopUserDetailListItem
)
