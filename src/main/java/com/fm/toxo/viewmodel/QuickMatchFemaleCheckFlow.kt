/*
 * Adapts a Flow of matched users into a Flow of check results by wrapping each collector in
 * QuickMatchFemaleCheckCollector. The Ref and body passed here must be the same instances given to
 * QuickMatchFemaleBuildFlow.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/*** 检查能否与匹配到的用户视频聊天
 */
class QuickMatchFemaleCheckFlow(
    private val upstream: Flow<UserInfoBean>,
    private val userInfoBean: Ref.ObjectRef<UserInfoBean>,
    private val body: VideoChatBuildBody,
    private val viewModel: VideoChatViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            QuickMatchFemaleCheckCollector(
                downstream = collector,
                userInfoBean = userInfoBean,
                body = body,
                viewModel = viewModel
            )
        )
    }

}
