/*
 * Drives a machine video call screen: it sends call start and call report requests through
 * launchFlow and posts each response's data to LiveData for observers. A separate timer posts true
 * to countdown once it finishes.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.body.MachineCallBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoChatMachineViewModel @Inject constructor() : BaseViewModel() {
    val countdown = MutableLiveData<Boolean>()//倒计时结束
    val machineCallStart = MutableLiveData<Boolean>()
    val machineCallReport = MutableLiveData<Boolean>()

    fun postMachineCallStart(body: MachineCallBody) {
        viewModelScope.launch {
            launchFlow { postMachineCallStart(body) }
                .next { machineCallStart.postValue(it.data) }
        }
    }

    fun postMachineCallReport(body: MachineCallBody) {
        // GlobalScope lets the report request run on after this ViewModel is cleared, unlike the
        // start request.
        GlobalScope.launch {
            launchFlow { postMachineCallReport(body) }
                .next { machineCallReport.postValue(it.data) }
        }
    }

    fun countdown() {
        viewModelScope.launch {
            // 45 * 1000 ms is 45 seconds; each call starts its own timer.
            delay(45 * 1000)
            countdown.postValue(true)
        }
    }
}
