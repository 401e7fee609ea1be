/*
 * Renders one colour swatch for each entry of a lazy list of themes. The entry at the given index
 * is drawn as a Box filled with its colour at 32 dp, given an accessibility description and made
 * clickable. A click calls onThemeChanged and then viewModel.saveColor with that theme. The
 * semantics lambda and the click lambda are kept in the composer's remembered slots and rebuilt
 * only when their inputs change, so recompositions with the same inputs reuse them.
 */
package com.evvovik.flowtime.features.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.evvovik.flowtime.core.design.theme.AppTheme

class SettingsContentThemeItem(
    val items: List<Any?>,
    val onThemeChanged: (AppTheme) -> Unit,
    val viewModel: SettingsViewModel
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C178@8826L22:LazyDsl.kt#428nma")
        // Mark whether the item scope and the index changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            // Bits 0x6 describe the scope: 4 means changed and 2 means unchanged. They are
            // computed here only when the caller left them as 0.
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        // In the same way, bits 0x30 describe the index: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when dirty and 0x93 equals 146 (0x92, with the 2, 16 and 128
        // bits set and the force bit clear). For example, dirty 0x93 still runs, because dirty and
        // 1 passes the force bit.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Every entry of items must be an AppTheme at a valid index; otherwise the lookup or
            // the cast throws.
            val theme = items[index] as AppTheme
            composer.startReplaceGroup(1465507420)
            val modifier = Modifier.background(theme.color).aspectRatio(1.0f).size(32.dp)

            // The semantics block is remembered per theme
            composer.startReplaceGroup(5004770)
            // The ordinal is the key, so a different theme in this slot rebuilds the description.
            // The Composer.Empty check covers the first composition, when nothing is stored yet.
            val themeChanged = composer.changed(theme.ordinal)
            var semanticsBlock: Any? = composer.rememberedValue()
            if (themeChanged || semanticsBlock === Composer.Empty) {
                semanticsBlock = { receiver: SemanticsPropertyReceiver ->
                    receiver.contentDescription = "Color $theme"
                }
                composer.updateRememberedValue(semanticsBlock)
            }
            val properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
            composer.endReplaceGroup()
            val semanticsModifier = modifier.semantics(properties = properties)

            // The click handler is remembered per callback, theme and view model
            composer.startReplaceGroup(-1746271574)
            // The non-short-circuit or runs every changed call, so each one records its comparison
            // even after an earlier call has returned true. The viewModel is compared by instance.
            val invalid = composer.changed(onThemeChanged) or composer.changed(theme.ordinal) or
                composer.changedInstance(viewModel)
            var clickBlock: Any? = composer.rememberedValue()
            if (invalid || clickBlock === Composer.Empty) {
                clickBlock = {
                    onThemeChanged(theme)
                    viewModel.saveColor(theme)
                }
                composer.updateRememberedValue(clickBlock)
            }
            val onClick = clickBlock as () -> Unit
            composer.endReplaceGroup()

            // The outer replace group, opened before the modifier, is closed after the Box so that
            // every start call stays paired with its end call.
            Box(semanticsModifier.clickable(onClick = onClick), composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
