/*
 * Wraps one ShopItemBean in a non-null Shop property.
 */
package com.obraro.esorder.bean

data class ShopItemData(
    val Shop: ShopItemBean
)
