package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.http.getApiService

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

internal class QuickMatchMaleCheckCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val userInfoBean: Ref.ObjectRef<UserInfoBean>,
    private val body: VideoChatBuildBody,
    private val viewModel: VideoChatViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The user is stored in the shared ref so the build and result steps can read it later.
        userInfoBean.element = value as UserInfoBean
        body.targetUid = userInfoBean.element.id
        val check = getApiService().checkVideoChat(userInfoBean.element.id!!)
        // A non-zero code is reported as a failure even when isSuccess is true.
        if (check.code != 0 || !check.isSuccess) {
            viewModel.failed.postValue(FailedBean(check.code, check.message))
        }
        // The flag is emitted even on failure so the build step decides whether to create a room.
        collector.emit(check.isSuccess)
    }
}
