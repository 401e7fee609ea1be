/*
 * Shows the flow-time timer by collecting the view model's state with lifecycle awareness and
 * passing it through AnimatedTimerContent into TimerBaseScreen, whose button and switch callbacks
 * call back into the view model. It also tells the caller whether a work or break session is
 * active.
 */
package com.evvovik.flowtime.features.screens.flowtime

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
internal fun FlowTimeScreen(
    model: FlowTimeViewModel = koinViewModel(),
    onTimerRunning: (Boolean) -> Unit,
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    // True when either work or break runs; keying on both flags recomputes it when either changes.
    val isTimerSessionRunning =
        remember(state.isTimerRunning, state.isBreakRunning) { state.isTimerRunning || state.isBreakRunning }
    // Load the configuration and current minutes once when the screen enters composition
    LaunchedEffect(Unit) {
        model.getFlowTimeConfig()
        model.getCurrentMinutes()
    }
    // Fires on first composition and then only when the session flips between active and idle, not
    // on every state emission.
    LaunchedEffect(isTimerSessionRunning) {
        onTimerRunning(isTimerSessionRunning)
    }
    AnimatedTimerContent(
        state = state,
    ) {
        TimerBaseScreen(
            state = it,
            titleProvider = { state, context ->
                when {
                    // Both flags true or both false fall to the generic title.
                    state.isTimerRunning && !state.isBreakRunning -> context.getString(R.string.time_title_working)

                    !state.isTimerRunning && state.isBreakRunning -> context.getString(R.string.time_title_resting)

                    else -> context.getString(R.string.flow_time_title)
                }
            },
            onStartClick = model::startTimer,
            onFinishClick = model::stopTimer,
            onSecondaryClick = model::continueWithBreak,
            onSwitchChanged = model::changeSwitch,
        )
    }
}
