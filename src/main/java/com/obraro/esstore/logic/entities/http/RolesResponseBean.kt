/*
 * Gson maps a JSON role list and its SumRows count into this bean.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class RolesResponseBean(
    @SerializedName("ShopRoleList") var shopRoleList:List<ShopRoleListItem>,
    @SerializedName("SumRows") var sumRows:Int
)
