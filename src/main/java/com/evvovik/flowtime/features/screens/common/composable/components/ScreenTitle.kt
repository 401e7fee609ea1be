/*
 * Shows a screen heading in the largeTitle style, recoloured with the theme's primary colour and
 * set to 30sp whatever size the style itself carries.
 */
package com.evvovik.flowtime.features.screens.common.composable.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.evvovik.flowtime.core.design.theme.largeTitle

@Composable
fun ScreenTitle(text: String) {
    Text(
        text = text,
        style = largeTitle.copy(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 30.sp
        )
    )
}
