/*
 * Builds the ApiService proxy for network calls, pointing Retrofit at BASE_URL with the shared
 * HTTP client and Gson JSON parsing.
 */
package com.obraro.edinershop.business.view.repository

import com.obraro.base.base.BaseRepository
import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import com.obraro.edinershop.business.http.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginRepository : BaseRepository() {

    /**
     * Lazy, so the proxy is built once, on first use.
     */
    private val appService: ApiService by lazy {
        Retrofit.Builder().baseUrl(BASE_URL)
            .client(RetrofitClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }
}
