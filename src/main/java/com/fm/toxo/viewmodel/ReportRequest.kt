/*
 * Wraps a user id and report text in a ReportedBody and submits it to the service.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.ReportedBody
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.reportRequest(uid: String, content: String): BaseResponse<Boolean> {
    return report(ReportedBody(uid, content))
}
