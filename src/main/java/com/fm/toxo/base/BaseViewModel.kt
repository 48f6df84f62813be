/*
 * Holds the LiveData channels that the BaseVMActivity and BaseVMFragment observers turn into
 * toasts, loading dialogs and layout changes. Each post method uses postValue, so it may be called
 * from any thread; if several values are posted before the main thread runs, observers get only
 * the last one.
 */
package com.fm.toxo.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.LoadingStateBean
import com.fm.toxo.bean.body.BlacklistBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val TAG: String = this.javaClass.name

    //失败信息
    var failed: MutableLiveData<FailedBean> = MutableLiveData()
    /**
     * Success messages reuse FailedBean, whose message field the base screens show in a toast.
     */
    var succeed: MutableLiveData<FailedBean> = MutableLiveData()

    //加载圈
    var loadingState: MutableLiveData<LoadingStateBean> = MutableLiveData()

    var layoutLoading: MutableLiveData<Boolean> = MutableLiveData()
    var dialogLoading: MutableLiveData<Boolean> = MutableLiveData()

    fun postFailed(failedBean: FailedBean) {
        failed.postValue(failedBean)
    }

    fun postSucceed(failedBean: FailedBean) {
        succeed.postValue(failedBean)
    }

    fun postLoadingState(loadingStateBean: LoadingStateBean) {
        loadingState.postValue(loadingStateBean)
    }

    fun postLayoutLoading(showLayoutLoading: Boolean) {
        layoutLoading.postValue(showLayoutLoading)
    }

    fun postLoadingDialog(showLoadingDialog: Boolean) {
        dialogLoading.postValue(showLoadingDialog)
    }

    /**
     * 拉黑
     */
    val blacklist: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared.
     */
    fun postBlacklist(body: BlacklistBody) {
        viewModelScope.launch {
            launchFlow {
                postBlacklist(body)
            }.next {
                // Only a response with code 0 updates blacklist with its data; any other code
                // leaves the value unchanged.
                if (it.code == 0) blacklist.postValue(it.data)
            }
        }
    }
}
