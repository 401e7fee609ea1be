/*
 * Renders the study history heading, resolving its title string through the current Compose
 * context and passing navigateUp as the back action.
 */
package com.evvovik.flowtime.features.screens.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.evvovik.flowtime.core.design.R

@Composable
internal fun HistoryContentTitleItem(navigateUp: () -> Unit) {
    val context = LocalContext.current
    ScreenTitleWithBack(context.getString(R.string.study_history), navigateUp)
}
