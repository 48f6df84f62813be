/*
 * Final collector of the build chain: logs each value and posts only non-null build results to
 * buildVideoChat.
 */
package com.fm.toxo.viewmodel

import android.util.Log
import com.fm.toxo.bean.VideoChatBuildBean
import kotlinx.coroutines.flow.FlowCollector

class VideoChatBuildCollector(
  private val viewModel: VideoChatViewModel,
) : FlowCollector<VideoChatBuildBean?> {
  override suspend fun emit(value: VideoChatBuildBean?) {
    Log.d(viewModel.TAG, "collect $value")
    // 创建视频聊天成功，更新数据
    if (value != null) {
      viewModel.buildVideoChat.postValue(value)
    }
  }
}
