/*
 * Passes each non-null raw string to onData and restarts a five-second timer that calls onTimeout
 * unless another string arrives first; null input leaves the timer running, and stop cancels it.
 */
package com.evrolio.lite.rtk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GGAHandler(
    private val scope: CoroutineScope,
    private val onData: (String) -> Unit,
    private val onTimeout: () -> Unit
) {
    private var job: Job? = null

    fun onGGAUpdate(raw: String?) {
        if (raw != null) {
            onData(raw)

            // Cancelling the old timer keeps only one timeout pending, so each update pushes the
            // deadline five seconds further out.
            job?.cancel()
            job = scope.launch {
                delay(5_000)
                onTimeout()
            }
        }
    }

    fun stop() {
        job?.cancel()
    }
}
