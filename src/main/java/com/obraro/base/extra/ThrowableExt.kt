/*
 * Turns failures into messages and DataResponse values: generateMessage maps exception types and
 * HTTP codes to fixed texts, generateBean uses code -1 with that text unless a
 * DataResponseException supplies its own code, and throwExceptionOrNot rethrows any nonzero
 * stateCode.
 */
package com.obraro.base.extra

import android.net.ParseException
import android.util.MalformedJsonException

import com.obraro.base.base.DataResponseException
import com.obraro.base.entities.base.DataResponse
import com.google.gson.JsonParseException

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

fun Throwable.generateMessage(): String = when (this) {
    is HttpException -> {
        // Only these six codes get specific text; 503, for example, gets the unknown-cause
        // message.
        when (code()) {
            401, 403, 404 -> "网络错误"
            500, 502, 504 -> "服务器错误"
            else -> "未知网络错误原因"
        }
    }
    is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> "结果解析异常"
    is ConnectException -> "网络连接失败"
    is SSLException -> "证书验证失败"
    is ConnectTimeoutException, is SocketTimeoutException -> "网络连接超时"
    is UnknownHostException -> "网络连接不可用"
    else -> {
        // && binds tighter than ||, so each message check pairs with its own type; otherwise
        // message.toString() yields "null" for a null message.
        if (this is IOException && message == "Canceled" || this is SocketException && message == "Socket closed") "请求取消，退出登录"
        else message.toString()
    }
}

fun Throwable.generateBean(): DataResponse<Any?> =
    if (this is DataResponseException) {
        DataResponse(null, "", stateCode, stateMsg)
    } else {
        DataResponse(null, "", -1, generateMessage())
    }

fun <T> DataResponse<T>.throwExceptionOrNot(): DataResponse<T> {
    if (stateCode != 0) {
        throw DataResponseException(stateCode, stateMsg)
    }
    return this
}
