/*
 * Shows the loading dialog when the flow starts, through viewModel.postLoadingDialog(true).
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<VideoChatBuildBean>.quickMatchMaleStart(viewModel: VideoChatViewModel) {
        viewModel.postLoadingDialog(true)
}
