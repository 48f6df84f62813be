/*
 * Runs two remote calls in viewModelScope and hands their results to observers through LiveData.
 * The profile update's response code decides between the inherited succeed/failed streams plus
 * updateUserInfo. The album fetch is keyed by the uid kept in SharedPreferences.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.bean.body.PerfectInfoBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import com.fm.toxo.utils.SharedPreferencesUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class MeInfoViewModel @Inject constructor() : BaseViewModel() {

    val updateUserInfo = MutableLiveData<Boolean>()
    val albumList = MutableLiveData<List<ImageBean>>()

    fun updateUserInfo(
        perfectInfoBody: PerfectInfoBody
    ) {
        viewModelScope.launch {
            launchFlow {
                this.updateUserInfo(perfectInfoBody)
            }.next {
                // The loading dialog is dismissed before the code is checked, so it closes on both
                // success and error responses.
                postLoadingDialog(false)
                // Code 0 sends a "success" FailedBean to succeed and the data to updateUserInfo;
                // any other code forwards the server message to failed.
                when (it.code) {
                    0 -> {
                        succeed.postValue(FailedBean(it.code, "success"))
                        updateUserInfo.postValue(it.data)
                    }
                    else -> {
                        failed.postValue(FailedBean(it.code, it.message))
                    }
                }
            }
        }
    }

    fun getAlbumList() {
        // The uid is read once, when getAlbumList is called.
        val uid = SharedPreferencesUtils.getString(BaseApplication.context, "uid", "")
        viewModelScope.launch {
            launchFlow(isGlobeDialog = true) {
                this.getAlbumList(uid)
            }.next {
                albumList.postValue(it.data)
            }
        }
    }
}
