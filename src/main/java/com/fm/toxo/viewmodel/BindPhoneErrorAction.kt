/*
 * Handles a bind-phone chain failure by printing the throwable and its stack trace.
 */
package com.fm.toxo.viewmodel

/**
 * 绑定手机错误操作
 */
fun LoginViewModel.onBindPhoneError(e: Throwable) {
    println("catch-> $e")
    e.printStackTrace()
}
