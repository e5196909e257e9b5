/*
 * Wraps the ShopRole object of a JSON response for Gson parsing.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class SingleRoleResponseBean(
    @SerializedName("ShopRole") var shopRole: ShopRoleInfo
)
