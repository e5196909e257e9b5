/*
 * Fetches shop roles page by page for the logged-in user and posts each page to
 * roleResponseLiveData; the stored page moves only after a request succeeds.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel
import com.obraro.esstore.logic.entities.http.RolesResponseBean
import com.obraro.esstore.logic.entities.http.ShopRoleSearchCondition

class SelectRoleViewModel: BaseStoreViewModel() {
    /**
     * Last page that loaded successfully.
     */
    private var page = 1

    //角色列表
    val roleResponseLiveData = MutableLiveData<RolesResponseBean>()

    /**
     * 角色列表
     * */
    fun getRoleList(isRefreshOrLoadMore: Boolean){
        launch {
            val userBean = MySharedPreferences.loginUserInfo
            // Without a logged-in user, nothing is requested or posted.
            if (userBean == null){
                return@launch
            }
            // After page 2 has loaded, a load-more asks for page 3, while a refresh asks for page
            // 1.
            val nextPage = if (isRefreshOrLoadMore) 1 else page + 1
            requests(run = {
                val condition = ShopRoleSearchCondition(
                    pageNumber =  nextPage,
                    pageSize = 20,
                    keywords = "",
                    shopId = userBean.shopId,
                    type = userBean.shopType)
                repository.postGetRoleList(condition)
            }, onSuccess = {
                page = nextPage
                roleResponseLiveData.postValue(it.data)
            })
        }
    }
}
