/*
 * Chains the AWS S3 configuration fetch onto the login flow: each LoginBean received triggers a
 * config request, ignoring the bean itself, and on success the data is saved as JSON and forwarded
 * downstream.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.base.BaseApplication
import com.fm.toxo.bean.AwsS3ConfigBean
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.LoginBean
import com.fm.toxo.http.BaseResponse
import com.fm.toxo.http.apiService
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import kotlinx.coroutines.flow.FlowCollector

class LoginAwsS3Mapper(
    private val downstream: FlowCollector<AwsS3ConfigBean?>,
    private val viewModel: LoginViewModel
) : FlowCollector<LoginBean> {
    override suspend fun emit(value: LoginBean) {
        val response: BaseResponse<AwsS3ConfigBean> = apiService.getAwsS3Config()
        // A nonzero code or missing data both count as failure, so downstream never receives null
        // from here.
        if (response.code != 0 || response.data == null) {
            viewModel.failed.postValue(FailedBean(response.code, response.message))
            return
        }
        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "aws_s3_config",
            GsonUtils.toJson(response.data)
        )
        downstream.emit(response.data)
    }
}
