/*
 * Hashes the string's UTF-8 bytes with MD5. %02X prints each signed byte as unsigned, so -1
 * becomes FF.
 */
package com.obraro.base.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * 字符串的32位MD5值(大写十六进制)
     */
    fun MD5(str: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02X", it) }
    }
}
