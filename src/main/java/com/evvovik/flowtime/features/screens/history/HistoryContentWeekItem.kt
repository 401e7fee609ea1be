/*
 * Connects the week view to the view model and the clipboard: the arrow callbacks shift the
 * selected week, export copies generated text to the clipboard, and import sends clipboard text to
 * the view model.
 */
package com.evvovik.flowtime.features.screens.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

@Composable
internal fun HistoryContentWeekItem(state: HistoryState, viewModel: HistoryViewModel, clipboardManager: ClipboardManager) {
    HistoryWeek(
        state.selectedDateToShow,
        viewModel::plusWeek,
        viewModel::minusWeek,
        state.studyTime,
        state.allStudyTime,
        {
            viewModel.exportStudyTime {
                clipboardManager.setText(AnnotatedString(it))
            }
        },
        { clipboardManager.getText()?.text?.let(viewModel::importStudyTime) }
    )
}
