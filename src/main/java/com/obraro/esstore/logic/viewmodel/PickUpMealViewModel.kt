/*
 * Confirms shipments between two shops and pages through the shop list, posting results to
 * LiveData the screen observes. Both calls go through launch and requests, and page holds the last
 * page that loaded successfully.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.ShopOrderGoListResponse
import com.obraro.esstore.logic.base.BaseStoreViewModel

/**
 * 订单要货
 */
class PickUpMealViewModel : BaseStoreViewModel() {

    /**
     * Changed only after a successful load, so a failed load-more asks for the same page again.
     */
    private var page = 1

    /**
     * 要货确认
     */
    val shopOrderGonIsSuccessLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 门店要货列表
     */
    val shopOrderGoListLiveData: MutableLiveData<Pair<Boolean, ShopOrderGoListResponse>> = MutableLiveData()

    /**
     * 门店要货列表加载失败
     */
    val shopOrderGoListLoadFailedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 要货确认
     * @param srcShopId Int
     * @param destShopId Int
     */
    fun orderGoToShop(
        srcShopId: Int,
        destShopId: Int
    ) = launch(true) {
        requests({
            repository.orderGoToShop(srcShopId, destShopId)
        },{
            shopOrderGonIsSuccessLiveData.postValue(true)
        })
    }

    /**
     * 加载门店要货
     * @param isRefreshOrLoadMore Boolean
     * @param isOrderGo Boolean?
     */
    fun getOrderGoShopRvList(
        isRefreshOrLoadMore: Boolean,
        isOrderGo: Boolean?,
        searchShopName:String=""
    ) = launch(false) {
        // A refresh always asks for page 1; otherwise, with page at 3, nextPage is 4.
        val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
        requests({
            repository.postGetShopOrderGoList(
                nextPage,
                isOrderGo,
                searchShopName
            )
        }, {
            page = nextPage
            // The Boolean tells observers whether to replace the list (refresh) or append to it.
            shopOrderGoListLiveData.postValue(Pair(isRefreshOrLoadMore, it.data!!))
        },{
            // On failure, page stays unchanged.
            shopOrderGoListLoadFailedLiveData.postValue(true)
        })
    }
}
