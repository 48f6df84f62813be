package com.fm.toxo.viewmodel

import com.fm.toxo.bean.AwsS3ConfigBean
import com.fm.toxo.bean.LoginBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect runs the upstream again and passes its items through
 * LoginAwsS3Mapper.
 */
class LoginViewModelLoginMap(private val upstream: Flow<LoginBean>, private val model: LoginViewModel) :
    Flow<AwsS3ConfigBean?> {
    override suspend fun collect(collector: FlowCollector<AwsS3ConfigBean?>) {
        upstream.collect(LoginAwsS3Mapper(collector, model))
    }
}
