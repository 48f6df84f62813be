/*
 * Hides the loading dialog once the bind-phone chain finishes, whether it ends normally or with an
 * error.
 */
package com.fm.toxo.viewmodel

/**
 * 绑定手机完成操作
 */
fun LoginViewModel.onBindPhoneCompletion() {
    postLoadingDialog(false)
}
