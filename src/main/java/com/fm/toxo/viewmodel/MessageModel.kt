/*
 * Fetches the recommendation list in viewModelScope and publishes it through recommendList. When
 * the code is not 0, it sends the response code and message to the inherited failed stream
 * instead.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.RecommendBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class MessageModel @Inject constructor() : BaseViewModel() {

    val recommendList = MutableLiveData<List<RecommendBean>>()

    fun recommendList() {
        viewModelScope.launch {
            launchFlow {
                this.recommendList()
            }.next {
                // Only code 0 updates recommendList; observers keep the previous list on any other
                // code.
                when (it.code) {
                    0 -> {
                        recommendList.postValue(it.data)
                    }
                    else -> {
                        failed.postValue(FailedBean(it.code, it.message))
                    }
                }
            }
        }
    }

}
