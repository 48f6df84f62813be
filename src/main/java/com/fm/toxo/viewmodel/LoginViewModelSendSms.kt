/*
 * Forwards the body to ApiService.sendSms, returning its response unchanged.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.SendSmsBody
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.sendSmsCall(body: SendSmsBody): BaseResponse<Any?> = sendSms(body)
