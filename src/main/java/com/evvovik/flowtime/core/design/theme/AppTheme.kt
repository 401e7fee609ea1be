/*
 * Eleven selectable themes. DataProvider saves and restores a theme by its entry name through
 * valueOf, so renaming an entry stops older saved values from matching.
 */
package com.evvovik.flowtime.core.design.theme

import androidx.compose.ui.graphics.Color

/**
 * The swatch colour is the primary colour of the theme's scheme.
 */
enum class AppTheme(val color: Color) {
    Green(greenColorScheme.primary),
    Blue(blueColorScheme.primary),
    Black(blackColorScheme.primary),
    Beige(beigeColorScheme.primary),
    Pink(pinkColorScheme.primary),
    Orange(orangeColorScheme.primary),
    Brown(brownColorScheme.primary),
    Olive(oliveColorScheme.primary),
    Marine(marineColorScheme.primary),
    Grey(greyColorScheme.primary),
    Purple(purpleColorScheme.primary),
}
