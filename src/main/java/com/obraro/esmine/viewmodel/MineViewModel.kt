/*
 * Serves the profile screen's data. Each public method starts a coroutine through the base class's
 * launch, sends one repository request through requests, and posts the response data into its own
 * MutableLiveData for observers. The store lookups first read the logged-in user and the shop mode
 * from MySharedPreferences, so those values must be stored before getStoreInfo or
 * getMStoreContactInfo is called. Logout and version checks are handed to separate closure objects
 * that call back into this model's repository and LiveData.
 */
package com.obraro.esmine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.MShopResponseBean
import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.ShopResponseBean
import com.obraro.base.entities.ShopUserSearchCondition
import com.obraro.base.entities.UsersListResponseBean
import com.obraro.base.entities.VersionBean
import com.obraro.base.sp.MySharedPreferences

class MineViewModel : BaseMineViewModel(){

    //退出登录信号
    val isLogoutSuccessLiveData = MutableLiveData<Boolean>()

    //法人商家联系人信息
    val mStoreContactResponseLiveData = MutableLiveData<UsersListResponseBean>()

    //法人商家信息
    val mStoreResponseLiveData = MutableLiveData<MShopResponseBean>()

    //子商家信息
    val subStoreResponseLiveData = MutableLiveData<ShopResponseBean>()

    //最新版本信息
    val appVersionLiveData = MutableLiveData<VersionBean>()

    //用户权限信息
    val userRightsResponseLiveData = MutableLiveData<RightsResponseBean>()

    /**
     * 获取当前用户权限
     */
    fun getUserOwedRights() {
        // postValue lets the result be set from inside the coroutine; observers receive it on the
        // main thread.
        launch(block = {
            requests({
                 repository.postGetUserMenuList()
            }, {
                userRightsResponseLiveData.postValue(it.data)
            })
        })
    }

    /**
     * 获取商家信息
     */
    fun getStoreInfo() {

        // Without a stored login user, nothing is requested and no LiveData changes.
        MySharedPreferences.getLoginUserInfo()?.let {
            launch(block = {
                requests({
                    // The shop mode flag picks the endpoint: true calls postGetMShop and false
                    // calls postGetShop, both with the stored user's shopId.
                    if(MySharedPreferences.isInMShopOrSubShop()!!) {
                        repository.postGetMShop(it.shopId)
                    } else {
                        repository.postGetShop(it.shopId)
                    }
                }, {
                    // The runtime type of the data decides which LiveData is updated; any other
                    // type, or null, posts nothing.
                    when(val value = it.data) {
                        is MShopResponseBean -> {
                            mStoreResponseLiveData.postValue(value)
                        }
                        is ShopResponseBean -> {
                            subStoreResponseLiveData.postValue(value)
                        }
                    }
                })
            })
        }
    }

    /**
     * 获取法人商家联系人信息
     */
    fun getMStoreContactInfo() {
        // A null flag counts as false here, so the contact list is fetched only when the flag is
        // true.
        if(MySharedPreferences.isInMShopOrSubShop() == true) {
            launch(block = {
                requests({
                    repository.postGetUserList(ShopUserSearchCondition(shopId = MySharedPreferences.getShopId()!!, status = -1))
                }, {
                    mStoreContactResponseLiveData.postValue(it.data)
                })
            })
        }
    }

    /**
     * 退出登录
     */
    fun postLogout(){
        launch {
            MineViewModelPostLogoutClosure(this@MineViewModel).invoke(this)
        }

    }

    /**
     * 获取版本信息
     */
    fun getVersion(){
        launch {
            MineViewModelGetVersionClosure(this@MineViewModel).invoke(this)
        }
    }
}
