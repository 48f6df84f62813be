/*
 * Requests one page of coin detail records through launchFlow, asking it to show a loading
 * indicator, and publishes the response's data as a PagingBean on coinsDetails for observers.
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

class CoinsDetailsViewModel @Inject constructor() : BaseViewModel() {

    val coinsDetails: MutableLiveData<PagingBean<CoinsDetailsBean>> = MutableLiveData()

    fun getCoinsDetails(
        page: Int,
        limit: Int
    ) {
        // viewModelScope cancels this request when the ViewModel is cleared; each call starts its
        // own request, so if calls overlap, the last response to arrive sets the value.
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.getCoinsDetails(page, limit)
            }.next {
                coinsDetails.postValue(it.data)
            }
        }
    }
}
