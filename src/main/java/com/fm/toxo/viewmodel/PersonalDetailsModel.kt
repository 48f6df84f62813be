/*
 * Loads a user's album images and asks for an album to be unlocked, publishing results through
 * LiveData. Each method launches in viewModelScope, runs the request through launchFlow with a
 * loading indicator, then posts the response.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.bean.body.UnlockAlbumBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import kotlinx.coroutines.launch
import javax.inject.Inject

class PersonalDetailsModel @Inject constructor() :
    VideoChatViewModel() {
    val albumList = MutableLiveData<List<ImageBean>>()
    val unlockAlbum = MutableLiveData<Boolean>()

    fun getAlbumList(uid: String) {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                getAlbumList(uid)
            }.next {
                albumList.postValue(it.data)
            }
        }
    }

    fun unlockAlbum(body: UnlockAlbumBody) {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                unlockAlbum(body)
            }.next {
                // Success requires both a zero code and a true payload, so unlockAlbum only ever
                // receives true; any other response goes to the inherited failed LiveData with its
                // code and message.
                if (it.code == 0 && it.data == true){
                    unlockAlbum.postValue(it.data)
                }else{
                    failed.postValue(FailedBean(it.code,it.message))
                }
            }
        }
    }
}
