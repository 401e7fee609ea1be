/*
 * Builds the settings list: theme swatches, a sound switch, a link to history, the level with its
 * progress bar and a support card. SettingsScreen hands its composer to settingsScreenInner, which
 * collects the view model state and passes it to settingsScreenContent. That function lays out the
 * LazyColumn whose items come from settingsScreenLazyList. Each of the two inner functions opens a
 * restart group, runs its content through composeOn and registers a holder that reruns it with the
 * same arguments when the runtime needs one. Sound, history and support callbacks come from the
 * caller; level and progress come from SettingsViewModel.
 */
package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.design.theme.AppTheme
import com.evvovik.flowtime.core.design.theme.body
import com.evvovik.flowtime.core.design.theme.smallTitle
import com.evvovik.flowtime.features.screens.common.composable.components.ScreenTitle
import org.koin.androidx.compose.koinViewModel

// The settings screen's pieces are kept in compiled form (the SettingsContent*Item and
// Settings*Lambda classes), so the functions they call take the composer in the same way and run
// their composable content on it.

@Composable
fun SettingsScreen(
    listState: LazyListState,
    isSoundEnabled: Boolean,
    onSoundEnabledChange: (Boolean) -> Unit,
    onThemeChange: (AppTheme) -> Unit,
    onNavigateToHistory: () -> Unit,
    onSupportDeveloperClick: () -> Unit,
    viewModel: SettingsViewModel = koinViewModel(),
) {
    // Arguments follow settingsScreenInner's order, which differs from this function's:
    // onThemeChange comes before onNavigateToHistory and onSoundEnabledChange. The trailing zeros
    // fill changed, defaults and force.
    settingsScreenInner(
        viewModel, listState, isSoundEnabled, onThemeChange, onNavigateToHistory, onSoundEnabledChange,
        onSupportDeveloperClick, 0, 0, currentComposer, 0
    )
}

fun settingsScreenInner(
    viewModel: SettingsViewModel,
    listState: LazyListState,
    isSoundEnabled: Boolean,
    onThemeChange: (AppTheme) -> Unit,
    onNavigateToHistory: () -> Unit,
    onSoundEnabledChange: (Boolean) -> Unit,
    onSupportDeveloperClick: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int,
) {
    // Opening a restart group lets the runtime rerun this function alone when the collected state
    // changes.
    val restartComposer = composer.startRestartGroup(-1364307442)
    composeOn(restartComposer, force) {
        // Collected here rather than in the content function, so settingsScreenContent receives a
        // plain SettingsState value.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        settingsScreenContent(
            state, listState, viewModel, isSoundEnabled, onThemeChange, onNavigateToHistory, onSoundEnabledChange,
            onSupportDeveloperClick, changed, currentComposer, 0
        )
    }
    // endRestartGroup returns null when nothing in the group can trigger a rerun; otherwise the
    // holder keeps every argument so the rerun calls this function the same way.
    restartComposer.endRestartGroup()?.updateScope(
        SettingsScreenInnerLambda(
            viewModel, listState, isSoundEnabled, onThemeChange, onNavigateToHistory, onSoundEnabledChange,
            onSupportDeveloperClick, changed, defaults
        )
    )
}

/**
 * Same group-and-rerun shape as settingsScreenInner, one level down, around the LazyColumn.
 */
fun settingsScreenContent(
    state: SettingsState,
    listState: LazyListState,
    viewModel: SettingsViewModel,
    isSoundEnabled: Boolean,
    onThemeChange: (AppTheme) -> Unit,
    onNavigateToHistory: () -> Unit,
    onSoundEnabledChange: (Boolean) -> Unit,
    onSupportDeveloperClick: () -> Unit,
    changed: Int,
    composer: Composer,
    force: Int,
) {
    val restartComposer = composer.startRestartGroup(1069482113)
    composeOn(restartComposer, force) {
        // Items are spaced 24 dp apart, and the scroll position lives in the caller's listState,
        // so it survives this list being rebuilt.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp),
            state = listState,
            contentPadding = PaddingValues(top = 32.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            content = SettingsScreenLazyListLambda(
                state, onNavigateToHistory, onThemeChange, viewModel, onSupportDeveloperClick, isSoundEnabled,
                onSoundEnabledChange
            )
        )
    }
    restartComposer.endRestartGroup()?.updateScope(
        SettingsScreenContentLambda(
            state, listState, viewModel, isSoundEnabled, onThemeChange, onNavigateToHistory, onSoundEnabledChange,
            onSupportDeveloperClick, changed
        )
    )
}

