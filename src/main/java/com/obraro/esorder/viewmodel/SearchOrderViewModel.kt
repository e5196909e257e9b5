/*
 * Runs order searches and order processing for a screen and publishes the results through
 * LiveData, with each request going through the inherited launch and requests helpers. Both search
 * methods share one page counter, so a refresh from either resets paging to 1, and a load-more
 * continues from the page the last search of either kind reached. Observers receive a Pair whose
 * Boolean tells them whether to replace the list (true) or append to it (false).
 */
package com.obraro.esorder.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.esorder.base.BaseOrderViewModel
import com.obraro.esorder.bean.OrderListResponseBean

/**
 * des: 查询订单界面数据处理
 */
class SearchOrderViewModel : BaseOrderViewModel() {

    val orderListResponseLiveData = MutableLiveData<Pair<Boolean, OrderListResponseBean>>()
    val orderAdvancedResponseLiveData = MutableLiveData<Pair<Boolean, OrderListResponseBean>>()
    val isHandleOrderSuccessLiveData = MutableLiveData<Int>()

    /**
     * Last page number whose response reached the second callback given to requests; the page is
     * changed only there.
     */
    private var page = 1

    /**
     * 获取订单列表
     *
     * @param isRefreshOrLoadMore 是否刷新或者加载更多 true 刷新 false 加载更多
     */
    fun searchOrder(isRefreshOrLoadMore: Boolean, lcId: String) {
        launch(false) {
            // Example: after page 3 has loaded, a load-more requests page 4, while a refresh
            // requests page 1.
            val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
            requests({
                repository.postGetOrderList(nextPage, null, null, null, lcId, null,
                    null, null, null, null, null, null, null,
                    null, null)
            }, {
                page = nextPage
                // When data is null, nothing is posted, even though page has already moved
                // forward.
                it.data?.let { data -> orderListResponseLiveData.postValue(Pair(isRefreshOrLoadMore, data)) }
            })
        }
    }

    /**
     * 获取订单列表
     *
     * @param isRefreshOrLoadMore 是否刷新或者加载更多 true 刷新 false 加载更多
     * @param shopName 店铺名称
     */
    fun advancedSearchOrder(isRefreshOrLoadMore: Boolean, shopName: String? = null, orderState: Int? = null,
                            deliveryState: Int? = null, orderSourceType: Int? = null, lcId: String? = null, thirdId: String? = null,
                            beginAt: String? = null, endAt: String? = null, srcIndex: String? = null, customerPhone: String? = null) {
        launch(false) {
            val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
            requests({
                repository.postGetOrderList(nextPage, shopName, null, null, lcId, thirdId,
                    null, orderState, orderSourceType, null, null, deliveryState, beginAt, endAt,
                    srcIndex, customerPhone)
            }, {
                page = nextPage
                it.data?.let { data -> orderAdvancedResponseLiveData.postValue(Pair(isRefreshOrLoadMore, data)) }
            })
        }
    }

    /**
     * 接单 or 准备出餐
     */
    fun handleOrder(orderId: Int, position: Int? = 0) {
        launch {
            requests({
                repository.postProcessingOrder(orderId)
            }, {
                // Posts the caller's position so the observer knows which row was handled; it
                // defaults to 0, and an explicit null is posted as is.
                isHandleOrderSuccessLiveData.postValue(position)
            })
        }

    }

}
