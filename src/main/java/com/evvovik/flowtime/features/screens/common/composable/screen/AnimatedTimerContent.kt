/*
 * Swaps between a loading indicator and the caller's content, animating only when the state's
 * loading flag flips.
 */
package com.evvovik.flowtime.features.screens.common.composable.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable

import com.evvovik.flowtime.core.design.components.LoadingView
import com.evvovik.flowtime.features.screens.common.TimerState

@Composable
fun <T : TimerState<T>> AnimatedTimerContent(
    state: T,
    content: @Composable (T) -> Unit,
) {
    // Keyed on the loading flag alone, so new state values that keep the same flag update the
    // content without a transition.
    AnimatedContent(
        targetState = state.isLoading,
        label = "",
    ) { isLoading ->
        if (isLoading) {
            LoadingView()
        } else {
            content(state)
        }
    }
}
