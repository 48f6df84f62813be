/*
 * Fetches the AWS S3 configuration from the given service, returning the response unprocessed.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.AwsS3ConfigBean
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun fetchAwsS3Config(service: ApiService): BaseResponse<AwsS3ConfigBean> {
    return service.getAwsS3Config()
}
