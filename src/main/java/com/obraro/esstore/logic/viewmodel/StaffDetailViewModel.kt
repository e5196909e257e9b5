/*
 * Backs the staff detail screen by sending repository requests and publishing their results. Each
 * method starts work through launch, usually wraps a repository call in requests with a success
 * handler, and posts the result into one of the LiveData fields the view observes. addStaff chains
 * calls: it adds the user, then, if a picture file is given, uploads it under the returned userId
 * and updates the user with that id and file name.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.ShopRoleInfo
import com.obraro.base.entities.ShopUserDetailListItem
import com.obraro.base.entities.ShopUserInput
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel
import com.obraro.esstore.logic.entities.http.CityClassItem
import java.io.File

class StaffDetailViewModel : BaseStoreViewModel() {
    val updateUserLiveData = MutableLiveData<Int>()

    fun addStaff(headPicFile: File?, shopUserInput: ShopUserInput) {
        launch {
            requests({
                val params = mutableMapOf<String, Any>()
                params["action"] = "AddShopUser"
                params["client"] = "1.25.0.1"
                // With no stored login info, the body carries only action and client, without
                // loginkey or the user item.
                MySharedPreferences.loginUserInfo?.let {
                    params["loginkey"] = it.loginKey
                    shopUserInput.headPic = headPicFile?.name
                    params["ShopUserItem"] = shopUserInput
                }
                val bodyJson = params.toJson().convertJsonBody()
                val info = repository.postAddUser(bodyJson)
                // This if is the block's result, so the success handler gets the add response when
                // there is no picture, otherwise the update response.
                if (headPicFile == null) {
                    info
                } else {
                    // Upload the head picture for the new user, then store its name on the user
                    repository.postUploadFiles(1, info.data!!.userId,
                            headPicFile)
                    // Copying the new userId into the input makes the update target the user just
                    // created; the !! throws if the add response has no data.
                    shopUserInput.userId = info.data!!.userId
                    shopUserInput.headPic = headPicFile.name
                    repository.postUpdateUser(shopUserInput)
                }
            }, {
                userIsSuccLiveData.postValue(true)
            })
        }

    }

    val userDetailLiveData = MutableLiveData<ShopUserDetailListItem>()
    fun getStaffDetail(userId: Int) {
        launch(block = StaffDetailViewModelGetStaffDetailClosure(this, userId))
    }

    val userIsSuccLiveData = MutableLiveData<Boolean>()

    val roleLiveData = MutableLiveData<ShopRoleInfo>()
    fun getRole(role: Int) {
        launch {
            requests({
                repository.postGetShopRole(role)
            }, {
                // The !! throws when the response has no data, so nothing is posted then.
                roleLiveData.postValue(it.data!!.shopRole)
            })
        }
    }

    fun uploadStaffHead(headPicFile: File?, shopUserInput: ShopUserInput) {
        launch(block = StaffDetailViewModelUploadStaffHeadClosure(this, headPicFile, shopUserInput))
    }

    fun uploadHeadImg(id: Int, files: File) {
        launch(true, StaffDetailViewModelUploadHeadImgClosure(this, id, files))
    }

    val allCityAreaLiveData = MutableLiveData<MutableList<CityClassItem>>()

    fun getAllCityArea() {
        launch {
            requests({
                repository.postGetAllCityArea()
            }, {
                allCityAreaLiveData.postValue(it.data!!.cityAreaList)
            })
        }
    }
}
