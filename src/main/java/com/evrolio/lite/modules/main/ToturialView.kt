/*
 * Shows a full-screen tutorial that steps through seven images, one per tap, and calls onClick
 * once the last image is tapped. The current index lives in remembered Compose state, so it
 * survives recomposition and each tap either advances it or finishes.
 */
package com.evrolio.lite.modules.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.evrolio.lite.R

@Composable
fun ToturialView(
    onClick: () -> Unit
) {
    val list = listOf(
        R.mipmap.image_toturial_1,
        R.mipmap.image_toturial_2,
        R.mipmap.image_toturial_3,
        R.mipmap.image_toturial_4,
        R.mipmap.image_toturial_5,
        R.mipmap.image_toturial_6,
        R.mipmap.image_toturial_7
    )
    // Starts at 0. remember is not saveable, so a configuration change restarts the tutorial at
    // the first image.
    val state = remember { mutableIntStateOf(0) }
    // Taps move the index from 0 up to 6. A tap at index 6, which is lastIndex, calls onClick and
    // leaves the index at 6, so every later tap calls onClick again.
    val imageId = list[state.intValue]
    Box(
        modifier = Modifier.fillMaxSize().clickable {
            // Show the next image, or finish after the last one
            if (state.intValue < list.lastIndex)
                state.intValue = state.intValue + 1
            else onClick()
        },
        contentAlignment = Alignment.Center
    ) {
        // FillWidth scales each image to the screen width, and the Box centres it vertically.
        Image(
            painter = painterResource(imageId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )
    }
}
