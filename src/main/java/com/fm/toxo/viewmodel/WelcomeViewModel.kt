/*
 * Reads the stored uid, requests that user's profile through ApiService, and reports the outcome
 * on one of two LiveData fields, so observers must watch both.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import com.fm.toxo.utils.SharedPreferencesUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class WelcomeViewModel @Inject constructor() : BaseViewModel() {
    val userInfo = MutableLiveData<UserInfoBean>()
    /**
     * Receives a code and message whenever the lookup cannot produce profile data.
     */
    val userInfoFailed = MutableLiveData<FailedBean>()

    fun getUserInfo() {
        // The empty default means a missing uid falls through to the else branch.
        val uid: String = SharedPreferencesUtils.getString(BaseApplication.context, "uid", "")
        if (uid.isNotEmpty()) {
            viewModelScope.launch {
                launchFlow { service: ApiService ->
                    service.getUserInfo(uid)
                }.next {
                    // A missing or non-zero code counts as a failure
                    if (it.code != 0) {
                        userInfoFailed.postValue(FailedBean(it.code, it.message))
                    } else {
                        userInfo.postValue(it.data)
                    }
                }
            }
        } else {
            // With no uid no request is made, and code -1 marks this local failure.
            userInfoFailed.postValue(FailedBean(-1, "message"))
        }
    }
}
