package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hides the dialog whether e is null or not, on completion or failure.
 */
fun VideoChatViewModel.onQuickMatchEnd(collector: FlowCollector<VideoChatBuildBean>, e: Throwable?) = postLoadingDialog(
    false
)
