/*
 * Declares the backend calls as Retrofit suspend functions. Every POST here targets the same
 * relative path CTBSer.ashx, so which operation runs is decided only by the RequestBody the caller
 * builds. The methods differ only in the bean the response is parsed into inside DataResponse.
 * downloadFile instead takes a full or relative address through @Url and returns the raw Response,
 * so the caller can check the HTTP status before reading the body.
 */
package com.obraro.base.base.ifa

import com.obraro.base.entities.MShopResponseBean
import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.ShopResponseBean
import com.obraro.base.entities.SingleRoleResponseBean
import com.obraro.base.entities.UserIdResponseBean
import com.obraro.base.entities.UserInfo
import com.obraro.base.entities.UserInfoResponseBean
import com.obraro.base.entities.UserResponseBean
import com.obraro.base.entities.UsersListResponseBean
import com.obraro.base.entities.VersionBean
import com.obraro.base.entities.base.DataResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface BaseApiService {


    @POST("CTBSer.ashx")
    suspend fun postGetMShop(@Body body: RequestBody): DataResponse<MShopResponseBean>

    @POST("CTBSer.ashx")
    suspend fun postLogin(@Body body: RequestBody): DataResponse<UserInfo>

    @POST("CTBSer.ashx")
    suspend fun postLoginUser(@Body body: RequestBody): DataResponse<UserInfoResponseBean>

    @POST("CTBSer.ashx")
    suspend fun postGetUser(@Body body: RequestBody): DataResponse<UserResponseBean>
    @POST("CTBSer.ashx")
    suspend fun postGetUserList(@Body body: RequestBody): DataResponse<UsersListResponseBean>

    @POST("CTBSer.ashx")
    suspend fun postUpdateUser(@Body body: RequestBody): DataResponse<UserIdResponseBean>

    @POST("CTBSer.ashx")
    suspend fun postGetShop(@Body body: RequestBody): DataResponse<ShopResponseBean>

    /**
     * This call and postGetUserMenuList both parse into RightsResponseBean, so only the request
     * body separates the full menu list from one user's menus.
     */
    @POST("CTBSer.ashx")
    suspend fun postGetAllMenuList(@Body body: RequestBody): DataResponse<RightsResponseBean>
    @POST("CTBSer.ashx")
    suspend fun postGetUserMenuList(@Body body: RequestBody): DataResponse<RightsResponseBean>

    @POST("CTBSer.ashx")
    suspend fun postUploadFiles(@Body requestBody: RequestBody): DataResponse<Any>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    @POST("CTBSer.ashx")
    suspend fun postGetVersion(@Body requestBody: RequestBody):DataResponse<VersionBean>

    @POST("CTBSer.ashx")
    suspend fun postGetShopRole(@Body requestBody: RequestBody):DataResponse<SingleRoleResponseBean>
}
