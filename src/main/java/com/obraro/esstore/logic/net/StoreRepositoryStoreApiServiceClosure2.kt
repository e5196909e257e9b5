/*
 * Function object that, on each call, builds a new Retrofit instance on BASE_URL with the shared
 * RetrofitClient.client and Gson conversion, then returns a StoreApiService proxy.
 */
package com.obraro.esstore.logic.net

import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 线上商城接口创建对象
 */
internal object StoreRepositoryStoreApiServiceClosure2 : () -> StoreApiService {
    override fun invoke(): StoreApiService {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(RetrofitClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StoreApiService::class.java)
    }

}