/**
 * Title, theme swatches, the sound switch, the study history entry, level and progress, and the
 * support button.
 */
@Suppress("UNCHECKED_CAST")
fun settingsScreenLazyList(
    state: SettingsState,
    onNavigateToHistory: () -> Unit,
    onThemeChange: (AppTheme) -> Unit,
    viewModel: SettingsViewModel,
    onSupportDeveloperClick: () -> Unit,
    isSoundEnabled: Boolean,
    onSoundEnabledChange: (Boolean) -> Unit,
    scope: LazyListScope,
) {
    // Widened to List<Any?> so that one list can be passed to the key, content-type and item
    // holders below.
    val themes: List<Any?> = AppTheme.entries
    scope.item { ScreenTitle(stringResource(R.string.settings_title)) }
    scope.item {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One swatch per AppTheme entry. The keys are the enum names, which are unique, and
            // every swatch shares the null content type from SettingsNullContentType.
            items(
                themes.size,
                SettingsItemKey({ (it as AppTheme).name }, themes) as (Int) -> Any,
                SettingsItemContentType(SettingsNullContentType.INSTANCE, themes),
                SettingsContentThemeItem(themes, onThemeChange, viewModel) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
    scope.item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.settings_sound),
                modifier = Modifier.weight(1f),
                style = smallTitle.copy(color = MaterialTheme.colorScheme.primary)
            )
            // Checked comes from the caller, so the switch moves only once the caller passes back
            // the value sent to onSoundEnabledChange.
            Switch(checked = isSoundEnabled, onCheckedChange = onSoundEnabledChange)
        }
    }
    // The whole-width text is the tap target for opening history.
    scope.item {
        Text(
            text = stringResource(R.string.study_history),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onNavigateToHistory),
            style = smallTitle.copy(color = MaterialTheme.colorScheme.primary)
        )
    }
    // Level and progress are read from state, which stays at level 1 and 0 percent until
    // SettingsViewModel finishes its first load.
    scope.item(content = SettingsContentProgressItem(state) as @Composable LazyItemScope.() -> Unit)
    scope.item(content = SettingsContentSupportItem(onSupportDeveloperClick) as @Composable LazyItemScope.() -> Unit)
}

/**
 * An overload taking an explicit composer; the one-argument Box call inside resolves to the
 * foundation Box, not back to this function.
 */
fun Box(modifier: Modifier, composer: Composer, changed: Int) = composeOn(composer, changed) {
    Box(modifier)
}

internal fun ProgressLevel(level: Int, progress: Int, composer: Composer, changed: Int) =
    composeOn(composer, changed) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = stringResource(R.string.settings_level, level),
                style = smallTitle.copy(color = MaterialTheme.colorScheme.primary)
            )
            // progress is a whole percent, so 45 fills 0.45 of the bar; settingsStateOf only
            // produces 0 to 99.
            LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
            Text(text = "$progress%", style = body.copy(color = MaterialTheme.colorScheme.secondary))
        }
    }

/**
 * A filled card with a title line and a description line; a tap anywhere on the card calls
 * onClick.
 */
internal fun SupportButton(
    title: String,
    description: String,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) = composeOn(composer, changed) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = smallTitle.copy(color = MaterialTheme.colorScheme.primary))
            Text(text = description, style = body.copy(color = MaterialTheme.colorScheme.secondary))
        }
    }
}

/**
 * Casts the composable lambda to a plain function of composer and flags and calls it directly, so
 * it runs inside whatever group the caller has open.
 */
@Suppress("UNCHECKED_CAST")
private fun composeOn(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)
