/*
 * Logs a quick-match flow error and its stack trace without emitting.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<VideoChatBuildBean>.quickMatchFemaleError(e: Throwable) {
    println("catch-> $e")
    e.printStackTrace()
}
