/*
 * Switches the session to another shop by posting the change, then reloading and storing the login
 * user with the saved login key, inside the model's requests helper; its second block sets the
 * success flag in live data.
 */
package com.obraro.esstore.logic.viewmodel

import com.obraro.base.sp.MySharedPreferences
import kotlinx.coroutines.CoroutineScope

class SubStoreViewModelTransToSubShopClosure constructor(private val model: SubStoreViewModel, val shopId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.requests({
            model.repository.postTransToShop(shopId)
            // Reload the login user so the stored info reflects the switched shop
            val response = model.repository.postLoginUser(MySharedPreferences.loginUserInfo!!.loginKey)
            // The !! throws if the reload response has no data, before the new user info is
            // stored.
            MySharedPreferences.putLoginUserInfo(response.data!!.userInfo)
            return@requests response
        }, {
            model.isTransToShopSuccessLiveData.postValue(true)
        })
    }
}
