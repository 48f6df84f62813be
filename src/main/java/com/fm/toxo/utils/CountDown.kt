/*
 * Runs a countdown on the activity's lifecycleScope, so it is cancelled when the activity is
 * destroyed; end runs on finish or cancellation.
 */
package com.fm.toxo.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/*
    倒计时
*/
fun FragmentActivity.countDown(
    time: Int = 60,
    start: (scope: CoroutineScope) -> Unit,
    end: () -> Unit,
    next: (time: Int) -> Unit
) {
    lifecycleScope.launch {
        flow {
            // Each value comes after a one-second delay, so time 60 yields 61 values, 60 down to
            // 0, over about 61 seconds.
            for (i in time downTo 0) {
                delay(1000L)
                emit(i)
            }
        }
            .onStart { start(this@launch) }
            .onCompletion { end() }
            .catch { }
            .collect { next(it) }
    }
}
