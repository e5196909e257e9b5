/*
 * One shared Gson instance serializes any object to JSON and parses strings into a given class.
 */
package com.obraro.base.extra

import com.google.gson.Gson

val gson = Gson()

fun Any.toJson(): String = gson.toJson(this)

@JvmName("toJsonOf")
fun toJson(any: Any): String = any.toJson()

fun <T> String.fromJson(clazz: Class<T>): T = gson.fromJson(this, clazz)
