/*
 * Shows the loading dialog when collection starts, before the bind-phone request is sent.
 */
package com.fm.toxo.viewmodel

/**
 * 绑定手机开始操作
 */
fun LoginViewModel.onBindPhoneStart() {
    postLoadingDialog(true)
}
