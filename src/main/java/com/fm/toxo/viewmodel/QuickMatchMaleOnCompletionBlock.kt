package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * The dialog is hidden after success or failure alike.
 */
internal fun FlowCollector<VideoChatBuildBean>.quickMatchMaleCompletion(viewModel: VideoChatViewModel) {
        viewModel.postLoadingDialog(false)
}
