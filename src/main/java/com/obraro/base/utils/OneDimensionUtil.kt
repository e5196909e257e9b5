/*
 * Encodes numbers as short base-36 text, for example 35 as Z.
 */
package com.obraro.base.utils

object OneDimensionUtil {

    /**
     * 将数字编码为36进制大写字符串，缩短一维码的内容长度
     */
    fun encodeM(num: Long): String = num.toString(36).uppercase()
}
