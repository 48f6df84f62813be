/*
 * Wraps an upstream Boolean flow so each collection builds a fresh QuickMatchFemaleBuildCollector
 * around the caller's collector. Nothing runs until collect is called, and the same body and
 * userInfoBean Ref are shared with the earlier check stage.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.VideoChatBuildBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/*** 建立视频聊天房间
 */
class QuickMatchFemaleBuildFlow(
    private val upstream: Flow<Boolean>,
    private val body: VideoChatBuildBody,
    private val viewModel: VideoChatViewModel,
    private val userInfoBean: Ref.ObjectRef<UserInfoBean>
) : Flow<VideoChatBuildBean> {
    override suspend fun collect(collector: FlowCollector<VideoChatBuildBean>) {
        upstream.collect(
            QuickMatchFemaleBuildCollector(
            downstream = collector,
            body = body, viewModel = viewModel, userInfoBean = userInfoBean
        )
        )
    }

}
