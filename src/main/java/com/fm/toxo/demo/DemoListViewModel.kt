/*
 * Holds one string in LiveData; getUser posts a fixed value, delivered on the main thread.
 */
package com.fm.toxo.demo

import androidx.lifecycle.MutableLiveData
import com.fm.toxo.base.BaseViewModel
import javax.inject.Inject

class DemoListViewModel @Inject constructor():BaseViewModel() {

    val demoLiveData = MutableLiveData<String>()

    fun getUser() {
        demoLiveData.postValue("gogogogogo")
    }

}
