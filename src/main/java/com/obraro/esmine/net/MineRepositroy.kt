/*
 * Sends account actions such as logout, phone and password changes, verification codes and barcode
 * state updates to the server. Each public suspend method fills a map with an "action" name, a
 * fixed client string and, when a login is stored, session fields read from MySharedPreferences.
 * It then turns the map into a JSON request body, posts it through the lazily built service, and
 * returns whatever BaseRepository's processDataResponse makes of the reply. Because every endpoint
 * shares one path, the "action" value is what selects the server operation.
 */
package com.obraro.esmine.net

import com.obraro.base.base.BaseRepository
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.base.http.BASE_URL
import com.obraro.base.http.RetrofitClient
import com.obraro.base.sp.MySharedPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MineRepositroy : BaseRepository() {

    /**
     * The service is built on first use and then reused for the lifetime of this repository. It
     * shares RetrofitClient's OkHttp client and uses Gson to parse replies.
     */
    private val mineApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(RetrofitClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MineApiService::class.java)
    }

    suspend fun postLogout(
    ): DataResponse<Any?> {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["action"] = "CTBLogout"
        // If no login info is stored, "loginkey" is left out of the body entirely rather than sent
        // as null, and the request is still posted.
        MySharedPreferences.getLoginUserInfo()?.let {
            jsonMap["loginkey"] = it.loginKey
        }
        // The client version is a literal repeated in each method, so changing it means editing
        // every one.
        jsonMap["client"] = "1.25.0.1"
        val json = jsonMap.toJson().convertJsonBody()
        val dataResponse = mineApiService.postLogout(json)
        return processDataResponse(dataResponse)
    }


    suspend fun postUpdateUserPhone(phone: String): DataResponse<Any?> {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["action"] = "UpdateUserPhone"
        jsonMap["client"] = "1.25.0.1"
        MySharedPreferences.getLoginUserInfo()?.let {
            jsonMap["loginkey"] = it.loginKey
            // The stored userId goes out under "UserId" here but under "UserCode" in the
            // verification-code calls. Key names depend on the action.
            jsonMap["UserId"] = it.userId
        }
        jsonMap["Phone"] = phone
        val json = jsonMap.toJson().convertJsonBody()
        val dataResponse = mineApiService.postUpdateUserPhone(json)
        return processDataResponse(dataResponse)
    }

    suspend fun postSendVerCode(phone: String): DataResponse<Any?> {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["action"] = "SendVerCode"
        jsonMap["client"] = "1.25.0.1"
        MySharedPreferences.getLoginUserInfo()?.let {
            // With no stored login, "UserCode" is omitted and only the phone number is sent.
            jsonMap["UserCode"] = it.userId
        }
        jsonMap["PhoneNum"] = phone
        val json = jsonMap.toJson().convertJsonBody()
        val dataResponse = mineApiService.postSendVerCode(json)
        return processDataResponse(dataResponse)
    }

    suspend fun postValidVerCode(phone: String, phoneVerCode: String): DataResponse<Any?> {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["action"] = "ValidVerCode"
        jsonMap["client"] = "1.25.0.1"
        MySharedPreferences.getLoginUserInfo()?.let {
            jsonMap["UserCode"] = it.userId
        }
        jsonMap["PhoneNum"] = phone
        // The phone number is sent again alongside the code, so the server can match the code
        // against the number it was sent to.
        jsonMap["VerCode"] = phoneVerCode
        val json = jsonMap.toJson().convertJsonBody()
        val dataResponse = mineApiService.postValidVerCode(json)
        return processDataResponse(dataResponse)
    }

    suspend fun postUpdateUserPwd(oldPassWd: String, newPassWd: String): DataResponse<Any?> {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["action"] = "UpdateUserPwd"
        jsonMap["client"] = "1.25.0.1"
        MySharedPreferences.getLoginUserInfo()?.let {
            jsonMap["loginkey"] = it.loginKey
            jsonMap["UserId"] = it.userId
        }
        jsonMap["OldPwd"] = oldPassWd
        jsonMap["NewPwd"] = newPassWd
        val json = jsonMap.toJson().convertJsonBody()
        val dataResponse = mineApiService.postUpdateUserPwd(json)
        return processDataResponse(dataResponse)
    }

    suspend fun postUpdateBarcodeState(sign: String, scanState: Int): DataResponse<Any?> {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["action"] = "UpdateBarcodeState"
        jsonMap["client"] = "1.25.0.1"
        jsonMap["Sign"] = sign
        // scanState goes into the map as an Int, so toJson receives a number here, while sign
        // stays a string.
        jsonMap["ScanState"] = scanState
        MySharedPreferences.getLoginUserInfo()?.let {
            jsonMap["loginkey"] = it.loginKey
        }
        val json = jsonMap.toJson().convertJsonBody()
        val dataResponse = mineApiService.postUpdateBarcodeState(json)
        return processDataResponse(dataResponse)
    }

}
