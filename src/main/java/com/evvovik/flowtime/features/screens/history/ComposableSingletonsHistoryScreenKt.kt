/*
 * Holds fixed composable lambdas for the history screen: two vertical spacers used as lazy list
 * items, and four icons for import, week navigation and export. Each one is a property of a single
 * object, so callers get the same lambda instance every time instead of a new one at each
 * recomposition.
 */
package com.evvovik.flowtime.features.screens.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsHistoryScreenKt {
    /**
     * The LazyItemScope receiver lets this lambda be passed straight in as the content of a lazy
     * list item; it adds 32 dp of vertical space.
     */
    internal val topSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(32.dp))
    }

    internal val titleSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Every icon here sets contentDescription to null, so accessibility services announce nothing
     * for it, and any label must come from the surrounding control. The tint is read from
     * MaterialTheme when composed, so it follows the current color scheme.
     */
    internal val importIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * AutoMirrored arrows flip in right-to-left layouts, so the next and previous icons swap
     * visual direction there.
     */
    internal val nextWeekIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    internal val previousWeekIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    internal val exportIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
