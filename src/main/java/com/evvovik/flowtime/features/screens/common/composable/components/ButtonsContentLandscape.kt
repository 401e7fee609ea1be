/*
 * Lays out the timer screen's action buttons for landscape in a centered vertical column, choosing
 * which circular buttons to show from the passed-in state. While work or a break is running, a
 * finish button shows, plus a break button when one is allowed; otherwise only start shows. Clicks
 * go straight to the caller's handlers.
 */
package com.evvovik.flowtime.features.screens.common.composable.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import com.evvovik.flowtime.core.design.components.CircularButton
import com.evvovik.flowtime.features.screens.common.TimerState
import com.evvovik.flowtime.features.screens.generated.resources.Res
import com.evvovik.flowtime.features.screens.generated.resources.break_label
import com.evvovik.flowtime.features.screens.generated.resources.finish
import com.evvovik.flowtime.features.screens.generated.resources.start

/**
 * Works for any state type bound to TimerState, reading only isTimerRunning and isBreakRunning.
 */
@Composable
fun <T : TimerState<T>> ButtonsContentLandscape(
    state: T,
    onStartClick: () -> Unit,
    onFinishClick: () -> Unit,
    onBreakClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // For example, with isTimerRunning false and isBreakRunning true, this branch still runs
        // and finish ends the break.
        if (state.isTimerRunning || state.isBreakRunning) {
            CircularButton(
                onClick = onFinishClick,
                content = {
                    Text(
                        text = stringResource(Res.string.finish),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            )
            // The break button is hidden during a break, and whenever onBreakClick is left at its
            // null default.
            if (!state.isBreakRunning && onBreakClick != null) {
                // The spacer sits only between the two buttons, so a single button gets no extra
                // gap.
                Spacer(modifier = Modifier.height(32.dp))
                CircularButton(
                    onClick = onBreakClick,
                    content = {
                        Text(
                            text = stringResource(Res.string.break_label),
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                )
            }
        } else {
            CircularButton(
                onClick = onStartClick,
                content = {
                    Text(
                        text = stringResource(Res.string.start),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            )
        }
    }
}
