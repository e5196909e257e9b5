/*
 * A function object that builds Retrofit with the shared base URL, client and Gson converter, and
 * returns its BaseApiService proxy.
 */
package com.obraro.base.base

import com.obraro.base.base.ifa.BaseApiService
import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 创建 BaseApiService 实例
internal object BaseRepositoryBaseApiServiceClosure2 : () -> BaseApiService {
    /**
     * Each call builds a new Retrofit instance.
     */
    override fun invoke(): BaseApiService {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(RetrofitClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BaseApiService::class.java)
    }
}
