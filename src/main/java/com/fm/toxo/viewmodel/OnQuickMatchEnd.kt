package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hides the dialog on completion or failure.
 */
fun FlowCollector<VideoChatBuildBean>.quickMatchFemaleCompletion(vm: VideoChatViewModel) = vm.postLoadingDialog(
    false
)
