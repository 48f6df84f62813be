/*
 * Submits the registration profile and reports the result through LiveData. perfectUserInfo sends
 * the body as given, while updateUserInfo first uploads the avatar and album images, swaps their
 * local paths for the returned strings, then calls the same perfectUser API. Success posts to
 * perfect; error codes and thrown exceptions post a FailedBean to failed.
 */
package com.fm.toxo.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.bean.body.PerfectInfoBody
import com.fm.toxo.http.apiService
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import com.fm.toxo.utils.AWSUtils
import com.fm.toxo.utils.AdjustUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 注册时完善用户资料
 *
 */
class RegisterInfoModel @Inject constructor() : BaseViewModel() {
    /**
     * Receives the data of a successful perfectUser response.
     */
    val perfect = MutableLiveData<Boolean>()
    fun perfectUserInfo(perfectInfoBody: PerfectInfoBody) {
        viewModelScope.launch {
            launchFlow {
                perfectUser(perfectInfoBody)
            }.next {
                // Any nonzero code counts as failure and is forwarded with the server's message.
                if (it.code == 0) {
                    perfect.postValue(it.data)
                } else {
                    failed.postValue(FailedBean(it.code, it.message))
                }
            }
        }
    }

    fun updateUserInfo(perfectInfoBody: PerfectInfoBody) {
        viewModelScope.launch {
            flow {
                //头像不为空时才上传
                if (perfectInfoBody.avatar!!.isNotEmpty()) {
                    perfectInfoBody.avatar = upload("avatar", perfectInfoBody.avatar!!)
                }
                //相册不为空时上传相册图片
                if (perfectInfoBody.album.isNullOrEmpty().not()) {
                    val list = mutableListOf<ImageBean>()
                    // Images upload one after another; the new list holds only the returned URLs,
                    // so other ImageBean fields are dropped.
                    perfectInfoBody.album?.forEach { item -> list.add(ImageBean(url = upload("album", item.url!!))) }
                    perfectInfoBody.album = list
                }
                val perfectUser = apiService.perfectUser(perfectInfoBody)
                // When this check fails nothing is emitted, so collect never runs, but
                // onCompletion still hides the dialog.
                if (perfectUser.code == 0 && perfectUser.isSuccess()) {
                    emit(perfectUser.data)
                } else {
                    failed.postValue(FailedBean(perfectUser.code, perfectUser.message))
                }
            }.flowOn(Dispatchers.IO)
                .onStart {
                    postLoadingDialog(true)
                }.onCompletion {
                    postLoadingDialog(false)
                }.catch {
                    println("catch-> $it")
                    it.printStackTrace()
                    failed.postValue(FailedBean(message = it.message))
                }.collect {
                    Log.d(TAG, "collect-> $it")
                    // A null data skips the post, yet the event below is still tracked.
                    it?.let { result -> perfect.postValue(result) }
                    //资料提交后上报统计事件
                    AdjustUtils.trackEvent("ADJUST_EVENT_TOKEN")
                }
        }
    }

    private suspend fun upload(fileDirectory: String, imagePath: String): String {
        // The storage key comes from the directory name and local path, and the returned string
        // becomes the stored URL.
        val key = AWSUtils.getKey(fileDirectory, imagePath)
        return AWSUtils.upload(BaseApplication.context, key, File(imagePath))
    }
}
