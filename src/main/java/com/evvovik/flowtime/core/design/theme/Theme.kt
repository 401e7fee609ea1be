/*
 * Wraps content in MaterialTheme, choosing the colour scheme that matches the given AppTheme and
 * pairing it with the shared Shapes scale.
 */
package com.evvovik.flowtime.core.design.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun FlowTimeTheme(appTheme: AppTheme, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = when (appTheme) {
            AppTheme.Green   -> greenColorScheme
            AppTheme.Blue    -> blueColorScheme
            AppTheme.Black   -> blackColorScheme
            AppTheme.Beige   -> beigeColorScheme
            AppTheme.Pink    -> pinkColorScheme
            AppTheme.Orange  -> orangeColorScheme
            AppTheme.Brown   -> brownColorScheme
            AppTheme.Olive   -> oliveColorScheme
            AppTheme.Marine  -> marineColorScheme
            AppTheme.Grey    -> greyColorScheme
            AppTheme.Purple  -> purpleColorScheme
        },
        shapes = Shapes,
        content = content
    )
}
