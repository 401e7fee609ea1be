/*
 * Shows a full-screen loading indicator. It fills the available space with the theme's primary
 * container color and centers a looping 120 dp animation, tinted with the theme's primary color.
 */
package com.evvovik.flowtime.core.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evvovik.flowtime.core.design.R

@Composable
fun LoadingView(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        // Uses a fresh Modifier, so the caller's modifier affects only the outer Box and never the
        // animation's size or position.
        LottieImage(
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.Center),
            rawResId = R.raw.loading,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
