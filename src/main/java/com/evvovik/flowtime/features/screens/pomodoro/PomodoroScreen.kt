/*
 * Binds PomodoroViewModel to the shared timer screen. It loads the config once, reports to the
 * parent whether work or rest is running, and picks the title from the timer flags.
 */
package com.evvovik.flowtime.features.screens.pomodoro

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
fun PomodoroScreen(
    model: PomodoroViewModel = koinViewModel(),
    onTimerRunning: (Boolean) -> Unit
) {
    val state by model.uiState.collectAsStateWithLifecycle()

    // Recomputed only when one of the two flags changes.
    val isAnyTimerRunning = remember(state.isTimerRunning, state.isBreakRunning) {
        state.isTimerRunning || state.isBreakRunning
    }

    // Keyed on Unit, this runs once while the screen stays in composition; the config is loaded
    // first so the range is set when getCurrentMinutes runs.
    LaunchedEffect(key1 = Unit) {
        model.getPomodoroConfig()
        model.getCurrentMinutes()
    }

    // Runs on first composition and again on each change, so the parent also learns the starting
    // value.
    LaunchedEffect(isAnyTimerRunning) {
        onTimerRunning(isAnyTimerRunning)
    }

    AnimatedTimerContent(state) { timerState ->
        TimerBaseScreen(
            timerState,
            { state, context ->
                when {
                    // The lambda's own state argument decides: working only while the timer runs
                    // without a break, resting only while the break runs alone; both or neither
                    // show the pomodoro title.
                    state.isTimerRunning && !state.isBreakRunning -> context.getString(R.string.time_title_working)
                    !state.isTimerRunning && state.isBreakRunning -> context.getString(R.string.time_title_resting)
                    else -> context.getString(R.string.pomodoro_title)
                }
            },
            model::startTimer,
            model::stopTimer,
            model::continueWithBreak,
            model::changeSwitch
        )
    }
}
