/*
 * Wraps the app's common server calls in suspend functions that each build a request, send it
 * through the shared service interface and return the checked response. Most methods fill an
 * ordered map with an action name and a client string, add the stored login key when a user is
 * saved, turn the map into a JSON body and pass the service's answer through processDataResponse.
 * Uploads send a multipart form instead. The service object is created on first use and shared by
 * every call, and subclasses can add their own requests by reusing processDataResponse.
 */
package com.obraro.base.base

import com.obraro.base.base.ifa.BaseApiService
import com.obraro.base.entities.MShopResponseBean
import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.ShopResponseBean
import com.obraro.base.entities.ShopUserInput
import com.obraro.base.entities.ShopUserSearchCondition
import com.obraro.base.entities.SingleRoleResponseBean
import com.obraro.base.entities.UserIdResponseBean
import com.obraro.base.entities.UserInfo
import com.obraro.base.entities.UserInfoResponseBean
import com.obraro.base.entities.UserResponseBean
import com.obraro.base.entities.UsersListResponseBean
import com.obraro.base.entities.VersionBean
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.throwExceptionOrNot
import com.obraro.base.extra.toJson
import com.obraro.base.sp.MySharedPreferences

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * description: BaseRepository，与 全局通用 有关的网络api，可通过继承 BaseRepository 扩展 XXXRepository
 */
open class BaseRepository {

    // 懒加载的 BaseApiService 对象
    private val baseApiService: BaseApiService by lazy(BaseRepositoryBaseApiServiceClosure2)

    /**
     * 对网络请求结果进行预处理，如果结果是成功的，则返回成功的结果，如果结果不是成功的，通过抛出异常返回错误信息
     *
     * @param dataResponse DataResponse<T> 每一个请求最外层都会被 DataResponse<T> 包裹
     * @return DataResponse<T>
     */
    protected fun <T> processDataResponse(dataResponse: DataResponse<T>): DataResponse<T> {
        // Every public request in this class returns through here, so callers only ever get back a
        // response that throwExceptionOrNot let through. Subclasses should route their own calls
        // through it to get the same error handling.
        return dataResponse.throwExceptionOrNot()
    }

    //region 公共请求

