/*
 * An OkHttp interceptor that copies the saved login values from shared preferences onto each
 * outgoing request as headers.
 */
package com.fm.toxo.http.interceptor

import com.fm.toxo.base.BaseApplication
import com.fm.toxo.utils.SharedPreferencesUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session token and uid with every request (empty before login).
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The values are read again on every request, so a token saved or cleared at any time
        // applies from the next call.
        val token = SharedPreferencesUtils.getString(BaseApplication.context, "token")
        val uid = SharedPreferencesUtils.getString(BaseApplication.context, "uid")
        // An empty or absent value adds no header at all. header() replaces any earlier value with
        // the same name.
        if (!token.isNullOrEmpty()) builder.header("token", token)
        if (!uid.isNullOrEmpty()) builder.header("uid", uid)
        return chain.proceed(builder.build())
    }
}
