/*
 * Runs the login request; on code 0 it saves the login info before emitting the LoginBean to the
 * collector, and other codes post a failure carrying the server message.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.LoginBean
import com.fm.toxo.bean.body.LoginBody
import com.fm.toxo.http.BaseResponse
import com.fm.toxo.http.apiService
import kotlinx.coroutines.flow.FlowCollector

// 执行登录请求
suspend fun LoginViewModel.loginCall(
    collector: FlowCollector<LoginBean>,
    loginBody: LoginBody
) {
    val response: BaseResponse<LoginBean> = apiService.login(loginBody)
    if (response.code != 0) {
        failed.postValue(FailedBean(response.code, response.message))
    } else {
        // 保存登录信息
        saveLoginInfo(response.data!!)
        collector.emit(response.data!!)
    }
}
