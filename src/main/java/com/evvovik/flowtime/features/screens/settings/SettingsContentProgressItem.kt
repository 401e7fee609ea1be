/*
 * Renders one lazy-list row with the user's level and progress percentage, both read from the
 * SettingsState captured at construction.
 */
package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class SettingsContentProgressItem(val state: SettingsState) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // (changed and 0x11) == 16 holds only when bit 0x10 is set and bit 0x01 is clear; then, if
        // the composer allows skipping, the earlier output is kept and ProgressLevel is not
        // called.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2122087617, changed, -1,
                    "com.evvovik.flowtime.features.screens.settings.SettingsContent.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:138)"
                )
            }
            // Passing 0 as the change flags leaves ProgressLevel to compare its arguments itself.
            ProgressLevel(state.userLevel, state.progressPercentage, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
