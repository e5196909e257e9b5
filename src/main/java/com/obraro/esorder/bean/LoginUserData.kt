/*
 * Data holder that wraps one LoginUserInfoBean in its UserInfo property.
 */
package com.obraro.esorder.bean

data class LoginUserData(
    val UserInfo: LoginUserInfoBean
)
