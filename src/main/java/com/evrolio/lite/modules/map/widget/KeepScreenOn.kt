/*
 * A DisposableEffect adds FLAG_KEEP_SCREEN_ON on entry, and its onDispose clears the flag again.
 */
package com.evrolio.lite.modules.map.widget

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Keeps the activity's window awake while this is in composition.
 */
@Composable
fun KeepScreenOn() {
    val activity = LocalContext.current as? Activity
    // Keyed on activity, so a changed activity is disposed first, which clears the old window; a
    // context that is not an Activity does nothing.
    DisposableEffect(activity) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
