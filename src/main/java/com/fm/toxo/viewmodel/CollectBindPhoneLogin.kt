/*
 * Chains phone binding and the S3 config fetch into one flow, with the loading dialog and error
 * handling around it.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.BindPhoneBody
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun LoginViewModel.collectBindPhoneLogin(bindPhoneBody: BindPhoneBody) {
    val bindPhoneFlow = flow<Boolean> { emitBindPhoneLogin(this@collectBindPhoneLogin, bindPhoneBody) }

    // onCompletion comes before catch, so it sees failures and still hides the dialog; catch only
    // handles upstream errors, not ones thrown inside AwsS3ConfigCollector.
    AwsS3ConfigFlow(bindPhoneFlow, this@collectBindPhoneLogin)
        .onStart { onBindPhoneStart() }
        .onCompletion { onBindPhoneCompletion() }
        .catch { e -> onBindPhoneError(e) }
        .collect(AwsS3ConfigCollector(this@collectBindPhoneLogin))
}
