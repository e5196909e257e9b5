/*
 * Maps one order log entry from JSON: its content text and LogAt time string.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class OrderLog(@SerializedName("Content") val content: String, @SerializedName("LogAt") val logAt: String)
