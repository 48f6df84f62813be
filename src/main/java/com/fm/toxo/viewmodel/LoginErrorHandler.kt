/*
 * Prints a login flow error and its stack trace; nothing is emitted.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.AwsS3ConfigBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun onLoginError(collector: FlowCollector<AwsS3ConfigBean?>, e: Throwable) {
    println("catch-> $e")
    e.printStackTrace()
}
