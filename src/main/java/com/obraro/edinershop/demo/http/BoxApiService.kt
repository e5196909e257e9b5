/*
 * Declares a Retrofit login call that posts form fields and suspends until a wrapped LoginBean
 * response arrives.
 */
package com.obraro.edinershop.demo.http

import com.obraro.base.entities.base.DataResponse
import com.obraro.edinershop.demo.bean.LoginBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BoxApiService {
    /**
     * Each map entry becomes one URL-encoded form field.
     */
    @FormUrlEncoded
    @POST("V1/Driver/ObraroTMS.ashx")
    suspend fun postLogin(@FieldMap map: Map<String,@JvmSuppressWildcards String>): DataResponse<LoginBean>
}
