/*
 * Prints a throwable and its stack trace without emitting anything to the collector.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean

import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<VideoChatBuildBean>.quickMatchMaleError(throwable: Throwable) {
        println("catch-> $throwable")
        throwable.printStackTrace()
}
