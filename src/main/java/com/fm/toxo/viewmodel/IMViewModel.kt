/*
 * Sends a pre-check request for the given type and publishes the returned body through LiveData
 * for observers.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class IMViewModel @Inject constructor() : BaseViewModel() {

    val check = MutableLiveData<CheckBeforeBody>()

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled when the view model
     * is cleared.
     */
    fun check(type: String){
        viewModelScope.launch {
            launchFlow {
                checkBefore(CheckBeforeBody(type))
            }.next {
                // postValue can be called from any thread.
                check.postValue(it.data)
            }
        }
    }

}
