/*
 * One shared Gson instance with default settings, reused across the app.
 */
package com.obraro.base.utils

import com.google.gson.Gson

/**
 * 操作 Gson
 */
object GsonUtil {
    val INSTANCE: Gson = Gson()
}
