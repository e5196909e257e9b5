/*
 * Logs in via the base class's launch and requests helpers, saving the user name and returned user
 * info, then posting success.
 */
package com.obraro.edinershop.business.view.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.base.BaseViewModel
import com.obraro.base.entities.UserInfoResponseBean
import com.obraro.base.extra.RepositoryLazy
import com.obraro.base.sp.MySharedPreferences
import com.obraro.edinershop.business.view.repository.LoginRepository

class LoginViewModel : BaseViewModel() {

    private val repository: LoginRepository by RepositoryLazy(LoginRepository::class)

    val isLoginSuccessLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loginUserLiveData: MutableLiveData<UserInfoResponseBean> by lazy { MutableLiveData<UserInfoResponseBean>() }

    fun login(userName: String, passWd: String) {
        launch {
            requests({
                // The name is saved before the request, so it stays stored even when the login
                // call fails.
                MySharedPreferences.putLoginUserName(userName)
                // data!! throws on a response without data, so user info is stored only when data
                // is present.
                repository.postLogin(userName, passWd).apply { MySharedPreferences.putLoginUserInfo(data!!) }
            }, {
                isLoginSuccessLiveData.postValue(true)
            })
        }
    }
}
