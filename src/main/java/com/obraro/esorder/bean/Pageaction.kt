package com.obraro.esorder.bean

data class Pageaction(
    var CurPageIndex: Int,
    var PageSize: Int,
    var SumRows: Int,
    var DisplaySumRows: Long,
    var TotalPages: Int
)
