package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean
import kotlinx.coroutines.flow.FlowCollector

internal class QuickMatchMaleOnCompletionBlock(private val viewModel: VideoChatViewModel) : suspend (FlowCollector<VideoChatBuildBean>, Throwable?) -> Unit {
    /**
     * cause is ignored, so the dialog is hidden after success or failure alike.
     */
    override suspend fun invoke(collector: FlowCollector<VideoChatBuildBean>, cause: Throwable?) {
        viewModel.postLoadingDialog(false)
    }
}
