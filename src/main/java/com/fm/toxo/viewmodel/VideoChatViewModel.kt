/*
 * Exposes video chat, follow, report, balance and album-unlock operations as a view model. Most
 * public methods start a coroutine, run a request through launchFlow and hand the response to a
 * result handler that receives this view model; the MutableLiveData fields are the channels
 * observers watch. The two quick-match methods instead build a single-emission flow that fetches a
 * partner, builds a call with them, and reports start, completion, errors and the final value
 * through separate hooks. Apart from postVideoChatState, all work runs in viewModelScope and is
 * cancelled when the view model is cleared.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.FollowBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.VideoChatBuildBean
import com.fm.toxo.bean.VideoChatTokenBean
import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.bean.body.VideoChatStateBody
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import io.rong.imkit.model.UiMessage
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Declared open so it can be subclassed; constructor injection needs no dependencies.
 */
open class VideoChatViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Nothing in this class writes these fields directly; each result handler below is passed this
     * view model, so updates can only arrive through those calls.
     */
    val report = MutableLiveData<Boolean>()
    val follow = MutableLiveData<Boolean>()
    val isFollow = MutableLiveData<FollowBean>()
    val cancelFollow = MutableLiveData<Boolean>()
    val videoChatState = MutableLiveData<Boolean>()
    val buildVideoChat = MutableLiveData<VideoChatBuildBean>()
    val videoChatToken = MutableLiveData<VideoChatTokenBean>()
    val userInfo = MutableLiveData<UserInfoBean>()
    val checkBalanceEnough = MutableLiveData<Boolean>()
    val checkConsumption = MutableLiveData<CheckBeforeBody>()
    val unlockMessageAlbum = MutableLiveData<UiMessage>()

    /**
     * 获取用户信息
     * @param[uid] 用户id
     */
    fun getUserInfo(uid: String) {
        viewModelScope.launch {
            launchFlow(
                requestBlock = {
                    getUserInfoRequest(uid)
                }
            ).next {
                getUserInfoResult(this@VideoChatViewModel)
            }
        }
    }

    fun getVideoChatToken(roomId: String) {
        viewModelScope.launch {
            launchFlow(
                requestBlock = {
                    getVideoChatTokenRequest(roomId)
                }
            ).next {
                getVideoChatTokenResult(this@VideoChatViewModel)
            }
        }
    }

    /**
     * 关注用户
     * @param[uid] 用户id
     */
    fun follow(uid: String) {
        viewModelScope.launch {
            launchFlow(
                requestBlock = {
                    followRequest(uid)
                }
            ).next {
                followResult(this@VideoChatViewModel)
            }
        }
    }

    /**
     * 取消关注用户
     * @param[uid] 用户id
     */
    fun cancelFollow(uid: String) {
        viewModelScope.launch {
            launchFlow(
                requestBlock = {
                    cancelFollowRequest(uid)
                }
            ).next {
                cancelFollowResult(this@VideoChatViewModel)
            }
        }
    }

    /**
     * 查询用户是否被本人关注
     * @param[uid] 用户id
     */
    fun isFollow(uid: String) {
        viewModelScope.launch {
            launchFlow(
                requestBlock = {
                    isFollowRequest(uid)
                }
            ).next {
                isFollowResult(this@VideoChatViewModel)
            }
        }
    }

    fun postVideoChatState(body: VideoChatStateBody) {
        // GlobalScope is used instead of viewModelScope, so the state post keeps running after the
        // view model is cleared, for example when the call screen closes; the opt-in marks the use
        // of this delicate API.
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            launchFlow(
                requestBlock = {
                    postVideoChatStateRequest(body)
                }
            ).next {
                postVideoChatStateResult(this@VideoChatViewModel)
            }
        }
    }

    fun report(uid: String, content: String) {
        viewModelScope.launch {
            launchFlow(
                requestBlock = {
                    reportRequest(uid, content)
                }
            ).next {
                reportResult(this@VideoChatViewModel)
            }
        }
    }

    fun checkBalanceEnough(roomId: String) {
        viewModelScope.launch {
            launchFlow(
                showLoading = true,
                requestBlock = {
                    checkBalanceEnoughRequest(roomId)
                }
            ).next {
                checkBalanceEnoughResult(this@VideoChatViewModel)
            }
        }
    }

    fun checkConsumption(body: CheckBeforeBody) {
        viewModelScope.launch {
            launchFlow(
                requestBlock = {
                    checkConsumptionRequest(body)
                }
            ).next {
                checkConsumptionResult(this@VideoChatViewModel)
            }
        }
    }

    fun unlockAlbum(albumId: String, uiMessage: UiMessage) {
        viewModelScope.launch {
            launchFlow(
                showLoading = true,
                requestBlock = {
                    unlockAlbumRequest(albumId)
                }
            ).next {
                // The caller's UiMessage is forwarded with the result, tying the unlock response
                // to that message.
                unlockAlbumResult(this@VideoChatViewModel, uiMessage)
            }
        }
    }

    fun buildVideoChat(body: VideoChatBuildBody) {
        viewModelScope.launch {
            // No launchFlow wrapper is used here; buildVideoChatWork is called directly inside the
            // coroutine.
            buildVideoChatWork(body, this@VideoChatViewModel)
        }
    }

    fun getQuickMatchMale() {
        // This captured mutable local is set in the first map step, so the second map and the
        // collector, which only receive the build response, can still reach the matched user; it
        // stays null if the source fails.
        var userInfo: UserInfoBean? = null
        val body = VideoChatBuildBody()
        // uid ends up null when no user bean is held or the bean has no id.
        body.uid = UserInfoManage.getUserInfoBean()?.id
        viewModelScope.launch {
            // The flow emits once, so each map step and the collector run at most once per call.
            flow {
                emit(quickMatchMaleSource(this@VideoChatViewModel))
            }
                .map {
                    userInfo = it
                    // ready4Call is set to 1 only after a match is found, just before the build
                    // request.
                    body.ready4Call = 1
                    buildVideoChatRequest(body, it)
                }
                .map {
                    buildVideoChatResult(userInfo, body, it)
                }
                .onStart {
                    // onStart runs before the source is called, so the start hook fires even if
                    // matching fails.
                    quickMatchMaleStart(this@VideoChatViewModel)
                }.onCompletion {
                    quickMatchMaleCompletion(this@VideoChatViewModel)
                }.catch {
                    quickMatchMaleError(it)
                }
                .collect {
                    quickMatchMaleCollector(this@VideoChatViewModel, userInfo, it)
                }

        }
    }


    /**
     * Follows the same chain as getQuickMatchMale, using the female source, hooks and collector.
     */
    fun getQuickMatchFemale() {
        var userInfo: UserInfoBean? = null
        val body = VideoChatBuildBody()
        body.uid = UserInfoManage.getUserInfoBean()?.id
        viewModelScope.launch {
            flow {
                emit(quickMatchFemaleSource(this@VideoChatViewModel))
            }
                .map {
                    userInfo = it
                    body.ready4Call = 1
                    buildVideoChatRequest(body, it)
                }
                .map {
                    buildVideoChatResult(userInfo, body, it)
                }
                .onStart {
                    quickMatchFemaleStart(this@VideoChatViewModel)
                }.onCompletion {
                    quickMatchFemaleCompletion(this@VideoChatViewModel)
                }.catch {
                    quickMatchFemaleError(it)
                }
                .collect {
                    quickMatchFemaleCollector(this@VideoChatViewModel, userInfo, it)
                }

        }
    }
}
