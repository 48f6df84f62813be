/*
 * For each user from the upstream flow, stores it in the shared ref and emits the check flag
 * computed for it.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.VideoChatBuildBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

internal class QuickMatchMaleCheckFlow(private val flow: Flow<UserInfoBean?>, private val userInfoBean: Ref.ObjectRef<UserInfoBean>, private val body: VideoChatBuildBody, private val viewModel: VideoChatViewModel) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Store before emit, because downstream collectors run inside emit and read the ref.
        flow.collect { userInfoBean.element = it; collector.emit(viewModel.buildVideoChatRequest(body, it)) }
    }
}
