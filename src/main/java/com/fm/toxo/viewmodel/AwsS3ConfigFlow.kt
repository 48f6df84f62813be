/*
 * Wraps a Boolean flow so that each value it emits leads to an S3 config fetch, and the fetched
 * bean goes on to the collector.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.AwsS3ConfigBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AwsS3 配置流
 */
class AwsS3ConfigFlow(
    private val source: Flow<Boolean>,
    private val viewModel: LoginViewModel
) : Flow<AwsS3ConfigBean?> {
    /**
     * Nothing runs until collect is called, and each call collects the source again from the
     * start.
     */
    override suspend fun collect(collector: FlowCollector<AwsS3ConfigBean?>) {
        /* flow getAwsS3Config transform */
        source.collect(AwsS3ConfigTransformCollector(collector, viewModel))
    }
}
