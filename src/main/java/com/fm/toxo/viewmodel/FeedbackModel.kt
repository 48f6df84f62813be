/*
 * Submits feedback through launchFlow with a loading indicator and reports the outcome as
 * LiveData.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.body.FeedbackBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class FeedbackModel @Inject constructor() : BaseViewModel() {
    val feedback: MutableLiveData<Boolean> = MutableLiveData()

    fun feedback(bean: FeedbackBody) {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.feedback(bean)
            }.next {
                // Only code 0 counts as success and posts the returned data to feedback; any other
                // code goes to the inherited failed LiveData with its code and message.
                when (it.code) {
                    0 -> feedback.postValue(it.data)
                    else -> {
                        failed.postValue(FailedBean(it.code, it.message))
                    }
                }
            }
        }
    }
}
