/*
 * Holds data for a store home screen. Each public method wraps repository calls in launch and
 * requests, then posts the response data to one of its LiveData fields for observers.
 * queryShopInfo chooses the main-shop or sub-shop query from the saved shop login state, and
 * transToMShop chains a shop switch, a re-login and a save of user info.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.UserInfoResponseBean
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel

class StoreHomeViewModel : BaseStoreViewModel() {

    val homeDataLiveData = MutableLiveData<Any>()
    val isTransToMShopSuccessLiveData = MutableLiveData<Boolean>()

    val userRightsResponseLiveData = MutableLiveData<RightsResponseBean>()


    /**
     * 获取用户拥有的闪创生意人业务服务
     */
    fun getUserOwedRights() {
        launch{
            requests(
                { repository.postGetUserMenuList() },
                { userRightsResponseLiveData.postValue(it.data) }
            )
        }
    }

    /**
     * 查询店铺信息
     */
    fun queryShopInfo() {
        launch(false) {
            // A null login state skips the request, leaving homeDataLiveData unchanged; 0 picks
            // the main-shop query, any other value the sub-shop one.
            MySharedPreferences.getShopLoginState()?.let {
                requests(
                    { if (it == 0) repository.postQueryMShopInfo() else repository.postQuerySubShopInfo() },
                    { homeDataLiveData.postValue(it.data) }
                )
            }
        }
    }

    /**
     * 变更当前激活门店为总店，且需要更新登录用户信息
     */
    fun transToMShop() {
        launch{
            requests(
                {
                    repository.postTransToShop(0)
                    // Runs after postTransToShop(0); the !! throws if no login info is saved.
                    var reValue = repository.postLoginUser(MySharedPreferences.getLoginUserInfo()!!.loginKey)
                    MySharedPreferences.putLoginUserInfo((reValue.data as UserInfoResponseBean).userInfo)
                    return@requests reValue
                },
                {
                    // The result is ignored; only true is ever posted here.
                    isTransToMShopSuccessLiveData.postValue(true)
                }
            )
        }
    }

}
