/*
 * Gives store-selection code one set of store fields: each getter returns the subclass's own field
 * for a ShopListItem or MShopInfo, and the constructor value otherwise. Setters write only the
 * backing field, which those two subclasses ignore.
 */
package com.obraro.base.base.ifa

import com.obraro.base.entities.BaseSelectEntity
import com.obraro.base.entities.MShopInfo
import com.obraro.base.entities.ShopListItem

/**
 * 门店选择的通用数据，子类ShopListItem和MShopInfo的字段会映射到通用字段上
 */
open class SelectStoreBean constructor(
    commonStoreId: Int,
    commonStoreName: String,
    commonStoreLogUrl: String = "",
    commonStoreState: Int? = null
) : BaseSelectEntity() {

    constructor() : this(0, "", "")

    var commonStoreId: Int = commonStoreId
        get() = if (this is ShopListItem) shopId else if (this is MShopInfo) mShopId else field

    var commonStoreName: String = commonStoreName
        get() = if (this is ShopListItem) shopName else if (this is MShopInfo) mShopName else field

    var commonStoreLogUrl: String = commonStoreLogUrl
        get() = if (this is ShopListItem) shopLogo else if (this is MShopInfo) "" else field

    /**
     * MShopInfo always yields null here, which isMStore and getCommonStoreType read as type 0; a
     * plain instance built with the default state does the same.
     */
    var commonStoreState: Int? = commonStoreState
        get() = if (this is ShopListItem) shopState else if (this is MShopInfo) null else field

    fun isMStore(): Boolean {
        return commonStoreState == null
    }

    fun getCommonStoreType(): Int {
        return if (commonStoreState == null) 0 else 1
    }
}
