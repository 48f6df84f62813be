/*
 * Forwards to ApiService.systemInfo, returning its response unchanged.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.SystemInfoBean
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.systemInfoCall(): BaseResponse<SystemInfoBean> = systemInfo()
