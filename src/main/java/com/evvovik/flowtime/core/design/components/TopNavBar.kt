/*
 * A collapsible bar at the top of the screen that sets the device's media volume. The expanded
 * flag drives two animations, the arrow's rotation and the corner radius, and swaps the slider for
 * a spacer. The bar slides in only after an initial delay, and only while the caller's isVisible
 * lambda returns true. Every slider move is written straight to the music stream.
 */
package com.evvovik.flowtime.core.design.components

import android.content.Context
import android.media.AudioManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.design.extensions.noRippleClickable
import com.evvovik.flowtime.core.design.components.TopNavBarConstants.Padding
import com.evvovik.flowtime.core.design.components.TopNavBarConstants.Sizes
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Sound bar: the arrow expands it to a slider for the media volume.
 */
@Composable
fun TopNavBar(isVisible: () -> Boolean) {
    // Saveable, so after recreation it comes back true and the bar shows without waiting for the
    // delay again.
    var shouldAnimate by rememberSaveable { mutableStateOf(false) }
    // Also saveable, so the bar stays open or closed across recreation.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Seeded from the stream volume only when first remembered; later changes made outside this
    // slider are not read back while it stays in composition.
    var volume by remember {
        mutableFloatStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat())
    }

    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) TopNavBarConstants.ROTATION_EXPANDED else TopNavBarConstants.ROTATION_COLLAPSED,
        animationSpec = tween(TopNavBarConstants.ANIMATION_DURATION_MS),
        label = ""
    )
    // Animated as an Int because RoundedCornerShape(Int) takes a percentage of the shape's size,
    // not dp.
    val cornerRadius by animateIntAsState(
        targetValue = if (isExpanded) TopNavBarConstants.CORNER_RADIUS_EXPANDED else TopNavBarConstants.CORNER_RADIUS_COLLAPSED,
        animationSpec = tween(TopNavBarConstants.ANIMATION_DURATION_MS),
        label = ""
    )

    // Keyed on Unit, so it runs once per entry into composition; until the delay ends, visible
    // stays false, which gives AnimatedVisibility a hidden state to slide in from.
    LaunchedEffect(Unit) {
        delay(TopNavBarConstants.INITIAL_DELAY_MS)
        shouldAnimate = true
    }

    // Both slide lambdas return minus SLIDE_OFFSET pixels, so the bar enters from above and leaves
    // upward.
    AnimatedVisibility(
        modifier = Modifier.padding(top = Padding.TOP, start = Padding.START, end = Padding.END),
        visible = isVisible() && shouldAnimate,
        enter = slideInVertically(tween(TopNavBarConstants.ANIMATION_DURATION_MS, easing = LinearEasing)) {
            -TopNavBarConstants.SLIDE_OFFSET
        },
        exit = slideOutVertically(tween(TopNavBarConstants.ANIMATION_DURATION_MS, easing = LinearEasing)) {
            -TopNavBarConstants.SLIDE_OFFSET
        }
    ) {
        // Rebuilt from the animated radius on each recomposition and passed to both shadow and
        // Surface, so the shadow follows the rounded outline.
        val shape = RoundedCornerShape(cornerRadius)
        Surface(
            modifier = Modifier.shadow(TopNavBarConstants.ELEVATION.dp, shape),
            shape = shape,
            color = MaterialTheme.colorScheme.primaryContainer
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(Padding.CONTENT),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_equalizer),
                    contentDescription = null,
                    modifier = Modifier.size(Sizes.EQUALIZER),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                )
                Spacer(modifier = Modifier.width(Sizes.SPACER))
                if (isExpanded) {
                    val volumeLabel = stringResource(R.string.volume)
                    // Each move is rounded to the nearest volume step, so 6.6 sets 7, while the
                    // slider keeps the unrounded float. Flag 0 shows no system volume UI.
                    Slider(
                        value = volume,
                        onValueChange = {
                            volume = it
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, it.roundToInt(), 0)
                        },
                        valueRange = 0f..audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat(),
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = Padding.SLIDER)
                            .semantics { contentDescription = volumeLabel }
                    )
                } else {
                    // The weighted Spacer takes the slider's place, so the arrow stays at the far
                    // end.
                    Spacer(modifier = Modifier.weight(1f))
                }
                // Tapping toggles isExpanded with no ripple, which starts both animations.
                Image(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = "Expand",
                    modifier = Modifier
                        .rotate(rotation)
                        .noRippleClickable { isExpanded = !isExpanded },
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }
}
