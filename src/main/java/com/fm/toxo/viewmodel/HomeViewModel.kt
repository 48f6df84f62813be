/*
 * Three methods each launch a request in viewModelScope and post its response data into a matching
 * LiveData for observers to read.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import kotlinx.coroutines.launch
import javax.inject.Inject

open class HomeViewModel @Inject constructor() : VideoChatViewModel() {

    /**
     * Filled with postValue, which may be called from any thread; if two values are posted before
     * the main thread dispatches, observers see only the latter.
     */
    val stopLive = MutableLiveData<Boolean>()
    val startLive = MutableLiveData<Boolean>()
    val quickMatchMale = MutableLiveData<UserInfoBean>()
    val quickMatchFemale = MutableLiveData<UserInfoBean>()
    val femaleQuickMatchBtn = MutableLiveData<Boolean>()

    fun startLive() {
        // viewModelScope cancels this request if the ViewModel is cleared before it completes.
        viewModelScope.launch {
            launchFlow { it.startLive() }.next {
                startLive.postValue(it.data)
            }
        }
    }

    fun stopLive() {
        viewModelScope.launch {
            launchFlow { it.stopLive() }.next {
                stopLive.postValue(it.data)
            }
        }
    }

    fun getFemaleQuickMatchBtn() {
        viewModelScope.launch {
            launchFlow { it.getFemaleQuickMatchBtn() }.next {
                femaleQuickMatchBtn.postValue(it.data)
            }
        }
    }

}
