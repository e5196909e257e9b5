/*
 * Wraps the order HTTP API: each suspend method sends a JSON request body to the matching call on
 * one lazily built Retrofit service and returns its response. The login, add-order and shop
 * methods take a body the caller has already built and run the call through request. The log and
 * track methods build their own body from an order id, add the stored login key when one exists,
 * and call the service directly.
 */
package com.obraro.esorder.repository

import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.request
import com.obraro.base.extra.toJson
import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esorder.bean.LoginUserData
import com.obraro.esorder.bean.OrderLogBean
import com.obraro.esorder.bean.OrderTracksBean
import com.obraro.esorder.bean.ShopItemData
import com.obraro.esorder.net.OrderApiService
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OrderRepository {
    /**
     * Built on first access and then reused by every method of this repository instance; responses
     * are parsed with Gson.
     */
    private val appService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(RetrofitClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OrderApiService::class.java)
    }

    suspend fun postLoginUser(params: RequestBody) = request {
        appService.postLoginUser(params)
    }

    suspend fun postAddOrder(params: RequestBody) = request {
        appService.postAddOrder(params)
    }

    suspend fun postGetShop(params: RequestBody) = request {
        appService.postGetShop(params)
    }

    suspend fun postOrderLog(orderId: Int): DataResponse<OrderLogBean> {
        // A fresh map per call. The loginkey entry is omitted entirely when no user info is
        // stored, rather than being sent empty.
        val jsonObject = hashMapOf<String, Any>()
        jsonObject["action"] = "GetOrderLogList"
        jsonObject["client"] = "1.25.0.1"
        MySharedPreferences.loginUserInfo?.let { jsonObject["loginkey"] = it.loginKey }
        jsonObject["OrderId"] = orderId
        return appService.postOrderLog(jsonObject.toJson().convertJsonBody())
    }

    /**
     * Same payload shape as postOrderLog apart from the action name, so a change to the shared
     * fields has to be made in both methods.
     */
    suspend fun postOrderTracks(orderId: Int): DataResponse<OrderTracksBean> {
        val jsonObject = hashMapOf<String, Any>()
        jsonObject["action"] = "GetOrderTracks"
        jsonObject["client"] = "1.25.0.1"
        MySharedPreferences.loginUserInfo?.let { jsonObject["loginkey"] = it.loginKey }
        jsonObject["OrderId"] = orderId
        return appService.postOrderTracks(jsonObject.toJson().convertJsonBody())
    }
}
