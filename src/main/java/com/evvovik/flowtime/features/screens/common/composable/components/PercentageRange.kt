/*
 * Lets the user pick a percentage from 0 to 100 with a slider and shows it as a whole-number
 * label. The slider position lives in local state, and the caller hears the new value only when a
 * drag ends.
 */
package com.evvovik.flowtime.features.screens.common.composable.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import com.evvovik.flowtime.core.design.theme.largeTitle

@Composable
fun PercentageRange(value: Long, onPercentageChange: (Long) -> Unit) {
    // Seeded once, because remember has no key, so later changes to value from the caller do not
    // move the slider.
    val sliderValue = remember { mutableFloatStateOf(value.toFloat()) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Nineteen steps give 21 stops, 5 apart: 0, 5, …, 100. The final float is cut to a Long,
        // so 45.0 reports 45.
        Slider(
            value = sliderValue.floatValue,
            onValueChange = { sliderValue.floatValue = it },
            valueRange = 0f..100f,
            steps = 19,
            onValueChangeFinished = {
                onPercentageChange(sliderValue.floatValue.toLong())
            },
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.colorScheme.primary,
                activeTrackColor = MaterialTheme.colorScheme.primary,
                inactiveTrackColor = MaterialTheme.colorScheme.tertiary
            )
        )
        // Reads the same state as the slider, so the label updates during a drag, before the
        // caller is told.
        Text(
            text = "${sliderValue.floatValue.toInt()}%",
            style = largeTitle.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 20.sp
            )
        )
    }
}
