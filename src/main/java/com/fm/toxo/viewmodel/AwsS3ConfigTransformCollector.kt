/*
 * Turns each Boolean from the source into an S3 config request, then caches and forwards the
 * result only when the response succeeds with data.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.base.BaseApplication
import com.fm.toxo.bean.AwsS3ConfigBean
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.http.apiService
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * AwsS3 配置转换收集器
 */
internal class AwsS3ConfigTransformCollector(
    private val downstream: FlowCollector<AwsS3ConfigBean?>,
    private val viewModel: LoginViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted Boolean is never read, so any emission starts the request.
        val baseResponse = apiService.getAwsS3Config()
        // Code 0 with null data, or any non-zero code, posts a failure and returns without
        // emitting, so downstream only ever receives non-null beans.
        when (baseResponse.code) {
            0 -> {
                if (baseResponse.data == null) {
                    viewModel.failed.postValue(FailedBean(baseResponse.code, baseResponse.message))
                    return
                }
            }
            else -> {
                viewModel.failed.postValue(FailedBean(baseResponse.code, baseResponse.message))
                return
            }
        }
        // The config is cached as JSON before it is forwarded, so the stored copy is written even
        // if downstream throws.
        SharedPreferencesUtils.putString(BaseApplication.context, "aws_s3_config", GsonUtils.toJson(baseResponse.data))
        downstream.emit(baseResponse.data)
    }
}
