/*
 * Plays a Lottie animation from a raw resource in an endless loop, recolored with one color. The
 * composition loads from the resource, its progress is animated as state, and both go to
 * LottieAnimation together with a dynamic color property.
 */
package com.evvovik.flowtime.core.design.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun LottieImage(
    modifier: Modifier = Modifier,
    @RawRes
    rawResId: Int,
    color: Color,
) {
    // The "**" key path matches every layer, so this single COLOR override recolors the whole
    // animation.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = color.toArgb(),
            keyPath = arrayOf(
                "**"
            )
        ),
    )
    // composition.value stays null until the raw resource has been parsed.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(rawResId)
    )
    // Setting restartOnPlay to false keeps progress from jumping back to the start when playback
    // resumes.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        restartOnPlay = false,
        iterations = LottieConstants.IterateForever
    )
    // Crop scales the animation to cover the modifier's bounds and cuts off whatever overflows.
    LottieAnimation(
        contentScale = ContentScale.Crop,
        modifier = modifier,
        composition = composition.value,
        progress = { progress },
        dynamicProperties = dynamicProperties,
    )
}
