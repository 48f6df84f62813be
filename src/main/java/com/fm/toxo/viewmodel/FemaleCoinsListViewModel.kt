/*
 * Loads one page of coin detail records, optionally bounded by start and end times, and publishes
 * the paged result as LiveData.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.CoinsDetailsBean
import com.fm.toxo.bean.PagingBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class FemaleCoinsListViewModel @Inject constructor() : BaseViewModel() {

    val femaleCoinsList: MutableLiveData<PagingBean<CoinsDetailsBean>> =
        MutableLiveData()

    /**
     * Null startTime or endTime is passed through unchanged to the request.
     */
    fun getFemaleCoinsList(page: Int, limit: Int, startTime: Long?, endTime: Long?) {
        viewModelScope.launch {
            launchFlow(isLoading = true) {
                it.getFemaleCoinsList(page, limit, startTime, endTime)
            }.next {
                // The response code is not checked here; the response data is posted as-is.
                femaleCoinsList.postValue(it.data)
            }
        }
    }
}
