/*
 * Gson binds the JSON MenuList array to a list of RightsItem.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

class RightsResponseBean(
        @SerializedName("MenuList") var menuList:List<RightsItem>
)
