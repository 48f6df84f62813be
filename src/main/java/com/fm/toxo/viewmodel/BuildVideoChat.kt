/*
 * Checks the target, then builds the video chat, with a loading dialog shown around both requests.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.VideoChatBuildBody
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun buildVideoChatWork(build: VideoChatBuildBody, vm: VideoChatViewModel) = vm.run {
  VideoChatBuildMapFlow(checkVideoChatFlow(build), build, this)
    .onStart {
      showBuildLoading()
    }.onCompletion {
      hideBuildLoading()
    }.catch {
      handleBuildVideoChatError(it)
    }.collect(VideoChatBuildCollector(this))
}
