/*
 * Backs DemoActivity: getUser posts one fixed string to demoLiveData for its observer.
 */
package com.fm.toxo.demo

import androidx.lifecycle.MutableLiveData
import com.fm.toxo.base.BaseViewModel
import javax.inject.Inject

class DemoViewModel @Inject constructor():BaseViewModel() {

    val demoLiveData = MutableLiveData<String>()

    fun getUser() {
        demoLiveData.postValue("gogogogogo")
    }

}
