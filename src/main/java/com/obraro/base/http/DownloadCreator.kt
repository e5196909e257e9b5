/*
 * Builds one Retrofit lazily on first use, on the shared client from RetrofitClient. Downloads
 * therefore get the same interceptor and timeouts, and cancelAllRequests also cancels them.
 */
package com.obraro.base.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 文件下载使用的 Retrofit，下载地址通过 @Url 传入完整路径
 */
object DownloadCreator {

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(RetrofitClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
