/*
 * Shows the edit form for one timer kind from EditViewModel: its screenType chooses the rows, and
 * its uiState supplies their values. Each row reports edits back through a save method. FlowTime
 * rows also pass their index, so the view model knows which range changed.
 */
package com.evvovik.flowtime.features.screens.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evvovik.flowtime.core.design.model.ScreenType
import com.evvovik.flowtime.features.screens.common.composable.components.PercentageRange
import com.evvovik.flowtime.features.screens.common.composable.components.PomodoroRange
import com.evvovik.flowtime.features.screens.common.composable.components.ScreenTitle
import org.koin.androidx.compose.koinViewModel

/**
 * Pomodoro edits one range, FlowTime each of its ranges, Percentage its percentage.
 */
@Composable
fun EditScreen(viewModel: EditViewModel = koinViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item { ScreenTitle(viewModel.title) }
        when (viewModel.screenType) {
            ScreenType.Pomodoro -> item { PomodoroRange(state.pomodoro, viewModel::savePomodoro) }
            // One row is drawn per stored range, and the index ties each edit to that range's
            // place in the list.
            ScreenType.FlowTime -> itemsIndexed(state.flowTime) { index, range ->
                PomodoroRange(range) { viewModel.saveFlowTimeRange(index, it) }
            }
            ScreenType.Percentage -> item { PercentageRange(state.percentage, viewModel::savePercentage) }
        }
    }
}
