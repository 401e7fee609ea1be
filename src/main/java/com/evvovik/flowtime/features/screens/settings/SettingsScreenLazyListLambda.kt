package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Bundles the settings list arguments so the list body can be passed as a single function; each
 * call forwards them to settingsScreenLazyList unchanged.
 */
class SettingsScreenLazyListLambda(
    val state: SettingsState,
    val action: () -> Unit,
    val handler: (Any?) -> Unit,
    val viewModel: SettingsViewModel,
    val secondAction: () -> Unit,
    val flag: Boolean,
    val secondHandler: (Any?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        settingsScreenLazyList(state, action, handler, viewModel, secondAction, flag, secondHandler, scope)
    }
}
