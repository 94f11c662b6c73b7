package com.evrolio.lite.base.model

import androidx.annotation.Keep

/**
 * One snackbar message and its kind; an empty message shows nothing.
 */
@Keep
data class SnackBarModel(
    val message: String = "",
    val actionLabel: SnackBarLabel = SnackBarLabel.ERROR
)
