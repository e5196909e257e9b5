/*
 * Loads a paged shop list, the main shop's details and shop state statistics, and publishes each
 * result on its own LiveData. Every call goes through launch and requests from BaseStoreViewModel.
 * List and main-shop loads run only when the stored preference reports being in a main shop or sub
 * shop. The page counter is shared by list calls and moves only after success.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.MShopResponseBean
import com.obraro.base.entities.SearchShopResponseBean
import com.obraro.base.entities.ShopStateStatResponseBean
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel

class SubStoreViewModel : BaseStoreViewModel() {
    /**
     * Last page loaded successfully.
     */
    private var page = 1

    /**
     * The Boolean is the caller's refresh flag, so observers can tell a fresh first page from a
     * further page.
     */
    val shopListLiveData = MutableLiveData<Pair<Boolean, SearchShopResponseBean?>>()
    val shopListLoadFailedLiveData = MutableLiveData<Boolean>()
    val shopsStateLiveData = MutableLiveData<ShopStateStatResponseBean>()
    val isTransToShopSuccessLiveData = MutableLiveData<Boolean?>()
    val mShopResponseLiveData = MutableLiveData<MShopResponseBean>()

    fun getShopRvList(isRefreshOrLoadMore: Boolean, searchShopName: String? = null, isOrderGo: Boolean? = null) {
        launch(false) {
            if (MySharedPreferences.isInMShopOrSubShop() == true) {
                // a refresh starts again from the first page
                val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
                requests({
                        repository.postGetShopList(nextPage, shopName = searchShopName, shopState = -1, isOrderGo = isOrderGo)
                }, {
                    // Committed only on success, so a failed load-more with page 3 asks for page 4
                    // again.
                    page = nextPage
                    shopListLiveData.postValue(Pair(isRefreshOrLoadMore, it.data))
                }, {
                    shopListLoadFailedLiveData.postValue(true)
                })
            }
        }
    }

    fun getMShopInfo() {
            if(MySharedPreferences.isInMShopOrSubShop() == true) {
                launch(false) {
                    requests({
                        repository.postGetMShop(MySharedPreferences.getShopId()!!)
                    }, {
                        mShopResponseLiveData.postValue(it.data)
                    })
                }
            }
    }

    fun getShopsState() {
        launch(false) {
            requests({
                repository.postGetShopsState()
            }, {
               shopsStateLiveData.postValue(it.data)
            })
        }
    }


    fun transToSubShop(shopId: Int) {
        // Work is delegated to a closure object given this view model and the target shop id.
        launch(true, SubStoreViewModelTransToSubShopClosure(this, shopId))
    }

}
