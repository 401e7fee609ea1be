/*
 * Defines the app's text styles, all set in the bundled Poppins family, plus the Poppins family
 * itself built from four font resources.
 */
package com.evvovik.flowtime.core.design.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evvovik.flowtime.core.design.R

/**
 * Each style is a getter, so every read builds a fresh TextStyle (and a fresh Poppins family)
 * rather than sharing one instance.
 */
val largeTitle: TextStyle
    get() = TextStyle(
        fontSize = 27.sp,
        fontWeight = FontWeight.W900,
        fontFamily = FontFamily.Poppins
    )


val title: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W700,
        fontFamily = FontFamily.Poppins
    )

val smallTitle: TextStyle
    get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W700,
        fontFamily = FontFamily.Poppins
    )

val body: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.Poppins
    )

/**
 * Same size as body; only the lighter W300 weight sets it apart.
 */
val subBody: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.W300,
        fontFamily = FontFamily.Poppins
    )

val button: TextStyle
    get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W700,
        fontFamily = FontFamily.Poppins
    )


/**
 * Only weights 300, 400, 700 and 900 have files; asking for another weight, such as W500, makes
 * Compose pick the closest listed one.
 */
val FontFamily.Companion.Poppins: FontFamily
    get() = FontFamily(
        Font(R.font.poppins_light, FontWeight.W300),
        Font(R.font.poppins_regular, FontWeight.W400),
        Font(R.font.poppins_bold, FontWeight.W700),
        Font(R.font.poppins_black, FontWeight.W900)
    )
