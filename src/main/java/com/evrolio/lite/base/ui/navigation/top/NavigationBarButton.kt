/*
 * Models the buttons a top navigation bar can show as a closed set of variants. Each variant
 * carries a test tag, an accessibility description, an enabled flag and a click handler, plus one
 * kind of content: a vector icon, a painter or styled text. Companion factories turn a bare click
 * handler into common ready-made icon buttons.
 */
package com.evrolio.lite.base.ui.navigation.top

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Subclasses override every property and also pass the same values to this constructor, so reads
 * always resolve to the subclass's fields.
 */
sealed class NavigationBarButton(
    open val testTag: String,
    open val description: String,
    open val enabled: Boolean = true,
    open val onClick: () -> Unit
) {
    companion object {
        /**
         * Takes the caller's click handler and returns an arrow button; shares its tag and
         * description with back, so tests cannot tell the two apart.
         */
        val leftArrow: (() -> Unit) -> NavigationBarButton = { onClick ->
            NavigationBarButton.Icon(
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                testTag = "NAVIGATION_BACK_BUTTON",
                description = "back",
            ) {
                // Wrapping the handler in a fresh lambda means two buttons built from the same
                // handler are not equal as data classes.
                onClick()
            }
        }
        val close: (() -> Unit) -> NavigationBarButton = { onClick ->
            NavigationBarButton.Icon(
                icon = Icons.Default.Close,
                testTag = "NAVIGATION_CLOSE_BUTTON",
                description = "close",
            ) {
                onClick()
            }
        }
        /**
         * Differs from leftArrow only in using the chevron icon.
         */
        val back: (() -> Unit) -> NavigationBarButton = { onClick ->
            NavigationBarButton.Icon(
                icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                testTag = "NAVIGATION_BACK_BUTTON",
                description = "back",
            ) {
                onClick()
            }
        }
    }

    data class Icon(
        val icon: ImageVector,
        override val testTag: String,
        override val description: String,
        override val enabled: Boolean = true,
        override val onClick: () -> Unit,
    ) : NavigationBarButton(testTag, description, enabled, onClick)

    data class IconPainter(
        val icon: Painter,
        override val testTag: String,
        override val description: String,
        override val enabled: Boolean = true,
        override val onClick: () -> Unit,
    ) : NavigationBarButton(testTag, description, enabled, onClick)

    /**
     * Defaults to white 14sp normal-weight text; onClick is last, so trailing-lambda syntax works.
     */
    data class Text(
        val text: String,
        val textColor: Color = Color.White,
        val fontSize: TextUnit = 14.sp,
        val fontWeight: FontWeight = FontWeight.Normal,
        override val testTag: String,
        override val description: String,
        override val enabled: Boolean = true,
        override val onClick: () -> Unit,
    ) : NavigationBarButton(testTag, description, enabled, onClick)
}
