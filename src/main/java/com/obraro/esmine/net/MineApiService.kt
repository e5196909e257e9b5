/*
 * Declares the Retrofit endpoints for the user's account and shop data. Every call is a suspend
 * POST of a caller-built JSON body to the same CTBSer.ashx path, so only the contents of the body
 * decide which server operation runs. Each reply is parsed into a DataResponse whose payload may
 * be null.
 */
package com.obraro.esmine.net

import com.obraro.base.entities.ShopResponseBean
import com.obraro.base.entities.UserResponseBean
import com.obraro.base.entities.base.DataResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. Changing a return type changes the
 * type that Gson parses the reply into.
 */
interface MineApiService {
    /**
     * 获取用户信息
     */
    @POST("CTBSer.ashx")
    suspend fun postGetUser(@Body body: RequestBody): DataResponse<UserResponseBean?>

    /**
     * 获取店铺信息
     */
    @POST("CTBSer.ashx")
    suspend fun postGetShop(@Body body: RequestBody): DataResponse<ShopResponseBean?>

    /**
     * 退出
     */
    @POST("CTBSer.ashx")
    suspend fun postLogout(@Body body: RequestBody): DataResponse<Any?>

    /**
     * 更新用户手机号码
     */
    @POST("CTBSer.ashx")
    suspend fun postUpdateUserPhone(@Body body: RequestBody): DataResponse<Any?>

    /**
     * 发送验证码
     */
    @POST("CTBSer.ashx")
    suspend fun postSendVerCode(@Body body: RequestBody): DataResponse<Any?>

    /**
     * 验证码验证
     */
    @POST("CTBSer.ashx")
    suspend fun postValidVerCode(@Body body: RequestBody): DataResponse<Any?>

    /**
     * 修改登录密码
     */
    @POST("CTBSer.ashx")
    suspend fun postUpdateUserPwd(@Body body: RequestBody): DataResponse<Any?>

    /**
     * 修改条形码状态
     */
    @POST("CTBSer.ashx")
    suspend fun postUpdateBarcodeState(@Body body: RequestBody): DataResponse<Any?>
}
