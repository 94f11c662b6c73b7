package com.evrolio.lite.base.widgets

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.view.WindowCompat

/**
 * Sets the status bar appearance of the activity's window: true gives dark icons for a light
 * background, false light icons for a dark one.
 */
@Composable
fun ChangeStatusBarColor(activity: Activity, isLightStatusBar: Boolean) {
    SideEffect {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = isLightStatusBar
    }
}
