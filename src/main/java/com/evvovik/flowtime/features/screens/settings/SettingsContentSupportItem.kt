/*
 * Renders the support row of the settings list. It reads the current Android Context from
 * LocalContext, loads a title and a description string resource, and passes them with the captured
 * click callback to SupportButton. The callback is stored at construction and forwarded unchanged.
 * The row follows the same skip rule as the progress row when the composer reports no change.
 */
package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext

import com.evvovik.flowtime.core.design.R

internal class SettingsContentSupportItem(val onSupportDeveloperClick: () -> Unit) :
    (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2016637501, changed, -1,
                    "com.evvovik.flowtime.features.screens.settings.SettingsContent.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:145)"
                )
            }
            // Each LocalContext read is wrapped in a start and end marker pair, and each pair must
            // stay balanced around its consume call.
            sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
            val context = composer.consume(LocalContext)
            sourceInformationMarkerEnd(composer)
            // The strings are resolved on every run of this row, so they follow the resources of
            // the Context that is current at that time.
            val title = context.getString(R.string.support_developer_title)
            sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
            val context2 = composer.consume(LocalContext)
            sourceInformationMarkerEnd(composer)
            val description = context2.getString(R.string.support_developer_description)
            SupportButton(title, description, onSupportDeveloperClick, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
