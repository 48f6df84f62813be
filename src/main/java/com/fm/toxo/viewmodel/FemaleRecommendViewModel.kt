/*
 * Fetches one page of recommended female users inside the view-model scope and publishes that
 * page's data through a LiveData for observers.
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

class FemaleRecommendViewModel @Inject constructor() : VideoChatViewModel() {

    /**
     * Holds only the most recently fetched page, so each call replaces the previous value instead
     * of appending to it.
     */
    val femaleRecommendList = MutableLiveData<PagingBean<UserInfoBean>>()

    fun getFemaleRecommendList(page:Int,limit:Int) {
        viewModelScope.launch{
            launchFlow(isUploadError = true) { getFemaleRecommendList(page,limit) }
                .next { femaleRecommendList.postValue(it.data) }
        }
    }
}
