package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fm.toxo.bean.VideoChatTokenBean
import com.fm.toxo.http.BaseResponse

/**
 * Posts status.data whatever status.code is, and the cast throws unless videoChatToken is mutable.
 */
fun BaseResponse<VideoChatTokenBean>.getVideoChatTokenResult(vm: VideoChatViewModel, status: BaseResponse<VideoChatTokenBean> = this): Unit = with(vm) {
    (videoChatToken as MutableLiveData<VideoChatTokenBean>).postValue(status.data)
}
