/*
 * Chains the check flow into the build request: collecting this flow collects source through a
 * VideoChatBuildMapCollector, which calls the build API for each check response and emits the
 * result to the given collector.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatBuildBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.http.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 主动创建视频聊天
 */
class VideoChatBuildMapFlow(
  private val source: Flow<BaseResponse<Boolean>>,
  private val build: VideoChatBuildBody,
  private val viewModel: VideoChatViewModel,
) : Flow<VideoChatBuildBean?> {
  override suspend fun collect(collector: FlowCollector<VideoChatBuildBean?>) {
    source.collect(VideoChatBuildMapCollector(collector, build, viewModel))
  }
}
