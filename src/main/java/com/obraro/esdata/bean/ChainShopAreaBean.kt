package com.obraro.esdata.bean

data class ChainShopAreaBean(val AreaName: String,
                             val Money: String
)
