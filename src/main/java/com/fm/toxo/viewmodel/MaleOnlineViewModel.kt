/*
 * Loads one page of online male users in the ViewModel's coroutine scope and posts the page's data
 * to maleOnlineList for observers.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.bean.PagingBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class MaleOnlineViewModel @Inject constructor() : VideoChatViewModel() {
    val maleOnlineList = MutableLiveData<PagingBean<UserInfoBean>>()

    fun getMaleOnlineList(page: Int, limit: Int) {
        viewModelScope.launch {
            launchFlow(isShowError = true) {
                this.getMaleOnlineList(page, limit)
            }.next {
                // postValue hands the value to the main thread later, so if several pages arrive
                // first, observers may see only the last one.
                maleOnlineList.postValue(it.data)
            }
        }
    }
}
