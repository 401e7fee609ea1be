/*
 * Holds every argument of a settingsScreenContent call so the same call can be replayed later with
 * only a Composer and a force value. invoke forwards the captured values, with those two appended,
 * to settingsScreenContent. The changed flags are fixed at construction, while force is supplied
 * on each call.
 */
package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import com.evvovik.flowtime.core.design.theme.AppTheme

class SettingsScreenContentLambda(
    val state: SettingsState,
    val listState: LazyListState,
    val viewModel: SettingsViewModel,
    val isSoundEnabled: Boolean,
    val onThemeChange: (AppTheme) -> Unit,
    val onNavigateToHistory: () -> Unit,
    val onSoundEnabledChange: (Boolean) -> Unit,
    val onSupportDeveloperClick: () -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        settingsScreenContent(
            state, listState, viewModel, isSoundEnabled, onThemeChange, onNavigateToHistory, onSoundEnabledChange,
            onSupportDeveloperClick, changed,
            composer, force
        )
    }
}
