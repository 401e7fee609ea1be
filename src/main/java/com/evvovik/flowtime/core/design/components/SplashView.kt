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
fun SplashView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        // The animation is pinned to 120 dp in the middle of the full-screen box, so the caller's
        // modifier only affects the outer container; color tints the animation with
        // the primary color.
        LottieImage(
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.Center),
            rawResId = R.raw.loading,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
