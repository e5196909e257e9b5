/*
 * Runs the login call inside launch and routes the reply: a stateCode of 0 posts its data to
 * loginLiveData, and any other code posts the whole response to messageLiveData.
 */
package com.obraro.edinershop.demo.view.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.base.BaseViewModel
import com.obraro.base.extra.RepositoryLazy
import com.obraro.edinershop.demo.bean.LoginBean
import com.obraro.edinershop.demo.view.repository.ActivityRepository

class ActivityViewModel : BaseViewModel() {

	private val repository by RepositoryLazy(ActivityRepository::class)

	val loginLiveData by lazy {
		MutableLiveData<LoginBean>()
	}

	fun postLogin(paramsMap: Map<String, String>) {

		launch {
			val response = repository.postLogin(paramsMap)
			// A null response is dropped, leaving both LiveData untouched.
			if (response != null) {
				if (response.stateCode == 0) {
					loginLiveData.postValue(response.data)
				} else {
					messageLiveData.postValue(response)
				}
			}
		}
	}
}
