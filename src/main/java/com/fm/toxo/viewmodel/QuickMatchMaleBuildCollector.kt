package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.VideoChatBuildBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.http.getApiService

internal suspend fun VideoChatViewModel.buildVideoChatResult(userInfoBean: UserInfoBean?, body: VideoChatBuildBody, value: Any?): VideoChatBuildBean {
        val check = value as Boolean
        // An empty bean is emitted even when the check fails, so downstream gets one value per
        // check result.
        val buildVideoChatBean = VideoChatBuildBean()
        if (check) {
            val buildVideoChatBeanBaseResponse = getApiService().buildVideoChat(body)
            // A failed build is posted and answered with the empty bean, as a failed check is.
            if (buildVideoChatBeanBaseResponse.code != 0 || buildVideoChatBeanBaseResponse.data == null) {
                failed.postValue(FailedBean(buildVideoChatBeanBaseResponse.code, buildVideoChatBeanBaseResponse.message))
                return buildVideoChatBean
            }
            // The room id and the user from the check step together identify the chat to open.
            buildVideoChatBean.roomId = buildVideoChatBeanBaseResponse.data!!.roomId
            // The user info is a lateinit value; it must have been set by the check step
            buildVideoChatBean.userInfoBean = userInfoBean
                ?: throw UninitializedPropertyAccessException("lateinit property userInfoBean has not been initialized")
        }
        return buildVideoChatBean
}
