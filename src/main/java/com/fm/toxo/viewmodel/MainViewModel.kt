/*
 * Runs four network calls whose results reach observers through LiveData. Each call starts on
 * viewModelScope, wraps a request in launchFlow and posts the response data in next. getUserInfo
 * also stores the result in the shared UserInfoManage holder and broadcasts it on the
 * "refresh_user_info" bus.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.SystemInfoBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import com.fm.toxo.utils.AWSUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Filled by refreshUser for any uid, while userInfo holds only the stored user's own refresh.
     */
    val user = MutableLiveData<UserInfoBean>()
    val userInfo = MutableLiveData<UserInfoBean>()

    internal val heartbeat = MutableLiveData<Boolean>()
    val systemInfo = MutableLiveData<SystemInfoBean>()

    fun heartbeat() {
        viewModelScope.launch {
            launchFlow { heartbeat() }.next {
                heartbeat.postValue(it.data)
            }
        }
    }

    fun refreshUser(uid: String) {
        viewModelScope.launch {
            launchFlow { getUserInfo(uid) }.next {
                user.postValue(it.data)
            }
        }
    }

    fun getUserInfo() {
        // The id is read before launching, and the stored user must exist, because uid!! throws on
        // a null id.
        val uid = UserInfoManage.userInfoBean?.id
        viewModelScope.launch {
            launchFlow { getUserInfo(uid!!) }.next {
                // Only code 0 updates the holder, the LiveData and the bus, and other codes change
                // nothing.
                if (it.code == 0) {
                    UserInfoManage.userInfoBean = it.data
                    userInfo.postValue(it.data)
                    //发送通知用户信息更新
                    LiveEventBus.get("refresh_user_info", UserInfoBean::class.java).post(it.data)
                }
            }
        }
    }

    fun systemInfo() {
        viewModelScope.launch {
            launchFlow { systemInfo() }.next {
                try {
                    // Avatars are replaced on the response object before posting, so observers get
                    // resolved URLs; safe calls skip a null data or user.
                    it.data?.officialUser?.avatar =
                        AWSUtils.getUrl(it.data?.officialUser?.avatar)
                    it.data?.systemUser?.avatar =
                        AWSUtils.getUrl(it.data?.systemUser?.avatar)
                    systemInfo.postValue(it.data)
                } catch (e: Exception) {
                }
            }
        }
    }
}
