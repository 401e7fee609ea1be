/*
 * Stores the view model, list state, sound flag, callbacks, changed flags and defaults bits, so
 * that settingsScreenInner can be called again later with just a Composer and a force value. The
 * changed and defaults values stay fixed for the life of the object, and only force varies between
 * calls.
 */
package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import com.evvovik.flowtime.core.design.theme.AppTheme

class SettingsScreenInnerLambda(
    val viewModel: SettingsViewModel,
    val listState: LazyListState,
    val isSoundEnabled: Boolean,
    val onThemeChange: (AppTheme) -> Unit,
    val onNavigateToHistory: () -> Unit,
    val onSoundEnabledChange: (Boolean) -> Unit,
    val onSupportDeveloperClick: () -> Unit,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        settingsScreenInner(
            viewModel, listState, isSoundEnabled, onThemeChange, onNavigateToHistory, onSoundEnabledChange,
            onSupportDeveloperClick, changed, defaults,
            composer, force
        )
    }
}
