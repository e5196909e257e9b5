/*
 * Holds one OkHttpClient, built lazily on first access. It sends every request through
 * CommonInterceptor and allows AppConstants.TIME_OUT seconds each for connecting, reading and
 * writing.
 */
package com.obraro.base.http

import com.obraro.base.app.constants.AppConstants

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * 全局共用的 OkHttpClient，所有接口请求都经由它的 Dispatcher 执行
 */
object RetrofitClient {

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(CommonInterceptor())
            .connectTimeout(AppConstants.TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(AppConstants.TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(AppConstants.TIME_OUT, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 取消所有正在执行和排队中的请求
     */
    fun cancelAllRequests() {
        // Cancels calls through the shared dispatcher. If nothing has used the client yet, this
        // call builds it first.
        client.dispatcher().cancelAll()
    }
}
