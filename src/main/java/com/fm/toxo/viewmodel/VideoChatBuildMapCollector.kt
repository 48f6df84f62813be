/*
 * Collector that turns each successful check response into a build request and passes the build
 * data downstream.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.VideoChatBuildBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.http.BaseResponse
import com.fm.toxo.http.apiService
import kotlinx.coroutines.flow.FlowCollector

class VideoChatBuildMapCollector(
  private val downstream: FlowCollector<VideoChatBuildBean?>,
  private val build: VideoChatBuildBody,
  private val viewModel: VideoChatViewModel,
) : FlowCollector<BaseResponse<Boolean>> {
  override suspend fun emit(value: BaseResponse<Boolean>) {
    // The check response in value is not read; receiving it only triggers the build.
    val response = apiService.buildVideoChat(build)
    val isFailed = response.code == null || response.code != 0 || response.data == null
    // 请求失败
    if (isFailed) {
      viewModel.failed.postValue(FailedBean(response.code, response.message))
    }
    // 无论成功与否都向下游发送数据
    downstream.emit(response.data)
  }
}
