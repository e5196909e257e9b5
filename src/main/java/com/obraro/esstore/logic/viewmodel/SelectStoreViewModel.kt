/*
 * Loads a paged list of stores for the user to pick from, but only when
 * MySharedPreferences.isInMShopOrSubShop() returns true. Each request builds the list from
 * repository calls and wraps it in a DataResponse. On success it stores the page number and posts
 * the list with its refresh flag; on error it posts to the failure LiveData.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel

class SelectStoreViewModel : BaseStoreViewModel() {

    /**
     * The last page loaded successfully; it changes only in onSuccess, so a failed load-more asks
     * for the same page again.
     */
    private var page = 1

    /**
     * The Boolean is the refresh flag, so observers know whether to replace the list or add to it.
     */
    val shopListLiveData = MutableLiveData<Pair<Boolean, SelectStoreListBean>>()
    val shopListLoadFailedLiveData = MutableLiveData<Boolean>()

    /**
     * Wraps a locally built list with code 0 and empty strings so it can be returned from the
     * requests run block.
     */
    fun generateSuccessBean(data: SelectStoreListBean): DataResponse<SelectStoreListBean> {
        return DataResponse(data, "", 0, "")
    }

    fun getShopRvList(isRefreshOrLoadMore: Boolean, searchShopName: String = "", isNeedMStore:Boolean = false) {
        if (MySharedPreferences.isInMShopOrSubShop() == true) {
            launch(false) {
                // Refresh always asks for page 1; load-more asks for page+1, e.g. page 3 gives 4.
                val curPage: Int = if (isRefreshOrLoadMore) 1 else page + 1
                requests(run = {
                    val list = arrayListOf<SelectStoreBean>()
                    // 总部可以选择本商户旗下所有门店 包括总部自己
                    if (isNeedMStore && isRefreshOrLoadMore) {
                        // The M shop is added first and only on refresh, so it is not repeated on
                        // later pages.
                        list.add(repository.postGetMShop(MySharedPreferences.getShopId()!!).data!!.mShop as SelectStoreBean)
                    }
                    val pagedResp = repository.postGetShopList(curPage,null,searchShopName,null, 254,null)
                    pagedResp.data!!.shopList.forEach {
                        list.add(it as SelectStoreBean)
                    }
                    // 总部自己+旗下所有门店
                    val sumCount = if (isNeedMStore) pagedResp.data!!.sumCount.plus(1) else pagedResp.data!!.sumCount
                    generateSuccessBean(
                        SelectStoreListBean(list, sumCount)
                    )
                }, onSuccess = {
                    page = curPage
                    shopListLiveData.postValue(Pair(isRefreshOrLoadMore,it.data!!))
                }, onError = {
                    shopListLoadFailedLiveData.postValue(true)
                })
            }
        }
    }

    /**
     * sumRows is the server sumCount, plus one when the M shop is included, e.g. 20 becomes 21.
     */
    data class SelectStoreListBean(
        var data: List<SelectStoreBean>,
        var sumRows: Int
    )
}
