package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

/**
 * Holds the arguments of settingsScreenInner for a later call; changed and defaults are the stored
 * flag words, and force is supplied on each invocation.
 */
class SettingsScreenInnerLambda(
    val viewModel: SettingsViewModel,
    val listState: LazyListState,
    val flag: Boolean,
    val handler: (Any?) -> Unit,
    val action: () -> Unit,
    val secondHandler: (Any?) -> Unit,
    val secondAction: () -> Unit,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        settingsScreenInner(
            viewModel, listState, flag, handler, action, secondHandler, secondAction, changed, defaults,
            composer, force
        )
    }
}
