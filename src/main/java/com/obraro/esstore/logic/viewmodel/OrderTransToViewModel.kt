/*
 * Starts an order transfer from one shop to another through the repository and publishes its
 * outcome in a boolean LiveData that observers can watch.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obraro.esstore.logic.base.BaseStoreViewModel

class OrderTransToViewModel : BaseStoreViewModel() {

    /**
     * Set with postValue, so results posted in quick succession may coalesce, and observers then
     * see only the last one.
     */
    val shopOrderGonIsSuccessLiveData = MutableLiveData<Boolean>()

    /**
     * 店铺订单去另一家店
     * @param srcShopId 原店id
     * @param destShopId 去的店id
     */
    fun orderGoToShop(srcShopId: Int, destShopId: Int) {
        launch(true) {
            requests({ repository.orderGoToShop(srcShopId, destShopId) }, {
                shopOrderGonIsSuccessLiveData.postValue(true)
            }, {
                shopOrderGonIsSuccessLiveData.postValue(false)
            }
            )
        }
    }
}
