/*
 * Wraps ApiService calls in a cold Flow whose loading indicators are driven through the
 * BaseViewModel. launchFlow posts the loading state and any dialog or layout loading at once, runs
 * the request on Dispatchers.IO, and on completion clears those flags and reposts them. Failures
 * are passed to catchException and rethrown. next collects responses and broadcasts a
 * token-invalid event when the code is -2.
 */
package com.fm.toxo.http

import android.text.TextUtils
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.LoadingStateBean
import com.fm.toxo.http.exception.ExceptionHandle
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

fun catchException(vm: BaseViewModel, e: Throwable, isToastError: Boolean): Throwable {
    e.printStackTrace()
    when (e) {
        is CancellationException -> {
            return e
        }
    }
    val message = ExceptionHandle.handleException(e)
    if (isToastError) {
        if (!TextUtils.isEmpty(message)) {
        }
    }
    return e
}

/**
 * Defaults cascade, so setting one flag turns on later ones. For example, showLoading = true alone
 * enables showDialogLoading, and isPage = true enables showLayoutLoading.
 */
suspend fun <T> BaseViewModel.launchFlow(
    loadingMsg: String = "加载中...",
    isShowError: Boolean = true,
    isUploadError: Boolean = isShowError,
    isToastError: Boolean = isUploadError,
    showLoading: Boolean = false,
    isShowLoading: Boolean = showLoading,
    loadingDialog: Boolean = isShowLoading,
    isLoading: Boolean = loadingDialog,
    isGlobeDialog: Boolean = isLoading,
    showDialogLoading: Boolean = isGlobeDialog,
    isPage: Boolean = false,
    showLayoutLoading: Boolean = isPage,
    requestBlock: suspend ApiService.(apiService: ApiService) -> BaseResponse<T>
): Flow<BaseResponse<T>> {
    val loadingState = LoadingStateBean(loadingMsg, isToastError, showDialogLoading, showLayoutLoading)
    postLoadingState(loadingState)
    if (showDialogLoading) {
        postLoadingDialog(true)
    }
    if (showLayoutLoading) {
        postLayoutLoading(true)
    }
    // Loading is posted when launchFlow is called, but the request runs only once the flow is
    // collected; the indicators clear only after that collection ends.
    return flow { emit(requestBlock(apiService, apiService)) }
            .flowOn(Dispatchers.IO)
            .onCompletion {
                // The same loadingState instance is mutated and reposted, so observers see it end
                // with both loading flags false.
                loadingState.showDialogLoading = false
                loadingState.showLayoutLoading = false
                postLoadingState(loadingState)
                if (showDialogLoading) {
                    postLoadingDialog(false)
                }
                if (showLayoutLoading) {
                    postLayoutLoading(false)
                }
                if (it != null) {
                    // A cancellation comes back from catchException unchanged, so it still
                    // propagates as a cancellation.
                    throw catchException(this@launchFlow, it, isToastError)
                }
            }
}

suspend fun <T> Flow<T>.next(block: suspend T.(value: T) -> Unit) {
    this.catch { cause ->  }
        .collect {
            block(it, it)
            // The code check runs after block, so block always sees the response before any token
            // event is posted.
            if (((it as BaseResponse<T>).code) == -2) {
                LiveEventBus.get("key_token_invalid", Boolean::class.java).post(true)
            }
        }
}

fun <T> Flow<T>.onError(block: (cause: Throwable) -> Unit): Flow<T> = catch {
    block(it)
}
