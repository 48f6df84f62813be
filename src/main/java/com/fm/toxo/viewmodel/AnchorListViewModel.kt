/*
 * Fetches paged anchor lists and per-organization broadcast income data through launchFlow, and
 * each next callback publishes the response's data into one of two LiveData fields for the UI to
 * observe.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.AnchorBean
import com.fm.toxo.bean.PagingBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class AnchorListViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Holds the latest page from getAnchorList; each call replaces the value rather than
     * appending, so observers must accumulate pages themselves.
     */
    val anchorList = MutableLiveData<PagingBean<AnchorBean>>()

    val anchorIncomeList = MutableLiveData<PagingBean<AnchorBean>>()

    /**
     * 根据机构ID获取主播列表
     * @param orgId 机构ID
     * @param page 第几页
     * @param limit 每页数据条目
     */
    fun getAnchorList(orgId: String, page: Int, limit: Int) {
        // viewModelScope cancels this request when the ViewModel is cleared.
        viewModelScope.launch {
            // The request lambda runs with the ApiService as its receiver
            launchFlow(isShowLoading = true) {
                getAnchorList(orgId, page, limit)
            }.next {
                // postValue works from any thread; rapid successive posts deliver only the last
                // value.
                anchorList.postValue(it.data)
            }
        }
    }

    /**
     * 对应机构的开播数据
     */
    fun getAnchorIncomeList(orgId: String, page: Int, limit: Int, billType: Int, billTimeStr: String) {
        viewModelScope.launch {
            launchFlow(isShowLoading = true) {
                getAnchorIncomeList(orgId, page, limit, billType, billTimeStr)
            }.next {
                anchorIncomeList.postValue(it.data)
            }
        }
    }
}
