/*
 * Submits a new order: caller fields are merged over fixed action and client entries, sent as a
 * JSON body through the repository, and the reply is routed by stateCode to orderLiveData or
 * messageLiveData.
 */
package com.obraro.esorder.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.base.BaseViewModel
import com.obraro.base.entities.UserInfo
import com.obraro.base.extra.RepositoryLazy
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.esorder.repository.OrderRepository

class OrderSubmitViewModel : BaseViewModel() {

    private val repository: OrderRepository by RepositoryLazy(OrderRepository::class)

    val orderLiveData by lazy { MutableLiveData<UserInfo?>() }

    fun addOrder(params: Map<String, Any>) {
        val realParams = mutableMapOf<String, Any>(
            "action" to "AddOrder",
            "client" to "1.25.0.1"
        )
        // Merging after the fixed entries means a caller key "action" or "client" replaces the
        // fixed value.
        realParams.putAll(params)
        launch {
            // A null reply skips apply, so neither LiveData is posted.
            repository.postAddOrder(realParams.toJson().convertJsonBody())?.apply {
                if (stateCode == 0) {
                    orderLiveData.postValue(data)
                } else {
                    messageLiveData.postValue(this)
                }
            }
        }
    }
}
