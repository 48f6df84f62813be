/*
 * Turns an error thrown by a network call into a message for the user, picking the text by the
 * error's type.
 */
package com.fm.toxo.http.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * The message for a failed call.
 */
object ExceptionHandle {

    /**
     * Lets Java code call ExceptionHandle.handleException directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun handleException(e: Throwable): String {
        // Branches are tried from top to bottom. An HttpException carries its status, so 500 gives
        // "Server error (500)". Anything unmatched falls back to its own message, or to "Unknown
        // error" when that is null.
        return when (e) {
            is HttpException -> "Server error (${e.code()})"
            is JsonParseException -> "Data parsing error"
            is ConnectException, is UnknownHostException -> "Network connection failed, please check the network"
            is SocketTimeoutException -> "Network timeout, please try again"
            is SSLException -> "Certificate error"
            else -> e.message ?: "Unknown error"
        }
    }
}
