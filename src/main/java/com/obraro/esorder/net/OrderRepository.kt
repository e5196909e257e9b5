/*
 * Builds JSON request bodies for order calls and sends them through OrderApiService. Each public
 * method starts a parameter map with an action name and a client string, adds the stored login key
 * when one exists, and then adds its own fields. It serializes the map to a body and hands the
 * service response to processDataResponse from BaseRepository. The service is built once, on first
 * use.
 */
package com.obraro.esorder.net

import com.obraro.base.base.BaseRepository
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esorder.bean.OrderListResponseBean
import com.obraro.esorder.bean.ShopOrderSearchCondition
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OrderRepository() : BaseRepository() {

    /**
     * Lazy, so the Retrofit instance is built on the first request and reused after that, with the
     * shared RetrofitClient client and a Gson converter.
     */
    private val orderApiService by lazy {
        Retrofit.Builder().baseUrl(BASE_URL)
            .client(RetrofitClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(OrderApiService::class.java)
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
        // When no login info is stored, the loginkey entry is left out of the map rather than put
        // in as null.
        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey
        }
        // Arguments map to the condition by position, so their order must match the
        // ShopOrderSearchCondition constructor; null filters are passed through as they are.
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
        // Page size is fixed at 20, so pageIndex selects which block of 20 orders comes back.
        params["PageSize"] = 20
        val body = params.toJson().convertJsonBody()
        return processDataResponse(orderApiService.postGetOrderList(body))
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
        return processDataResponse(orderApiService.postProcessingOrder(body))
    }
}
