/*
 * Fetches the gift list, sends a gift and runs a pre-consumption check, passing each reply to
 * observers through LiveData. Each method starts a coroutine in viewModelScope, runs its call
 * inside launchFlow and reads code, message and data in next; the giving and check calls post data
 * only on code 0.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.bean.body.GiftGivingBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import javax.inject.Inject
import kotlinx.coroutines.launch

class GiftViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Posted by getGiftList with the reply's data, whatever code the reply carries.
     */
    val giftList = MutableLiveData<ArrayList<GiftBean>>()
    val giftGiving = MutableLiveData<Boolean>()
    val checkConsumption = MutableLiveData<CheckBeforeBody>()

    /**
     * 获取礼物列表
     */
    fun getGiftList() {
        viewModelScope.launch {
            launchFlow { getGiftList(2) }.next {
                giftList.postValue(data)
            }
        }
    }

    /**
     * 礼物赠送
     */
    fun giftGiving(body: GiftGivingBody) {
        viewModelScope.launch {
            launchFlow { giftGiving(body) }.next {
                // Code 0 is success; any other code sends a FailedBean with the reply's message to
                // the inherited failed LiveData.
                when (code) {
                    0 -> {
                        giftGiving.postValue(data)

                    }

                    else -> failed.postValue(FailedBean(code, message))
                }
            }
        }
    }

    /**
     * 检查消耗前
     */
    fun checkConsumption(body: CheckBeforeBody) {
        viewModelScope.launch {
            // Same code handling as giftGiving.
            launchFlow { checkBefore(body) }.next {
                when (code) {
                    0 -> {
                        checkConsumption.postValue(data)

                    }

                    else -> failed.postValue(FailedBean(code, message))
                }
            }
        }
    }
}
