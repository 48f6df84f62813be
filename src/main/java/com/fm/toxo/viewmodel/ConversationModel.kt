/*
 * Holds the data for a conversation screen about one other user. Each public method starts a
 * request in viewModelScope for a given uid, hands its call to launchFlow and reads the reply in
 * next. It posts the reply's data to its matching LiveData only when the reply's code is 0.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.FollowBody
import com.fm.toxo.bean.body.ReportedBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class ConversationModel @Inject constructor() : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfoBean>()

    val follow = MutableLiveData<Boolean>()

    val cancelFollow = MutableLiveData<Boolean>()

    val report = MutableLiveData<Boolean>()


    fun getUserInfo(uid: String) {
        viewModelScope.launch {
            launchFlow {
                it.getUserInfo(uid)
            }.next {
                // A reply with any other code posts nothing, so observers keep their last value.
                if (it.code == 0) userInfo.postValue(it.data)
            }
        }
    }

    fun follow(uid: String) {
        viewModelScope.launch {
            launchFlow {
                it.userFollow(FollowBody(uid))
            }.next {
                if (it.code == 0) {
                    // postValue hands the value to the main thread, so this step may run off it.
                    follow.postValue(it.data)
                }
            }
        }
    }

    fun cancelFollow(uid: String) {
        viewModelScope.launch {
            launchFlow {
                it.userCancelFollow(FollowBody(uid))
            }.next {
                if (it.code == 0) {
                    cancelFollow.postValue(it.data)
                }
            }
        }
    }

    /**
     * The uid and the free-text content travel together in one ReportedBody.
     */
    fun report(uid: String, content: String) {
        viewModelScope.launch {
            launchFlow {
                it.report(ReportedBody(uid, content))
            }.next {
                if (it.code == 0) {
                    report.postValue(it.data)
                }
            }
        }
    }

}
