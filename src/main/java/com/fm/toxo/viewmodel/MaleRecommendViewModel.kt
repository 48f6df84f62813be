/*
 * Fetches the recommended male users in the ViewModel's coroutine scope, with isShowError set on
 * launchFlow, and publishes the list to maleRecommendList.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class MaleRecommendViewModel @Inject constructor() : VideoChatViewModel() {
    /**
     * Has no value until the first request's next block posts one.
     */
    val maleRecommendList = MutableLiveData<List<UserInfoBean>>()

    fun getMaleRecommendList() {
        viewModelScope.launch {
            launchFlow(isShowError = true) {
                this.getMaleRecommendList()
            }.next {
                maleRecommendList.postValue(it.data)
            }
        }
    }
}
