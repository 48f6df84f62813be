package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean

import kotlinx.coroutines.flow.FlowCollector

internal class QuickMatchMaleCatchHandler {
    suspend operator fun invoke(collector: FlowCollector<VideoChatBuildBean>, throwable: Throwable) {
        // Logs and swallows the error; nothing is emitted to the collector, so the chain ends
        // quietly.
        println("catch-> $throwable")
        throwable.printStackTrace()
    }
}
