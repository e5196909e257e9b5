/*
 * Gson response wrapper whose JSON "DataInfo" array maps to shop KPI items.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class SubStoreBoardResponseBean(@SerializedName("DataInfo") var dataInfo: List<ShopKPIStatItem>)
