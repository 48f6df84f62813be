/*
 * Handles an AWS S3 configuration response for LoginViewModel: a nonzero code posts a failure,
 * otherwise the data is stored as JSON under "aws_s3_config" and then posted to awsS3Config.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.base.BaseApplication
import com.fm.toxo.bean.AwsS3ConfigBean
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.http.BaseResponse
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.SharedPreferencesUtils

suspend fun LoginViewModel.handleAwsS3ConfigResponse(response: BaseResponse<AwsS3ConfigBean>) {
    if (response.code != 0) {
        failed.postValue(FailedBean(response.code, "Aws S3 Config Failed"))
        return
    }
    SharedPreferencesUtils.putString(
        BaseApplication.context,
        "aws_s3_config",
        GsonUtils.toJson(response.data)
    )
    awsS3Config.postValue(response.data)
}
