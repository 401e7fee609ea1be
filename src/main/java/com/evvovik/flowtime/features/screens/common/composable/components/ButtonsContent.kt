/*
 * Renders a timer's control row, choosing its buttons from the two running flags of any
 * TimerState. When neither the timer nor a break is running, only a centered start button appears.
 * Otherwise a finish button appears, spread evenly with a break button when no break is running
 * and a break callback was supplied. Two previews render the stopped case and a running-break
 * case.
 */
package com.evvovik.flowtime.features.screens.common.composable.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.evvovik.flowtime.core.design.components.CircularButton
import com.evvovik.flowtime.features.screens.common.FlowTimeState
import com.evvovik.flowtime.features.screens.common.TimerState

@Composable
fun <T : TimerState<T>> ButtonsContent(
    state: T,
    onStartClick: () -> Unit,
    onFinishClick: () -> Unit,
    onBreakClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = when {
            // Centering applies exactly when the single start button is drawn, the same condition
            // as the branch below, so the two checks must change together.
            !state.isTimerRunning && !state.isBreakRunning -> Arrangement.Center
            else -> Arrangement.SpaceEvenly
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!state.isTimerRunning && !state.isBreakRunning) {
            CircularButton(onClick = onStartClick) {
                Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
            }
        } else {
            // Finish is shown whether the timer or a break is running, so onFinishClick must
            // handle both cases.
            CircularButton(onClick = onFinishClick) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            // The break button is only offered while the timer itself is running
            if (!state.isBreakRunning && onBreakClick != null) CircularButton(onClick = onBreakClick) {
                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
            }
        }
    }
}

@Preview
@Composable
fun ButtonsContentRunningPreview() {
    // With isBreakRunning true, this preview shows only the finish button, since the break button
    // is hidden during a break.
    val state = FlowTimeState().copyTimer(
        isBreakRunning = true,
    )
    ButtonsContent(
        state = state,
        onStartClick = {},
        onFinishClick = {},
        onBreakClick = {},
    )
}

@Preview
@Composable
fun ButtonsContentStoppedPreview() {
    val state = FlowTimeState()
    // onBreakClick is left at its null default, which matters only in the running branch.
    ButtonsContent(
        state = state,
        onStartClick = {},
        onFinishClick = {},
    )
}
