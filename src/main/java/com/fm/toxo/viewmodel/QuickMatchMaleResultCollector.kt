package com.fm.toxo.viewmodel

import android.util.Log

import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.VideoChatBuildBean

internal fun quickMatchMaleCollector(viewModel: VideoChatViewModel, userInfoBean: UserInfoBean?, value: VideoChatBuildBean) {
        Log.d(viewModel.TAG, "collect $value")
        // Only a bean with a non-empty room id is posted; a bean from a failed check never gets
        // its roomId set by the build step.
        if (value.roomId!!.isNotEmpty()) {
            // The user info is a lateinit value; it must have been set by the check step
            value.userInfoBean = userInfoBean
                ?: throw UninitializedPropertyAccessException("lateinit property userInfoBean has not been initialized")
            // postValue lets this run off the main thread.
            viewModel.buildVideoChat.postValue(value)
        }
}
