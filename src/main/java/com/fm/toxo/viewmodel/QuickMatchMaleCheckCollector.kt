package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.http.getApiService

/**
 * The matched user becomes the body's target, then the call is checked.
 */
internal suspend fun VideoChatViewModel.buildVideoChatRequest(body: VideoChatBuildBody, value: Any?): Boolean {
        val userInfoBean = value as UserInfoBean
        body.targetUid = userInfoBean.id
        val check = getApiService().checkVideoChat(userInfoBean.id!!)
        // A non-zero code is reported as a failure even when isSuccess is true.
        if (check.code != 0 || !check.isSuccess) {
            failed.postValue(FailedBean(check.code, check.message))
        }
        // The flag is answered even on failure so the build step decides whether to create a room.
        return check.isSuccess
}
