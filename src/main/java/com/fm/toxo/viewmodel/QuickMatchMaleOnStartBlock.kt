package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the loading dialog before any request is made. The completion block hides it.
 */
internal class QuickMatchMaleOnStartBlock(private val viewModel: VideoChatViewModel) : suspend (FlowCollector<VideoChatBuildBean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VideoChatBuildBean>) {
        viewModel.postLoadingDialog(true)
    }
}
