/*
 * Shows the loading dialog when the login flow starts.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.AwsS3ConfigBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginViewModel.onLoginStart(collector: FlowCollector<AwsS3ConfigBean?>) {
    postLoadingDialog(true)
}
