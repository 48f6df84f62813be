/*
 * Runs the login request as a cold flow whose LoginBean is mapped by LoginViewModelLoginMap and
 * delivered to LoginResultCollector.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.LoginBody

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun loginFlow(loginBody: LoginBody, model: LoginViewModel) {
    // onCompletion sits above catch, so onLoginCompletion sees any upstream failure before
    // onLoginError handles it.
    LoginViewModelLoginMap(flow { model.loginCall(this, loginBody) }, model = model)
        .onStart { model.onLoginStart(this) }
        .onCompletion { model.onLoginCompletion(this, it) }
        .catch { onLoginError(this, it) }
        .collect(LoginResultCollector(model))
}
