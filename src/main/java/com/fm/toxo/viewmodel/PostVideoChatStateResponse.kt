package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fm.toxo.http.BaseResponse

fun VideoChatViewModel.handleVideoChatState(status: BaseResponse<Boolean>) {
    // Non-zero codes leave videoChatState untouched and post nothing to failed.
    when (status.code) {
        0 -> {
            (videoChatState as MutableLiveData<Boolean>).postValue(status.data)
        }
    }
}
