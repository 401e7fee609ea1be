/*
 * Chooses a timer screen layout from the current device orientation and passes the state, title
 * builder and every callback unchanged to either the landscape or the portrait content.
 */
package com.evvovik.flowtime.features.screens.common.composable.screen

import android.content.Context
import android.content.res.Configuration

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

import com.evvovik.flowtime.features.screens.common.TimerState

@Composable
fun <T : TimerState<T>> TimerBaseScreen(
    state: T,
    titleProvider: (T, Context) -> String,
    onStartClick: () -> Unit,
    onFinishClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
    onSwitchChanged: (Boolean) -> Unit,
) {
    // Read from the composition's configuration, so rotating the device recomposes this and
    // switches layouts; any orientation other than landscape, including undefined, gets the
    // portrait layout.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    if (isLandscape) {
        TimerLandscapeContent(
            state = state,
            titleProvider = titleProvider,
            onStartClick = onStartClick,
            onFinishClick = onFinishClick,
            onSecondaryClick = onSecondaryClick,
            onSwitchChanged = onSwitchChanged,
        )
    } else {
        TimerPortraitContent(
            state = state,
            titleProvider = titleProvider,
            onStartClick = onStartClick,
            onFinishClick = onFinishClick,
            onSecondaryClick = onSecondaryClick,
            onSwitchChanged = onSwitchChanged,
        )
    }
}
