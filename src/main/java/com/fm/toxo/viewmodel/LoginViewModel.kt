/*
 * Drives the login screen's network calls. Each public method starts a coroutine in
 * viewModelScope, runs one API request through launchFlow and passes the response to a handler,
 * mostly together with this ViewModel. The MutableLiveData fields are the outputs the screen
 * observes. A successful phone-binding login saves the token and user locally through
 * saveLoginInfo before it announces the user.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.AwsS3ConfigBean
import com.fm.toxo.bean.LoginBean
import com.fm.toxo.bean.SmsPreflightBean
import com.fm.toxo.bean.SystemInfoBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.BindPhoneBody
import com.fm.toxo.bean.body.LoginBody
import com.fm.toxo.bean.body.SendSmsBody
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * @description 登录界面的ViewModel
 */
class LoginViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Of these fields, only loginSuccess is assigned inside this class; the others are exposed for
     * the screen to observe.
     */
    val login = MutableLiveData<LoginBean>()
    val sendSms = MutableLiveData<Any>()
    val sendSmsFailed = MutableLiveData<Any>()
    val bindPhone = MutableLiveData<Any>()
    val systemInfo = MutableLiveData<SystemInfoBean>()
    val awsS3Config = MutableLiveData<AwsS3ConfigBean>()
    val loginSuccess = MutableLiveData<UserInfoBean>()
    val smsPreflight = MutableLiveData<SmsPreflightBean>()

    /**
     * 登录
     */
    fun login(loginBody: LoginBody) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
        // loginFlow does the work, with this ViewModel passed as its target.
        viewModelScope.launch {
            loginFlow(loginBody, this@LoginViewModel)
        }
    }

    /**
     * 缓存token信息
     */
    fun saveLoginInfo(loginBean: LoginBean) {
        //缓存当前信息
        UserInfoManage.userInfoBean = loginBean.user
        // A non-null user is required: a null user throws here, after UserInfoManage has already
        // been set to null on the line above.
        val user = loginBean.user!!
        // Each value is stored in SharedPreferences under its own key, and the whole user is also
        // written as Gson JSON under "userinfo".
        SharedPreferencesUtils.putString(BaseApplication.context, "uid", user.id)
        SharedPreferencesUtils.putString(BaseApplication.context, "token", loginBean.token)
        SharedPreferencesUtils.putString(BaseApplication.context, "jigou_token", loginBean.jigouToken)
        SharedPreferencesUtils.putString(BaseApplication.context, "rongyun_token", loginBean.rongyunToken)
        SharedPreferencesUtils.putString(BaseApplication.context, "userinfo", GsonUtils.toJson(loginBean.user))
    }

    fun sendSms(sendSmsBody: SendSmsBody) {
        viewModelScope.launch {
            // showLoading = true is passed here and on every request below, while systemInfo is
            // the one call that leaves it out.
            launchFlow(showLoading = true) {
                it.sendSms(sendSmsBody)
            }.next {
                // Inside next, this is the response object, which is handed on with the ViewModel
                // to handleSendSmsResult.
                handleSendSmsResult(this, this@LoginViewModel)
            }
        }
    }

    fun systemInfo() {
        viewModelScope.launch {
            launchFlow {
                it.systemInfo()
            }.next {
                handleSystemInfoResult(this, this@LoginViewModel)
            }
        }
    }

    fun getAwsS3Config() {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.getAwsS3Config()
            }.next {
                handleAwsS3ConfigResponse(this)
            }
        }
    }

    fun sendBindPhoneSms(sendSmsBody: SendSmsBody) {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.sendBindPhoneSms(sendSmsBody)
            }.next {
                handleBindPhoneSmsResult(this, this@LoginViewModel)
            }
        }
    }

    fun bindPhone(bindPhoneBody: BindPhoneBody) {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.bindPhone(bindPhoneBody)
            }.next {
                // The original request body is passed along with the response, unlike the other
                // handlers, which get the ViewModel or nothing extra.
                handleBindPhoneResponse(this, bindPhoneBody)
            }
        }
    }

    fun bindPhoneLogin(bindPhoneBody: BindPhoneBody) {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.bindPhoneLogin(bindPhoneBody)
            }.next {
                // The token and user are saved before loginSuccess is set, so observers that react
                // to it already find the stored login; data!! throws if the response carries no
                // data.
                saveLoginInfo(data!!)
                loginSuccess.value = data?.user
            }
        }
    }

    /**
     * action, phone and areaCode are forwarded unchanged to the preflight request.
     */
    fun getSmsPreflight(action: String, phone: String, areaCode: String) {
        viewModelScope.launch {
            launchFlow(showLoading = true) {
                it.getSmsPreflight(action, phone, areaCode)
            }.next {
                handleSmsPreflightResponse(this)
            }
        }
    }
}
