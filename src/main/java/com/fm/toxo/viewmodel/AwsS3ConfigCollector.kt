/*
 * Logs every config bean that reaches the end of the bind-phone chain and posts only the non-null
 * ones to the view model's awsS3Config.
 */
package com.fm.toxo.viewmodel

import android.util.Log
import com.fm.toxo.bean.AwsS3ConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class AwsS3ConfigCollector(private val viewModel: LoginViewModel) : FlowCollector<AwsS3ConfigBean?> {
        override suspend fun emit(bean: AwsS3ConfigBean?) {
            Log.d(viewModel.TAG, "collect $bean")
            bean?.let { viewModel.awsS3Config.postValue(it) }
        }
    }
