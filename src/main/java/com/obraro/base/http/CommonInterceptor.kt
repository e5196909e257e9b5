/*
 * Adds a token field to form and multipart request bodies before the request goes down the chain;
 * requests with any other body, or no body, go on with their method and body unchanged.
 */
package com.obraro.base.http

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        var body = request.body()
        if (body is FormBody) {
            val bodyBuilder = FormBody.Builder()
            val oldFormBody = request.body() as FormBody
            // Each field is copied with addEncoded so values that are already percent-encoded are
            // kept as they are; e.g. a stored value a%20b stays a%20b instead of becoming a%2520b.
            for (i in 0 until oldFormBody.size()) {
                bodyBuilder.addEncoded(
                    oldFormBody.encodedName(i),
                    oldFormBody.encodedValue(i)
                )
            }
            // 添加token
            bodyBuilder.add("token", "xxxxxxxx")
            body = bodyBuilder.build()
        } else if (body is MultipartBody) {
            // The rebuilt body is always multipart/form-data with a new boundary, whatever subtype
            // the old body had.
            val mutipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            val oldBody = request.body() as MultipartBody
            for (part in oldBody.parts()) {
                mutipartBodyBuilder.addPart(part)
            }
            // 添加token
            mutipartBodyBuilder.addFormDataPart("token", "xxxxxxxx")
            body = mutipartBodyBuilder.build()
        }
        return chain.proceed(newRequest.method(request.method(), body).build())
    }
}