    /**
     * POST 登录
     *
     * @param userName String 用户名
     * @param passWd String 密码
     * @return DataResponse<UserInfo>
     */
    suspend fun postLogin(userName: String, passWd: String): DataResponse<UserInfo> {
        // A linked map keeps keys in the order they are put in, so the request fields follow the
        // order of the assignments below.
        val params = linkedMapOf<String, Any?>()
        // 必要参数
        params["action"] = "CTBLogin"
        params["userName"] = userName
        params["userPwd"] = passWd
        params["client"] = "1.25.0.1"

        // 非必要参数 个推 token
        val token = MySharedPreferences.getGETUIToken()
        // When no push token is stored, an empty string is sent instead of leaving the key out, so
        // the "token" field is always in the login request.
        if (token.isNullOrEmpty())
            params["token"] = ""
        else
            params["token"] = token

        // 非必要参数 阿里 token
        val token1 = MySharedPreferences.getALiToken()
        // The second token follows the same rule: a missing or empty value becomes an empty
        // "altoken" field rather than a missing one.
        if (token1.isNullOrEmpty())
            params["altoken"] = ""
        else
            params["altoken"] = token1

        // The body is built only after every field is set, so any field added later in the method
        // must go above this line.
        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postLogin(body))
    }

    /**
     * 根据 loginKey 获取登录用户信息
     *
     * @param loginKey String 登录后获得的 loginKey
     * @return DataResponse<UserInfoResponseBean>
     */
    suspend fun postLoginUser(loginKey: String): DataResponse<UserInfoResponseBean> {
        val params = linkedMapOf<String, Any?>()
        // 必要参数
        params["action"] = "getloginuser"
        params["client"] = "1.25.0.1"
        // The login key comes from the caller, not from stored preferences, so this can run before
        // the login user has been saved.
        params["loginkey"] = loginKey

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postLoginUser(body))
    }

    /**
     * 获取门店信息
     *
     * @param mShopId Int 门店id
     * @return DataResponse<MShopResponseBean>
     */
    suspend fun postGetMShop(mShopId: Int): DataResponse<MShopResponseBean> {
        val params = linkedMapOf<String, Any?>()
        // 必要参数
        params["action"] = "GetMShop"
        params["client"] = "1.25.0.1"

        // If no login user is stored, the "loginkey" field is left out entirely, not sent as null.
        // The same pattern appears in the methods below.
        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey
        }

        // For example, postGetMShop(12) with a saved user sends the fields action "GetMShop",
        // client, loginkey and MShopId 12, in that order.
        params["MShopId"] = mShopId

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postGetMShop(body))
    }

    /**
     * 获取企业信息
     *
     * @param shopId Int 企业 id
     * @return DataResponse<ShopResponseBean>
     */
    suspend fun postGetShop(shopId: Int): DataResponse<ShopResponseBean> {
        val params = linkedMapOf<String, Any?>()
        // 必要参数
        params["action"] = "GetShop"
        params["client"] = "1.25.0.1"

        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey
        }

        // The shop id is added whether or not a user is logged in, so without a user the request
        // carries only action, client and ShopId.
        params["ShopId"] = shopId

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postGetShop(body))
    }

    /**
     * 获取用户权限菜单
     *
     * @return DataResponse<RightsResponseBean>
     */
    suspend fun postGetUserMenuList(): DataResponse<RightsResponseBean> {
        val params = linkedMapOf<String, Any?>()
        // 必要参数
        params["action"] = "GetUserMenuList"
        params["client"] = "1.25.0.1"

        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey
        }

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postGetUserMenuList(body))
    }

    /**
     * 获取所有权限菜单
     *
     * @return DataResponse<RightsResponseBean>
     */
    suspend fun postGetAllMenuList(): DataResponse<RightsResponseBean> {
        val params = linkedMapOf<String, Any?>()
        // 必要参数
        params["action"] = "GetShopRightsList"
        params["client"] = "1.25.0.1"

        // Without a stored user, this request carries only the action and client fields.
        MySharedPreferences.loginUserInfo?.let {
            // 此请求使用 ShopType 字段，不带 loginkey
            params["ShopType"] = it.shopType
        }

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postGetAllMenuList(body))
    }

    /**
     * 创建/修改用户
     * @param shopUserInput ShopUserInput
     * @return DataResponse<UserIdResponseBean>
     */
    suspend fun postUpdateUser(shopUserInput: ShopUserInput): DataResponse<UserIdResponseBean> {
        val params = linkedMapOf<String, Any?>()

        // 必要参数
        params["action"] = "UpdateShopUser"
        params["client"] = "1.25.0.1"

        // Both the login key and the user data are set inside this block, so with no stored user
        // the shopUserInput argument is not sent at all.
        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey

            params["ShopUserItem"] = shopUserInput
        }

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postUpdateUser(body))
    }

    /**
     * 根据 userId 获取用户数据
     * @param userId Int 用户 id
     * @return DataResponse<UserResponseBean>
     */
    suspend fun postGetUser(userId: Int): DataResponse<UserResponseBean> {
        val params = linkedMapOf<String, Any?>()

        // 必要参数
        params["action"] = "GetUser"
        params["client"] = "1.25.0.1"

        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey
        }

        // UserId is set outside the login check and is always sent, even when loginkey is missing.
        params["UserId"] = userId

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postGetUser(body))
    }

    /**
     * 获取用户列表
     * @param shopUserSearchCondition ShopUserSearchCondition
     * @return DataResponse<UsersListResponseBean>
     */
    suspend fun postGetUserList(shopUserSearchCondition: ShopUserSearchCondition): DataResponse<UsersListResponseBean> {
        // Unlike the other requests, this uses a hash map, so the order of its fields is not
        // fixed.
        val params = hashMapOf<String, Any?>()

        // 必要参数
        params["action"] = "GetUserList"
        params["client"] = "1.25.0.1"

        MySharedPreferences.loginUserInfo?.let {

            params["loginkey"] = it.loginKey
            // The search condition object goes into the map as is and is serialized together with
            // the map. Like ShopUserItem above, it is dropped when no user is stored.
            params["condition"] = shopUserSearchCondition
        }

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postGetUserList(body))
    }

    /**
     * 根据 roleId 获取角色数据
     * @param roleId  Int 用户角色 id
     * @return DataResponse<SingleRoleResponseBean>
     */
    suspend fun postGetShopRole(roleId: Int): DataResponse<SingleRoleResponseBean> {
        val params = linkedMapOf<String, Any?>()

        // 必要参数
        params["action"] = "GetShopRole"
        params["client"] = "1.25.0.1"

        MySharedPreferences.loginUserInfo?.let {
            params["loginkey"] = it.loginKey
        }

        // The role id is sent under the key "ShopRoleId", and it is added even when no login key
        // is present.
        params["ShopRoleId"] = roleId

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postGetShopRole(body))
    }

    /**
     * 上传图片
     * @param files  File
     * @return DataResponse<*>
     */
    suspend fun postUploadFiles(imgType: Int, objectId: Int, files: File): DataResponse<*> {
        // ImgType 固定传 1
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("action", "UploadFiles")
            .addFormDataPart("client", "1.25.0.1")
            .addFormDataPart("ImgType", "1")
            .addFormDataPart("ObjectId", objectId.toString())
            .addFormDataPart(
                files.name,
                files.name,
                RequestBody.create(MediaType.parse("image/*"), files)
            )
        MySharedPreferences.loginUserInfo?.let {
            builder.addFormDataPart("loginkey", it.loginKey)
        }
        // The builder is only built after the optional login key part has been added, so every
        // part must be added before this line.
        val body = builder.build()
        return processDataResponse(baseApiService.postUploadFiles(body))
    }


    /**
     * 获取版本信息
     * @return DataResponse<VersionBean>
     */
    suspend fun postGetVersion(): DataResponse<VersionBean> {
        // This request carries neither the client field nor a login key, only the action and the
        // app name, so it can run before any user has logged in.
        val params = linkedMapOf<String, Any?>()

        // 必要参数
        params["action"] = "GetVersion"
        params["app"] = "ctb"

        val body = convertJsonBody(toJson(params))
        return processDataResponse(baseApiService.postGetVersion(body))
    }
    //endregion

}
