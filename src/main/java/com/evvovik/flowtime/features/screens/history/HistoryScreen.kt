/*
 * Shows the study history as a scrolling column of a top spacer, the title item, another spacer
 * and the week item. The week item gets the collected state, the view model and the clipboard
 * manager. HistoryWeek draws one week from the values it is given and reports the week arrows,
 * export and import through callbacks, so it holds no state of its own. Icon buttons get their
 * spoken names through the label modifier, which reads a string resource during composition.
 */
package com.evvovik.flowtime.features.screens.history

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.design.components.SquareBox
import com.evvovik.flowtime.core.design.theme.body
import com.evvovik.flowtime.core.design.theme.smallTitle
import com.evvovik.flowtime.features.screens.common.composable.components.ScreenTitle
import org.koin.androidx.compose.koinViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

@Suppress("DEPRECATION")
@Composable
fun HistoryScreen(
    navigateUp: () -> Unit,
    viewModel: HistoryViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below started, and the latest state is read again
    // on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Read once here, in composable scope, and passed down to the week item.
    val clipboardManager = LocalClipboardManager.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
    ) {
        // Spacers come from ComposableSingletonsHistoryScreenKt as prebuilt item contents rather
        // than new lambdas.
        item(content = ComposableSingletonsHistoryScreenKt.topSpacer)
        item { HistoryContentTitleItem(navigateUp) }
        item(content = ComposableSingletonsHistoryScreenKt.titleSpacer)
        item { HistoryContentWeekItem(state, viewModel, clipboardManager) }
    }
}

/**
 * Back arrow button followed by the screen title in one vertically centred row; the arrow's
 * description is the fixed text Back, not a string resource.
 */
@Composable
internal fun ScreenTitleWithBack(title: String, navigateUp: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = navigateUp) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        ScreenTitle(title)
    }
}

/**
 * The week of selectedDate, Monday to Sunday, one box a day with its minutes.
 */
@Composable
internal fun HistoryWeek(
    selectedDate: LocalDate,
    onPlusWeek: () -> Unit,
    onMinusWeek: () -> Unit,
    studyTime: List<Long>,
    allStudyTime: Long,
    onExport: () -> Unit,
    onImport: () -> Unit,
) {
    // previousOrSame keeps a Monday as it is and moves any other day back to its week's Monday: a
    // Wednesday moves back two days, a Sunday six.
    val monday = selectedDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(
                onClick = onMinusWeek,
                modifier = Modifier.label(R.string.history_previous_week),
                content = ComposableSingletonsHistoryScreenKt.previousWeekIcon
            )
            // The header spans Monday to Monday plus six days, which is that week's Sunday,
            // centred between the two arrows.
            Text(
                text = "$monday – ${monday.plusDays(6)}",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = body.copy(color = MaterialTheme.colorScheme.primary)
            )
            IconButton(
                onClick = onPlusWeek,
                modifier = Modifier.label(R.string.history_next_week),
                content = ComposableSingletonsHistoryScreenKt.nextWeekIcon
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each entry gets an equal-width column. Index 0 is labelled with DayOfWeek.of(1),
            // Monday, so the list must be in Monday-first order and hold at most seven entries, as
            // DayOfWeek.of accepts only 1 to 7.
            studyTime.forEachIndexed { index, minutes ->
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = DayOfWeek.of(index + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                        style = body.copy(color = MaterialTheme.colorScheme.secondary)
                    )
                    SquareBox(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primaryContainer
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = "$minutes",
                                style = body.copy(color = MaterialTheme.colorScheme.primary)
                            )
                        }
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // allStudyTime does not depend on the shown week: HistoryViewModel fetches it without
            // a date.
            Text(
                text = stringResource(R.string.history_total, allStudyTime),
                modifier = Modifier.weight(1f),
                style = smallTitle.copy(color = MaterialTheme.colorScheme.primary)
            )
            // Export and import are only forwarded here; the caller decides what they do with the
            // clipboard.
            IconButton(
                onClick = onExport,
                modifier = Modifier.label(R.string.history_export),
                content = ComposableSingletonsHistoryScreenKt.exportIcon
            )
            IconButton(
                onClick = onImport,
                modifier = Modifier.label(R.string.history_import),
                content = ComposableSingletonsHistoryScreenKt.importIcon
            )
        }
    }
}

// The icons carry no description, so the buttons around them are labelled.
@Composable
private fun Modifier.label(@StringRes label: Int): Modifier {
    // Resolved during composition, so the label follows the current configuration's language.
    val text = stringResource(label)
    // semantics is called on the receiver, so any modifiers chained before label are kept and the
    // description is added after them.
    return semantics { contentDescription = text }
}
