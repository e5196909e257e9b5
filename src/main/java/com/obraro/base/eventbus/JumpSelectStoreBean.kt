/*
 * Mutable payload carrying a nullable shop id and a flag that defaults to false.
 */
package com.obraro.base.eventbus

data class JumpSelectStoreBean(var shopId: Int?, var isNeedMShop: Boolean = false)
