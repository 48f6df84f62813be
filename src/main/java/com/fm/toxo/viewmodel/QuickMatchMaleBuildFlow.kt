/*
 * Turns each check flag from the upstream flow into a built video chat result, using the user that
 * the check flow stored in the shared ref.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.VideoChatBuildBean
import com.fm.toxo.bean.body.VideoChatBuildBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

internal class QuickMatchMaleBuildFlow(
    private val flow: Flow<Boolean?>,
    private val body: VideoChatBuildBody,
    private val viewModel: VideoChatViewModel,
    private val userInfoBean: Ref.ObjectRef<UserInfoBean>,
) : Flow<VideoChatBuildBean> {

    override suspend fun collect(collector: FlowCollector<VideoChatBuildBean>) {
        // The ref is read at each emission rather than at construction, so it holds the user
        // stored just before.
        flow.collect { collector.emit(viewModel.buildVideoChatResult(userInfoBean.element, body, it)) }
    }
}
