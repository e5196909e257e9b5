/*
 * Lets a screen submit an order and load the logged-in user's sub shop, reporting results through
 * LiveData. Each method starts a coroutine and wraps a repository call in requests, posting a
 * value only from onSuccess.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.ShopResponseBean
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel
import com.obraro.esstore.logic.entities.http.OrderInput

class PlaceOrderViewModel: BaseStoreViewModel() {

    val subShopResponseLiveData = MutableLiveData<ShopResponseBean>()

    /**
     * Only ever posted true, after addOrder succeeds, so observers see no false value on failure.
     */
    val placeOrderIsSuccessLiveDate = MutableLiveData<Boolean>()

    /**
     * 提交订单
     * */
    fun placeOreder(orderInput: OrderInput) {
        launch {
            requests(run = {
                repository.addOrder(orderInput)
            }, onSuccess = {
                placeOrderIsSuccessLiveDate.postValue(true)
            })
        }
    }

    /**
     * Reads the login user stored in MySharedPreferences, so it posts nothing until someone is
     * logged in.
     */
    fun getSubStoreInfo(){
        launch {
            val userBean = MySharedPreferences.loginUserInfo
            // only non-zero shop types have a sub shop to load
            if (userBean == null || userBean.shopType == 0){
                return@launch
            }
            // The response data is cast to ShopResponseBean, so any other payload type throws.
            requests(run = {
                repository.postGetShop(userBean.shopId)
            }, onSuccess = {
                subShopResponseLiveData.postValue(it.data as ShopResponseBean)
            })
        }
    }

}
