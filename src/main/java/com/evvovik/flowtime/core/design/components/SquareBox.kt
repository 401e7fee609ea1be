/*
 * Draws a rounded square, by default in the theme surface color, and places the given content
 * inside it.
 */
package com.evvovik.flowtime.core.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

@Composable
fun SquareBox(modifier: Modifier = Modifier,color: Color = MaterialTheme.colorScheme.surface,percent: Int = 15,content: @Composable () -> Unit){
    // Clip comes before background so the fill follows the rounded outline; percent is a share of
    // the box size, so 15 on a 100 dp square gives 15 dp corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(percent))
            .background(color)
            .aspectRatio(1f)
    ){
        content()
    }
}
