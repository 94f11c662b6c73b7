/*
 * Provides two styled Compose text inputs that draw white text on a transparent background with a
 * translucent white outline, and both force the keyboard's action key to Done. The caller owns the
 * text: each field only shows value and reports edits through onValueChange, so the caller must
 * pass the new string back in. The plain variant keeps its label style in remembered state that
 * focus changes rewrite. The outlined variant tracks focus only to decide whether its label
 * appears at all.
 */
package com.evrolio.lite.base.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The label style depends on both focus and emptiness. For example, an empty unfocused field
 * starts with a 16sp bold label, focusing it switches to 12sp normal weight, and leaving it with
 * text keeps 12sp.
 */
@Composable
fun EvroLioLiteInputTextField(
    modifier: Modifier = Modifier,
    value: String,
    labelValue: String,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {
    // Base label style; the initial label style and every focus-driven style are derived from it
    // by copy.
    val normalTextStyle = TextStyle(
        color = Color.White.copy(alpha = 0.6F),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )

    // Label starts large and bold while the field is empty
    val focusedLabelStyle = remember {
        // remember has no key, so this initial size and weight are computed from value only on
        // first composition. After that only focus changes update the style, so text set by the
        // caller while unfocused leaves the old label size in place.
        mutableStateOf(
            value = normalTextStyle.copy(
                fontSize = if (value.isEmpty()) 16.sp else 12.sp,
                fontWeight = if (value.isEmpty()) FontWeight.Bold else FontWeight.Normal
            )
        )
    }

    // The border is drawn by the modifier on an 8dp rounded shape, while container and indicator
    // colours are transparent so the default filled look does not show.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 58.dp)
            .border(
                BorderStroke(1.dp, Color.White.copy(alpha = 0.6F)),
                RoundedCornerShape(8.dp)
            )
            .background(Color.Transparent)
            .onFocusChanged {
                if (it.isFocused) {
                    focusedLabelStyle.value = normalTextStyle
                } else {
                    // Only fontSize is overridden, so after any blur the weight stays normal even
                    // when the field is empty. value here is the one captured when this modifier
                    // was last composed.
                    focusedLabelStyle.value = normalTextStyle.copy(
                        fontSize = if (value.isEmpty()) 16.sp else 12.sp
                    )
                }
            },
        readOnly = readOnly,
        textStyle = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700
        ),
        label = {
            Text(text = labelValue, style = focusedLabelStyle.value)
        },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions.copy(
            imeAction = ImeAction.Done
        ),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

@Composable
fun EvroLioLiteInputOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String = "",
    singleLine: Boolean = true,
    minLines: Int = 5,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {
    // Remembered focus flag, written by onFocusChanged and read by the label lambda, so the label
    // recomposes when focus moves.
    val isFocused = remember { mutableStateOf(false) }
    // As in the plain variant, any imeAction the caller passes in keyboardOptions is replaced by
    // Done, while the other keyboard options pass through unchanged.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().onFocusChanged { focusState -> isFocused.value = focusState.isFocused },
        textStyle = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700
        ),
        label = {
            // Shown only while the field is empty and not focused
            if (value.isEmpty() && !isFocused.value) {
                // Because the label is removed once the field is focused or filled, it acts as a
                // placeholder and never floats above the text.
                Text(
                    text = label,
                    color = Color.White.copy(alpha = 0.6F),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start
                )
            }
        },
        keyboardOptions = keyboardOptions.copy(
            imeAction = ImeAction.Done
        ),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        minLines = minLines,
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = Color.White,
            focusedBorderColor = Color.White.copy(alpha = 0.6F),
            unfocusedBorderColor = Color.White.copy(alpha = 0.6F)
        )
    )
}
