package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

/**
 * Holds the arguments of settingsScreenContent so it can be invoked again with a new composer;
 * changed keeps the flags captured at creation, while force comes from the caller.
 */
class SettingsScreenContentLambda(
    val state: SettingsState,
    val listState: LazyListState,
    val viewModel: SettingsViewModel,
    val flag: Boolean,
    val handler: (Any?) -> Unit,
    val action: () -> Unit,
    val secondHandler: (Any?) -> Unit,
    val secondAction: () -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        settingsScreenContent(
            state, listState, viewModel, flag, handler, action, secondHandler, secondAction, changed,
            composer, force
        )
    }
}
