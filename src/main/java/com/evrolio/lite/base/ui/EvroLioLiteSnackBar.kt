package com.evrolio.lite.base.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.base.theme.green
import com.evrolio.lite.base.theme.themeRed
import kotlinx.coroutines.delay

/**
 * Snackbar styled by its action label (SnackBarLabel.name): SUCCESS is green, ERROR red. The label
 * is not drawn as a button. showSnackbar with a label waits until dismissed, so the snackbar
 * dismisses itself after 3 s, or on a tap.
 */
@Composable
fun EvroLioLiteSnackBar(
    hostState: SnackbarHostState,
    message: String,
    actionLabel: String?,
) {
    LaunchedEffect(message, actionLabel) {
        delay(3000)
        hostState.currentSnackbarData?.dismiss()
    }
    Snackbar(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { hostState.currentSnackbarData?.dismiss() },
        shape = RoundedCornerShape(8.dp),
        containerColor = if (actionLabel == SnackBarLabel.SUCCESS.name) green else themeRed,
        contentColor = Color.White,
    ) {
        Text(text = message, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}
