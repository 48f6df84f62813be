/*
 * Loads the whole country list, with no paging, through launchFlow with a loading indicator, and
 * publishes the response's data on countryList.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.CountryBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch

class CountryListViewModel @Inject constructor() : BaseViewModel() {
    val countryList: MutableLiveData<ArrayList<CountryBean>> = MutableLiveData()


    fun getCountryList() {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.getCountryList()
            }.next {
                // postValue hands the value to the main thread; if several values are posted
                // before it runs, observers see only the latest.
                countryList.postValue(it.data)
            }
        }
    }
}
