/*
 * Bundles the settings state, view model, sound flag and callbacks into one LazyListScope builder.
 * invoke hands these values to settingsScreenLazyList, with the receiving scope passed last.
 */
package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.lazy.LazyListScope
import com.evvovik.flowtime.core.design.theme.AppTheme

class SettingsScreenLazyListLambda(
    val state: SettingsState,
    val onNavigateToHistory: () -> Unit,
    val onThemeChange: (AppTheme) -> Unit,
    val viewModel: SettingsViewModel,
    val onSupportDeveloperClick: () -> Unit,
    val isSoundEnabled: Boolean,
    val onSoundEnabledChange: (Boolean) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        settingsScreenLazyList(
            state, onNavigateToHistory, onThemeChange, viewModel, onSupportDeveloperClick, isSoundEnabled,
            onSoundEnabledChange, scope
        )
    }
}
