/*
 * Final consumer of a built room: it posts the bean to viewModel.buildVideoChat only when roomId
 * is non-empty, attaching userInfoBean, which must then be non-null. roomId itself must never be
 * null.
 */
package com.fm.toxo.viewmodel

import android.util.Log
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.VideoChatBuildBean

internal fun quickMatchFemaleCollector(viewModel: VideoChatViewModel, userInfoBean: UserInfoBean?, value: VideoChatBuildBean) {
        Log.d(viewModel.TAG, "collect $value")
        if (value.roomId!!.isNotEmpty()) {
            value.userInfoBean = userInfoBean
                ?: throw UninitializedPropertyAccessException("lateinit property userInfoBean has not been initialized")
            viewModel.buildVideoChat.postValue(value)
        }
}
