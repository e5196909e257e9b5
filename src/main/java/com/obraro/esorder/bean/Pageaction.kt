/*
 * Carries paging metadata for a result list.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class Pageaction(
    var CurPageIndex: Int,
    var PageSize: Int,
    @SerializedName("SumRows") var sumRows: Int,
    var DisplaySumRows: Long,
    var TotalPages: Int
)
