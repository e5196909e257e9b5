/*
 * Account-screen view model: each action starts a coroutine through launch, sends a repository
 * request via requests, and reports the outcome by posting to a LiveData the UI observes. getUser,
 * updateUserNick and sendVerCode pass a request lambda and a success lambda inline. The head
 * upload, phone change and password change hand this view model and their arguments to separate
 * closure objects as the launch block.
 */
package com.obraro.esmine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.ShopUserInput
import com.obraro.base.entities.UserResponseBean
import com.obraro.base.sp.MySharedPreferences
import java.io.File

class CurrAccountViewModel : BaseMineViewModel() {

    //获取账号显示信息
    val userResponseLiveData : MutableLiveData<UserResponseBean> = MutableLiveData()

    fun getUser(userId: Int)
    {
        // Posts resp.data, the user bean itself, rather than the whole response; postValue allows
        // delivery from any thread.
        launch{
            requests(
                { repository.postGetUser(userId) },
                { resp ->
                    userResponseLiveData.postValue(resp.data)
                }
            )
        }
    }

    fun uploadStaffHead(headPicFile: File , shopUserInput: ShopUserInput)
    {
        // The closure is given this view model alongside the file and input.
        launch(block = CurrAccountViewModelUploadStaffHeadClosure(this, shopUserInput, headPicFile))
    }

    //维护是否更新用户昵称成功
    val isUpdateUserNickSuccessLiveData : MutableLiveData<Boolean> = MutableLiveData()

    fun updateUserNick(userName: String)
    {
        // With no stored login user the call does nothing, and observers get no value.
        val loginUserInfo = MySharedPreferences.getLoginUserInfo()
        loginUserInfo?.let {
            launch{
                requests(
                    {
                        // Only the stored userId and the new nickname are passed by name; the id
                        // comes from local storage, not from the server.
                        val shopUserInput = ShopUserInput(
                            loginUserInfo.userId,
                            userNick = userName
                        )
                        repository.postUpdateUser(shopUserInput)
                    },
                    {
                        // Only true is posted here, so any value an observer receives means
                        // success.
                        isUpdateUserNickSuccessLiveData.postValue(true)
                    }
                )
            }
        }
    }

    //维护是否更新用户手机号成功
    val isUpdatePhoneSuccessLiveData : MutableLiveData<Boolean> = MutableLiveData()

    fun updateUserPhone(phone: String,verCode: String)
    {
        launch(block = CurrAccountViewModelUpdateUserPhoneClosure(this, phone, verCode))
    }

    //维护是否发送验证码成功
    val isSendVerCodeSuccessLiveData : MutableLiveData<Boolean> = MutableLiveData()

    fun sendVerCode(phone: String)
    {
        launch{
            requests(
                { repository.postSendVerCode(phone) },
                {
                    // As with the nickname, observers see only true.
                    isSendVerCodeSuccessLiveData.postValue(true)
                }
            )
        }
    }

    //维护是否更新密码成功
    val isUpdatePassWdSuccessLiveData : MutableLiveData<Boolean> = MutableLiveData()

    fun updateUserPassWd(oldPassWd: String, newPassWd: String)
    {
        launch(block = CurrAccountViewModelUpdateUserPassWdClosure(this, oldPassWd, newPassWd))
    }

    //维护上传用户头像成功
    val uploadUserHeadLiveData : MutableLiveData<Boolean> = MutableLiveData()

}
