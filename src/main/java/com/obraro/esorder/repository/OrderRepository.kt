package com.obraro.esorder.repository

import com.obraro.base.base.BaseRepository
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.request
import com.obraro.base.extra.toJson
import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esorder.bean.LoginUserData
import com.obraro.esorder.bean.OrderListResponseBean
import com.obraro.esorder.bean.OrderLogBean
import com.obraro.esorder.bean.OrderTracksBean
import com.obraro.esorder.bean.ShopItemData
import com.obraro.esorder.bean.ShopOrderSearchCondition
import com.obraro.esorder.net.OrderApiService
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OrderRepository : BaseRepository() {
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
        val jsonObject = hashMapOf<String, Any>()
        jsonObject["action"] = "GetOrderLogList"
        jsonObject["client"] = "1.25.0.1"
        MySharedPreferences.loginUserInfo?.let { jsonObject["loginkey"] = it.loginKey }
        jsonObject["OrderId"] = orderId
        return appService.postOrderLog(jsonObject.toJson().convertJsonBody())
    }

    suspend fun postOrderTracks(orderId: Int): DataResponse<OrderTracksBean> {
        val jsonObject = hashMapOf<String, Any>()
        jsonObject["action"] = "GetOrderTracks"
        jsonObject["client"] = "1.25.0.1"
        MySharedPreferences.loginUserInfo?.let { jsonObject["loginkey"] = it.loginKey }
        jsonObject["OrderId"] = orderId
        return appService.postOrderTracks(jsonObject.toJson().convertJsonBody())
    }

    suspend fun postGetOrderList(
        pageIndex: Int,
        shopName: String? = null,
        mShopId: Int? = null,
        shopId: Int? = null,
        orderId: String? = null,
        srcOrderId: String? = null,
        orderType: Int? = null,
        eOrderState: Int? = null,
        srcType: Int? = null,
        pickType: Int? = null,
        payType: Int? = null,
        deliveryState: Int? = null,
        beginAt: String? = null,
        endAt: String? = null,
        srcIndex: String? = null,
        customerPhone: String? = null,
        shopFlag: String? = null
    ): DataResponse<OrderListResponseBean> {
        val params = mutableMapOf<String, Any?>(
            "action" to "GetOrderList",
            "client" to "1.25.0.1"
        )
        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey
        }
        val condition = ShopOrderSearchCondition(
            shopName,
            mShopId,
            shopId,
            orderId,
            srcOrderId,
            orderType,
            eOrderState,
            srcType,
            pickType,
            payType,
            deliveryState,
            beginAt,
            endAt,
            srcIndex,
            customerPhone,
            shopFlag
        )
        params["condition"] = condition
        params["PageIndex"] = pageIndex
        params["PageSize"] = 20
        val body = params.toJson().convertJsonBody()
        return processDataResponse(appService.postGetOrderList(body))
    }

    suspend fun postProcessingOrder(orderId: Int): DataResponse<*> {
        val params = mutableMapOf<String, Any?>(
            "action" to "ProcessingOrder",
            "client" to "1.25.0.1"
        )
        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey
        }
        params["orderId"] = orderId
        val body = params.toJson().convertJsonBody()
        return processDataResponse(appService.postProcessingOrder(body))
    }
}
