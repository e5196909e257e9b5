/*
 * Loads a paged shop KPI list and the logged-in user's shop info through the repository and
 * publishes each result on its own LiveData. Each KPI request asks for 20 rows of the next page,
 * and the page counter moves only once the result callback runs. Observers receive the refresh
 * flag paired with the data.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.MShopResponseBean
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel
import com.obraro.esstore.logic.entities.http.ShopKPIResponseBean

class KPIAnalyseFormViewModel : BaseStoreViewModel() {

    /**
     * Number of the last page delivered; starts at 1.
     */
    private var page = 1

    val cityKPIResponseLiveData = MutableLiveData<Pair<Boolean, ShopKPIResponseBean?>>()
    val mShopResponseLiveData = MutableLiveData<MShopResponseBean>()

    fun getShopKPITop(
        isRefreshOrLoadMore: Boolean,
        mShopId: Int? = null,
        shopId: Int? = null,
        shopName: String? = null,
        month: String? = null,
        year: String
    ) {
        launch(false) {
            // Example: with page at 3, a refresh requests page 1 and a load-more requests page 4.
            val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
            requests({
                repository.postGetShopKPIStatList(
                    mShopId,
                    shopId,
                    shopName,
                    month,
                    year,
                    nextPage,
                    20
                )
            }, {
                // Because page is set only here, a request that never reaches this callback leaves
                // the counter unchanged.
                page = nextPage
                cityKPIResponseLiveData.postValue(Pair(isRefreshOrLoadMore, it.data))
            })
        }
    }

    fun getMShopInfo() {
        launch {
            // With no stored login user, nothing is requested and mShopResponseLiveData keeps its
            // old value.
            MySharedPreferences.loginUserInfo?.let {
                requests({
                    repository.postGetMShop(it.shopId)
                }, {
                    mShopResponseLiveData.postValue(it.data as MShopResponseBean)
                })
            }
        }
    }
}
