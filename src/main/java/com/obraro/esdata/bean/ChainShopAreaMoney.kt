/*
 * Pairs two ChainShopAreaBean lists: the top and the last shop-area results.
 */
package com.obraro.esdata.bean

data class ChainShopAreaMoney(val chainTopShopAreaResult: List<ChainShopAreaBean>,
                              val chainLastShopAreaResult: List<ChainShopAreaBean>
)
