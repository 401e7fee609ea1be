/*
 * Lays out a timer screen in either orientation around the generic TimerState, so any timer state
 * type can reuse it. Both layouts show the same TimerInfo block and pass the same callbacks to
 * their buttons. Portrait stacks the two in a column, while landscape sets info and buttons side
 * by side in a 2:1 width ratio. The title comes from the caller's titleProvider, which gets the
 * state and the current Context.
 */
package com.evvovik.flowtime.features.screens.common.composable.screen

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.design.theme.body
import com.evvovik.flowtime.features.screens.common.TimerState
import com.evvovik.flowtime.features.screens.common.composable.components.ButtonsContent
import com.evvovik.flowtime.features.screens.common.composable.components.ButtonsContentLandscape
import com.evvovik.flowtime.features.screens.common.composable.components.ScreenTitle
import com.evvovik.flowtime.features.screens.common.composable.components.TimeContent
import com.evvovik.flowtime.features.screens.common.formatTime

@Composable
fun <T : TimerState<T>> TimerPortraitContent(
    state: T,
    titleProvider: (T, Context) -> String,
    onStartClick: () -> Unit,
    onFinishClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
    onSwitchChanged: (Boolean) -> Unit,
) {
    // The bottom padding keeps the buttons clear of the bottom bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 32.dp, end = 32.dp, top = 32.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TimerInfo emits its children straight into this column with no wrapper of its own, so
        // SpaceEvenly spaces each of them and the buttons evenly.
        TimerInfo(state, titleProvider, onSwitchChanged)
        ButtonsContent(state, onStartClick, onFinishClick, onSecondaryClick)
    }
}

@Composable
fun <T : TimerState<T>> TimerLandscapeContent(
    state: T,
    titleProvider: (T, Context) -> String,
    onStartClick: () -> Unit,
    onFinishClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
    onSwitchChanged: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 2 and 1 split the row: of 600 dp left after padding, the info gets 400 dp and
        // the buttons 200 dp.
        Column(
            modifier = Modifier.weight(2f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Inside this Column, the title, time and switch row of TimerInfo stack vertically and
            // are centred.
            TimerInfo(state, titleProvider, onSwitchChanged)
        }
        Box(modifier = Modifier.weight(1f)) {
            ButtonsContentLandscape(state, onStartClick, onFinishClick, onSecondaryClick)
        }
    }
}

/**
 * Title, time and the switch between MM:SS and HH:MM:SS; a long press on the time flips it too.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun <T : TimerState<T>> TimerInfo(
    state: T,
    titleProvider: (T, Context) -> String,
    onSwitchChanged: (Boolean) -> Unit,
) {
    ScreenTitle(titleProvider(state, LocalContext.current))
    // onClick is empty, so a plain tap does nothing; only a long press inverts the current format,
    // through the same callback the Switch uses.
    Box(
        modifier = Modifier.combinedClickable(
            onClick = {},
            onLongClick = { onSwitchChanged(!state.isHourFormat) }
        )
    ) {
        // For example, 3725 seconds shows 62:05 without the hour format and 01:02:05 with it.
        TimeContent(formatTime(state.seconds, state.isHourFormat))
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.timer_switch),
            style = body.copy(color = MaterialTheme.colorScheme.secondary)
        )
        // The switch holds no value of its own and reflects state.isHourFormat, so it moves only
        // after the caller updates the state.
        Switch(checked = state.isHourFormat, onCheckedChange = onSwitchChanged)
    }
}
