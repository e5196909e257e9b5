/*
 * Sends login requests through a Retrofit BoxApiService, wrapping each call in request, whose
 * result may be null.
 */
package com.obraro.edinershop.demo.view.repository

import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.request
import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import com.obraro.edinershop.demo.bean.LoginBean
import com.obraro.edinershop.demo.http.BoxApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ActivityRepository {

	/**
	 * Built lazily, so Retrofit setup runs on the first postLogin, sharing RetrofitClient.client
	 * and parsing replies with Gson.
	 */
	private val appServiceBox by lazy {
		Retrofit.Builder()
			.baseUrl(BASE_URL)
			.client(RetrofitClient.client)
			.addConverterFactory(GsonConverterFactory.create())
			.build()
			.create(BoxApiService::class.java)
	}

	suspend fun postLogin(paramsMap: Map<String, String>): DataResponse<LoginBean>? {
		return request {
			appServiceBox.postLogin(paramsMap)
		}
	}
}
