/*
 * Builds request payloads for the order creation screen, sends them through an OrderRepository and
 * publishes the outcome as observable state. Each loader adds the caller's parameters over fixed
 * action and client fields, serialises the map to a JSON body and calls the repository inside
 * launch. A success result goes to that loader's own LiveData, any other state code goes to
 * messageLiveData, and a null response posts nothing.
 */
package com.obraro.esorder.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.base.BaseViewModel
import com.obraro.base.extra.RepositoryLazy
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.esorder.bean.LoginUserData
import com.obraro.esorder.bean.ShopItemData
import com.obraro.esorder.repository.OrderRepository

class OrderCreatViewModel : BaseViewModel() {

    private val repository by RepositoryLazy(OrderRepository::class)

    val orderLiveData by lazy { MutableLiveData<LoginUserData>() }
    fun loadUserInfo(params: Map<String, @JvmSuppressWildcards Any>) {
        val jsonObject = mutableMapOf<String, @JvmSuppressWildcards Any>()
        jsonObject["action"] = "getloginuser"
        jsonObject["client"] = "1.25.0.1"
        jsonObject["k"] = "1.25.0.1"
        // putAll runs after the defaults, so a caller key such as action replaces the fixed value,
        // e.g. {action: x} sends x instead of getloginuser.
        jsonObject.putAll(params)
        launch {
            val response = repository.postLoginUser(jsonObject.toJson().convertJsonBody())
            // state code 0 means success; anything else is reported as a message
            response?.let {
                if (it.stateCode == 0) {
                    // postValue is used because the result may arrive off the main thread;
                    // observers receive only the data field, not the whole response.
                    orderLiveData.postValue(it.data)
                } else {
                    messageLiveData.postValue(it)
                }
            }
        }
    }

    val shopLiveData by lazy { MutableLiveData<ShopItemData>() }
    fun getShop(params: Map<String, @JvmSuppressWildcards Any>) {
        val jsonObject = mutableMapOf<String, @JvmSuppressWildcards Any>()
        jsonObject["action"] = "GetShop"
        jsonObject["client"] = "1.25.0.1"
        // As in loadUserInfo, caller entries override the fixed keys; unlike that call, no k field
        // is sent here.
        jsonObject.putAll(params)
        launch {
            val response = repository.postGetShop(jsonObject.toJson().convertJsonBody())
            response?.let {
                if (it.stateCode == 0) {
                    shopLiveData.postValue(it.data)
                } else {
                    messageLiveData.postValue(it)
                }
            }
        }
    }
}
