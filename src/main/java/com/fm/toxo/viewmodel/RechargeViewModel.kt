/*
 * Loads the VIP and coin recharge lists for observers: each fetch launches launchFlow in
 * viewModelScope and posts the response data into its LiveData, so callers start a fetch and
 * observe the matching field.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.bean.RechargeCoinsBean
import com.fm.toxo.bean.RechargeVipBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *description: 金币和vip列表
 */
class RechargeViewModel @Inject constructor() : GooglePlayViewModel() {
    val rechargeVip = MutableLiveData<List<RechargeVipBean>>()

    val rechargeCoins = MutableLiveData<List<RechargeCoinsBean>>()

    fun getRechargeVipList() {
        viewModelScope.launch {
            launchFlow{getRechargeVipList(2)}.next {
                rechargeVip.postValue(it.data)
            }
        }
    }

    fun getRechargeCoinsList(showDialogLoading:Boolean = false) {
        viewModelScope.launch {
            // The VIP fetch leaves isShowLoading at launchFlow's default; here the caller chooses,
            // false if omitted.
            launchFlow(isShowLoading = showDialogLoading){getRechargeCoinsList(2)}.next {
                rechargeCoins.postValue(it.data)
            }
        }
    }
}
