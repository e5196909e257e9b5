/*
 * Exception carrying a response state code and message.
 */
package com.obraro.base.base

class DataResponseException(var stateCode: Int, var stateMsg: String) : Exception() {
}
