/*
 * Declares the Retrofit endpoints for order and shop calls as suspend functions; every method
 * posts a RequestBody to the same CTBSer.ashx path, so the calls differ only in the body they
 * send, such as the action field that OrderRepository puts in it.
 */
package com.obraro.esorder.net

import com.obraro.base.entities.UserInfo
import com.obraro.base.entities.base.DataResponse
import com.obraro.esorder.bean.LoginUserData
import com.obraro.esorder.bean.OrderListResponseBean
import com.obraro.esorder.bean.OrderLogBean
import com.obraro.esorder.bean.OrderTracksBean
import com.obraro.esorder.bean.ShopItemData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderApiService {
    @POST("CTBSer.ashx")
    suspend fun postLoginUser(@Body body: RequestBody): DataResponse<LoginUserData>

    @POST("CTBSer.ashx")
    suspend fun postGetShop(@Body body: RequestBody): DataResponse<ShopItemData>

    @POST("CTBSer.ashx")
    suspend fun postGetOrderList(@Body body: RequestBody): DataResponse<OrderListResponseBean>

    @POST("CTBSer.ashx")
    suspend fun postGetTestOrderList(@Body body: RequestBody): DataResponse<OrderListResponseBean>

    @POST("CTBSer.ashx")
    suspend fun postAddOrder(@Body body: RequestBody): DataResponse<UserInfo>

    /**
     * The wildcard type argument leaves the payload untyped, so callers of this call only use the
     * shared DataResponse envelope.
     */
    @POST("CTBSer.ashx")
    suspend fun postProcessingOrder(@Body body: RequestBody): DataResponse<*>

    /**
     * 查询配送日志
     */
    @POST("CTBSer.ashx")
    suspend fun postOrderLog(@Body body: RequestBody): DataResponse<OrderLogBean>

    /**
     * 获取线路图
     */
    @POST("CTBSer.ashx")
    suspend fun postOrderTracks(@Body body: RequestBody): DataResponse<OrderTracksBean>
}
