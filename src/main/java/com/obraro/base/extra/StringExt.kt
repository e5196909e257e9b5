/*
 * String helpers for toasts, UTF-8 JSON request bodies, GBK bytes, and matching a suffix of one
 * string to a prefix of another.
 */
package com.obraro.base.extra

import android.widget.Toast

import com.obraro.base.app.BaseApp

import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.RequestBody

fun String.toast(duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(BaseApp.context, this, duration).show()

fun String.convertJsonBody(): RequestBody =
    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), this)

@JvmName("convertJsonBodyOf")
fun convertJsonBody(json: String): RequestBody = json.convertJsonBody()

/**
 * gbk转码
 */
fun String.toByteArray2(): ByteArray = toByteArray(Charset.forName("gbk"))

fun String.tailContainHead(str: String): String? {
    var result: String? = null
    // str must be non-empty. This returns the suffix that equals a prefix of str, e.g.
    // "abcab".tailContainHead("abx") gives "ab".
    var preIndex = indexOf(str[0])
    var secIndex = 0

    if (preIndex == -1) return null
    result = substring(preIndex)

    while (preIndex < length && secIndex < str.length && this[preIndex] == str[secIndex++]) {
        preIndex++
    }
    if (preIndex == length) {
        return result
    } else {
        // On mismatch, drop the current start character and retry on the rest.
        result = result.substring(1)
        return result.tailContainHead(str)
    }
}
