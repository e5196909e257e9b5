/*
 * Fetches an order's log and its tracking data by order id, each through its own repository call,
 * and publishes the response's data to a matching LiveData. Both methods share one lazily built
 * repository and work independently, in any order.
 */
package com.obraro.esorder.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.base.BaseViewModel
import com.obraro.esorder.bean.OrderLogBean
import com.obraro.esorder.bean.OrderTracksBean
import com.obraro.esorder.repository.OrderRepository

class OrderLogViewModel : BaseViewModel() {

    private val repository: OrderRepository by lazy { OrderRepository() }

    val orderLogLiveData by lazy { MutableLiveData<OrderLogBean>() }

    val orderTracksLiveData by lazy { MutableLiveData<OrderTracksBean>() }

    fun getOrderLog(orderId: Int) {
        launch(false) {
            // postValue lets the success callback run off the main thread; several quick posts may
            // reach observers as only the last value.
            requests({ repository.postOrderLog(orderId) }, { orderLogLiveData.postValue(it.data) })
        }
    }

    fun getOrderTracks(orderId: Int) {
        launch(false) {
            requests({ repository.postOrderTracks(orderId) }, { orderTracksLiveData.postValue(it.data) })
        }
    }
}
