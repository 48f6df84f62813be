/*
 * Records the matched user in the shared Ref and in body.targetUid, then asks
 * apiService.checkVideoChat whether a chat with that user is allowed, and forwards the answer as a
 * Boolean.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.http.apiService
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class QuickMatchFemaleCheckCollector(
    private val downstream: FlowCollector<Boolean>,
    private val userInfoBean: Ref.ObjectRef<UserInfoBean>,
    private val body: VideoChatBuildBody,
    private val viewModel: VideoChatViewModel
) : FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        userInfoBean.element = value
        body.targetUid = value.id

        // value.id!! throws if the user has no id. A failed check posts a FailedBean but still
        // emits false downstream.
        val checkBean = apiService.checkVideoChat(value.id!!)
        if (checkBean.code != 0 || !checkBean.isSuccess) {
            viewModel.failed.postValue(
                FailedBean(
                    checkBean.code,
                    checkBean.message
                )
            )
        }
        downstream.emit(checkBean.isSuccess)
    }
}
