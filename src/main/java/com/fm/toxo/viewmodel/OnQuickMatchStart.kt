/*
 * Shows the view model's loading dialog; the completion handler hides it again.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<VideoChatBuildBean>.quickMatchFemaleStart(vm: VideoChatViewModel) = vm.postLoadingDialog(
    true
)
