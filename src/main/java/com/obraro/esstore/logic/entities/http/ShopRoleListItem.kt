package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName
import com.obraro.base.entities.BaseSelectEntity

/**
 * @Desc 门店角色
 * */
data class ShopRoleListItem(
    @SerializedName("ShopRoleId") var shopRoleId: Int,
    @SerializedName("ShopRoleName") var shopRoleName: String,
    @SerializedName("ShopRoleType") var shopRoleType: Int
) : BaseSelectEntity()
