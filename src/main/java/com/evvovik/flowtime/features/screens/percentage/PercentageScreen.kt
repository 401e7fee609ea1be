/*
 * Shows the percentage timer screen by collecting the view model's UI state and handing it to the
 * shared animated timer layout. On entry it asks the model to load its config and current minutes,
 * and tells the caller when a work or break timer runs.
 */
package com.evvovik.flowtime.features.screens.percentage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.features.screens.common.composable.screen.AnimatedTimerContent
import com.evvovik.flowtime.features.screens.common.composable.screen.TimerBaseScreen
import org.koin.androidx.compose.koinViewModel

@Composable
fun PercentageScreen(
    model: PercentageViewModel = koinViewModel(),
    onTimerRunning: (Boolean) -> Unit
) {
    val state by model.uiState.collectAsStateWithLifecycle()

    val isAnyTimerRunning = remember(state.isTimerRunning, state.isBreakRunning) {
        state.isTimerRunning || state.isBreakRunning
    }

    // Keyed on Unit, so this runs once on entering composition, not on recomposition.
    LaunchedEffect(key1 = Unit) {
        model.getPercentageConfig()
        model.getCurrentMinutes()
    }

    // Fires once at first and then only when the combined flag flips; moving from work straight
    // into a break keeps it true and sends nothing.
    LaunchedEffect(isAnyTimerRunning) {
        onTimerRunning(isAnyTimerRunning)
    }

    AnimatedTimerContent(state) { timerState ->
        TimerBaseScreen(
            timerState,
            { state, context ->
                when {
                    // If both flags are set or neither is, the percentage title is shown.
                    state.isTimerRunning && !state.isBreakRunning -> context.getString(R.string.time_title_working)
                    !state.isTimerRunning && state.isBreakRunning -> context.getString(R.string.time_title_resting)
                    else -> context.getString(R.string.percentage_title)
                }
            },
            model::startTimer,
            model::stopTimer,
            model::continueWithBreak,
            model::changeSwitch
        )
    }
}
