/*
 * Keeps login and app settings in one private SharedPreferences file named LoginInfo. It stores
 * the logged-in user as Gson JSON, the last user name, the two push tokens, and the sound,
 * vibration and privacy-consent flags. Login state, shop type and shop id are derived from the
 * stored user on each call. Each write uses commit, so it reaches disk before the method returns.
 * clearAll removes only the stored user, which makes isLogin false while tokens and settings stay.
 */
package com.obraro.base.sp

import android.content.Context
import android.content.SharedPreferences
import com.obraro.base.app.BaseApp
import com.obraro.base.entities.UserInfo
import com.obraro.base.extra.toJson
import com.obraro.base.utils.GsonUtil

object MySharedPreferences {

    private const val ALITOKEN = "alitoken"
    private const val GETUITOKEN = "getuitoken"
    private const val LOGIN_USER_INFO = "loginUserInfo"
    private const val LAST_LOGIN_USERNAME = "lastLoginUserName"
    private const val SOUND_SETTING = "isSoundEnabled"
    private const val VIBRATION_SETTING = "isVibrationEnabled"
    private const val IS_AGREE_PROTOCOL = "isAgreeProtocol"

    /**
     * This is created on first use of the object, so BaseApp.context must already be set by then.
     */
    private val sp: SharedPreferences =
        BaseApp.context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)

    /**
     * 返回登录用户信息
     */
    fun getLoginUserInfo(): UserInfo? {
        val userInfoStr = sp.getString(LOGIN_USER_INFO, "")
        val userInfo = GsonUtil.INSTANCE.fromJson(userInfoStr,UserInfo::class.java)
        // An empty or blank stored string means no user, so null is returned even though parsing
        // already ran.
        return if (userInfoStr!!.isBlank()) null else userInfo
    }

    /**
     * JvmName gives this getter a JVM name distinct from getLoginUserInfo, which it would
     * otherwise share.
     */
    val loginUserInfo: UserInfo?
        @JvmName("loginUserInfo") get() = getLoginUserInfo()

    /**
     * 保存登录用户信息
     *
     */
    fun putLoginUserInfo(userInfo: UserInfo) {
        val edit = sp.edit()
        userInfo.toJson()
        edit.putString(LOGIN_USER_INFO, GsonUtil.INSTANCE.toJson(userInfo))
        edit.commit()
    }

    fun getShopLoginState() = getLoginUserInfo()?.transType
    /**
     * 获取阿里推送token
     */
    fun getALiToken(): String? {
        return sp.getString(ALITOKEN, "")
    }

    /**
     * 保存阿里推送token
     */
    fun putALiToken(alitoken: String) {
        val edit = sp.edit()
        edit.putString(ALITOKEN, alitoken)
        edit.commit()
    }

    /**
     * 获取个推推送token
     */
    fun getGETUIToken(): String? {
        val getuitoken = sp.getString(GETUITOKEN, "")
        // Blank values come back as null, so callers need only a null check.
        return if (getuitoken.isNullOrBlank()) null else getuitoken
    }

    /**
     * 保存个推token
     */
    fun putGETUIToken(getuitoken: String) {
        val edit = sp.edit()
        edit.putString(GETUITOKEN, getuitoken)
        edit.commit()
    }

    /**
     * 获取登录的用户名
     */
    fun getLoginUserName(): String? {
        val userName = sp.getString(LAST_LOGIN_USERNAME, "")
        return if (userName!!.isBlank()) null else userName
    }

    /**
     * 保存登录的用户名
     *
     * @param userName 用户名
     */
    fun putLoginUserName(userName: String) {
        val edit = sp.edit()
        edit.putString(LAST_LOGIN_USERNAME, userName)
        edit.commit()
    }

    /**
     * 判断商家是否已经登录
     */
    fun isLogin(): Boolean {
        return getLoginUserInfo() != null
    }

    /**
     * 是否是门店和分店登录账号
     */
    fun isInMShopOrSubShop(): Boolean? {
        // Returns null when nobody is logged in; otherwise returns whether shopType is 0.
        return getLoginUserInfo()?.run { shopType == 0 }
    }

    /**
     * 获取门店的ID
     */
    fun getShopId(): Int? {
        // Yields shopId only for a logged-in user with shopType 0; e.g. shopType 1 or no stored
        // user both give null.
        return isInMShopOrSubShop()?.run{
            if(this) getLoginUserInfo()!!.shopId else null
        }
    }

    /**
     * 保存是否启用铃声
     */
    fun putSoundSetting(isEnable: Boolean) {
        val edit = sp.edit()
        edit.putBoolean(SOUND_SETTING, isEnable)
        edit.commit()
    }

    /**
     * 获取是否启用铃声
     */
    fun isSoundEnabled(): Boolean {
        // Defaults to false until a setting has been saved.
        return sp.getBoolean(SOUND_SETTING, false)
    }

    val isSoundEnabled: Boolean
        /**
         * The getter is renamed on the JVM because it would otherwise be named isSoundEnabled()
         * and clash with the function above; the vibration pair below is handled the same way.
         */
        @JvmName("isSoundEnabledValue") get() = isSoundEnabled()

    /**
     * 保存是否启用震动
     */
    fun putVibrationSetting(isEnable: Boolean) {
        val edit = sp.edit()
        edit.putBoolean(VIBRATION_SETTING, isEnable)
        edit.commit()
    }

    /**
     * 获取是否启用震动
     */
    fun isVibrationEnabled(): Boolean {
        return sp.getBoolean(VIBRATION_SETTING, false)
    }

    val isVibrationEnabled: Boolean
        @JvmName("isVibrationEnabledValue") get() = isVibrationEnabled()

    /**
     * 保存是否同意隐私协议
     */
    fun putIsAgreeProtocol(isAgreeProtocol: Boolean) {
        val edit = sp.edit()
        edit.putBoolean(IS_AGREE_PROTOCOL, isAgreeProtocol)
        edit.commit()
    }

    /**
     * 获取是否同意隐私协议
     */
    fun isAgreeProtocol(): Boolean {
        return sp.getBoolean(IS_AGREE_PROTOCOL, false)
    }

    /**
     * 清除登录用户信息
     */
    fun clearAll() {
        sp.edit().apply {
            remove(LOGIN_USER_INFO)
        }.commit()
    }
}
