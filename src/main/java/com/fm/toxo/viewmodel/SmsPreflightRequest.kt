/*
 * Requests SMS preflight data for an action, phone number and area code, returning the response
 * unprocessed.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.SmsPreflightBean
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun requestSmsPreflight(
    service: ApiService,
    action: String,
    phone: String,
    areaCode: String
): BaseResponse<SmsPreflightBean> {
    return service.getSmsPreflight(action, phone, areaCode)
}
