/*
 * Effect result whose dispose does nothing, so no cleanup runs.
 */
package com.evrolio.lite.modules.account

import androidx.compose.runtime.DisposableEffectResult

class AccountScreenDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
