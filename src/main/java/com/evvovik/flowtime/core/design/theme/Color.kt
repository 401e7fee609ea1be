/*
 * Builds eleven light Material 3 colour schemes from four Long literals each, which Color(Long)
 * reads as 0xAARRGGBB; any colour the helper does not set keeps the default from lightColorScheme.
 */
package com.evvovik.flowtime.core.design.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Dark primary, secondary and tertiary on a light container keep text readable; onPrimary is
// white on the primary buttons.
private fun flowTimeColorScheme(primary: Long, secondary: Long, tertiary: Long, primaryContainer: Long) =
    lightColorScheme(
        primary = Color(primary),
        onPrimary = Color.White,
        primaryContainer = Color(primaryContainer),
        secondary = Color(secondary),
        tertiary = Color(tertiary),
    )

/**
 * The arguments come in the order primary, secondary, tertiary, primaryContainer. Only primary
 * reaches AppTheme, as its swatch colour.
 */
val greenColorScheme = flowTimeColorScheme(0xFF2E7D32, 0xFF4E6E50, 0xFF66A36A, 0xFFE3F1E4)
val blueColorScheme = flowTimeColorScheme(0xFF1565C0, 0xFF4A6283, 0xFF5C8FD6, 0xFFE2ECF8)
val blackColorScheme = flowTimeColorScheme(0xFF212121, 0xFF555555, 0xFF7A7A7A, 0xFFECECEC)
val beigeColorScheme = flowTimeColorScheme(0xFF8D6E4A, 0xFF7A6A58, 0xFFB39572, 0xFFF6EFE4)
val pinkColorScheme = flowTimeColorScheme(0xFFC2185B, 0xFF8A5068, 0xFFE0689A, 0xFFFBE4EE)
val orangeColorScheme = flowTimeColorScheme(0xFFE65100, 0xFF8A5A3C, 0xFFF08A4B, 0xFFFCEBDF)
val brownColorScheme = flowTimeColorScheme(0xFF5D4037, 0xFF6F5A52, 0xFF8D6E63, 0xFFEFE6E3)
val oliveColorScheme = flowTimeColorScheme(0xFF6B6B1F, 0xFF65654A, 0xFF9A9A45, 0xFFF1F1DE)
val marineColorScheme = flowTimeColorScheme(0xFF00695C, 0xFF476663, 0xFF4DA397, 0xFFDFF1EE)
val greyColorScheme = flowTimeColorScheme(0xFF546E7A, 0xFF5E6A70, 0xFF8A9BA3, 0xFFEAEFF1)
val purpleColorScheme = flowTimeColorScheme(0xFF6A1B9A, 0xFF65507A, 0xFF9C5BC4, 0xFFF0E5F7)
