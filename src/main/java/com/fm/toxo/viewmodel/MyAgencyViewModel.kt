/*
 * Loads the user's agency info and pages of coin details, publishing each result through a
 * LiveData field for the UI to observe. Each public method starts a coroutine in viewModelScope,
 * runs its request through launchFlow, and posts the response's data from next.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.AgencyBean
import com.fm.toxo.bean.CoinsDetailsBean
import com.fm.toxo.bean.PagingBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 代理
 */
class MyAgencyViewModel @Inject constructor() : BaseViewModel() {

    val myAgency = MutableLiveData<AgencyBean?>()
    val femaleCoinsList = MutableLiveData<PagingBean<CoinsDetailsBean>?>()

    /**
     * 获取我的代理信息
     */
    fun getMyAgency() {
        viewModelScope.launch {
            launchFlow(isShowLoading = true) { getMyAgency() }.next {
                // A null data value is posted as-is, since the LiveData type allows null.
                myAgency.postValue(it.data)
            }
        }
    }

    /**
     * 获取主播金币明细
     */
    fun getFemaleCoinsList(
        page: Int, 
        limit: Int, 
        startTime: Long?,
        endTime: Long?
    ) {
        viewModelScope.launch {
            launchFlow(isPage = true) { 
                getFemaleCoinsList(page, limit, startTime, endTime) 
            }.next {
                // Each page replaces the previous value rather than adding to it, so observers
                // must combine pages themselves.
                femaleCoinsList.postValue(it.data)
            }
        }
    }

}
