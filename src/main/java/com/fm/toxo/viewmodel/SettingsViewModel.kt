/*
 * Sends a logout request with loading shown, and emits the response data on logout when the
 * response code is 0.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor() : BaseViewModel() {

    val logout = MutableLiveData<Any>()

    fun logout() {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.logout()
            }.next {
                // A nonzero code posts nothing, so observers of logout receive no value.
                if (it.code == 0) logout.postValue(it.data)
            }
        }
    }
}
