/*
 * Hides the loading dialog when the login flow completes; the error is ignored.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.AwsS3ConfigBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginViewModel.onLoginCompletion(collector: FlowCollector<AwsS3ConfigBean?>, e: Throwable?) {
    postLoadingDialog(false)
}
