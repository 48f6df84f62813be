/*
 * Turns the check stage's Boolean into a VideoChatBuildBean, creating a room through
 * apiService.buildVideoChat only when the check passed. Exactly one bean is emitted per upstream
 * value, so a failed check or a failed build still reaches downstream as a bean whose roomId is
 * not set here.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.VideoChatBuildBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.http.apiService
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class QuickMatchFemaleBuildCollector(
    private val downstream: FlowCollector<VideoChatBuildBean>,
    private val body: VideoChatBuildBody,
    private val viewModel: VideoChatViewModel,
    private val userInfoBean: Ref.ObjectRef<UserInfoBean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val buildBean = VideoChatBuildBean()
        if (value) {
            // body.targetUid and userInfoBean.element are filled by QuickMatchFemaleCheckCollector
            // before it emits true, so this stage depends on running after it.
            val buildVideoChatBean = apiService.buildVideoChat(body)
            if (buildVideoChatBean.code != 0 || buildVideoChatBean.data == null) {
                viewModel.failed.postValue(
                    FailedBean(
                        buildVideoChatBean.code,
                        buildVideoChatBean.message
                    )
                )
                return downstream.emit(buildBean)
            }
            buildBean.roomId = buildVideoChatBean.data!!.roomId
            buildBean.userInfoBean = userInfoBean.element
                ?: throw UninitializedPropertyAccessException("lateinit property userInfoBean has not been initialized")
        }
        downstream.emit(buildBean)
    }

}
