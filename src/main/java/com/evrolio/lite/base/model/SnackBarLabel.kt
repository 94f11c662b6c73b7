/*
 * The snackbar compares these names, and only SUCCESS turns it green.
 */
package com.evrolio.lite.base.model

enum class SnackBarLabel {
    ERROR,
    SUCCESS
}
