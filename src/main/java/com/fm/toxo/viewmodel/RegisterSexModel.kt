/*
 * Submits the chosen sex during registration with loading shown and reports the outcome through
 * LiveData.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.body.SexBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import kotlinx.coroutines.launch
import javax.inject.Inject

class RegisterSexModel @Inject constructor() : BaseViewModel() {
    val sex = MutableLiveData<Boolean>()
    fun sex(sexBody: SexBody) {
        viewModelScope.launch {
            launchFlow(isShowLoading = true) { setSex(sexBody) }.next {
                // Only code 0 counts as success; any other code goes to failed with its message
                // instead of sex, so sex observers never receive a failed result.
                if (it.code != 0) {
                    failed.postValue(FailedBean(it.code, it.message))
                } else {
                    sex.postValue(it.data)
                }
            }
        }
    }
}
