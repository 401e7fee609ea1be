/*
 * Edits a pomodoro RangeModel through two numeric text fields side by side, with minutes taking
 * 60% of the row and rest taking 40%. Each field keeps its own text, so the user can pass through
 * a blank state while typing. A field sends a new RangeModel up through onValueChanged only when
 * its text parses to a positive Int. The caller owns the model: each field copies the other values
 * from range, so an edit in one field reaches the other only after the caller passes the emitted
 * model back.
 */
package com.evvovik.flowtime.features.screens.common.composable.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.evvovik.flowtime.core.persistence.model.RangeModel

@Composable
fun PomodoroRange(
    range: RangeModel,
    onValueChanged: (RangeModel) -> Unit,
) {
    // Keyed on range.endRange, so the text is re-seeded from the model whenever the caller
    // supplies a different minutes value.
    var minutesValue by remember(range.endRange) {
        mutableStateOf(range.endRange.toString())
    }
    // Same re-seeding, keyed on range.rest.
    var restValue by remember(range.rest) {
        mutableStateOf(range.rest.toString())
    }
    Row {
        TextField(
            value = minutesValue,
            onValueChange = {
                // Ignore input that is neither blank nor a positive number
                if (it.isNotBlank() && it.toIntOrNull()?.let { num -> num > 0 } != true) {
                    // Rejected text is not stored, so the field keeps its previous content. "0",
                    // "-3", "2a" and "9999999999" all end here; the last is too big for
                    // toIntOrNull, which gives null.
                    return@TextField
                }
                minutesValue = it

                it.toIntOrNull()?.apply {
                    // Reached only for a positive Int. Blank text gives null and sends nothing, so
                    // the model keeps its old minutes until focus leaves. With rest 5, typing "25"
                    // sends RangeModel(25, 25, 5), which sets totalRange and endRange to the same
                    // number.
                    onValueChanged(
                        RangeModel(
                            totalRange = this,
                            endRange = this,
                            rest = range.rest
                        )
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .weight(.6f)
                .onFocusChanged {
                    // A blank field on losing focus shows "1" and stores 1.
                    if (!it.hasFocus && minutesValue.isBlank()) {
                        minutesValue = "1"
                        onValueChanged(RangeModel(totalRange = 1, endRange = 1, rest = range.rest))
                    }
                },
            label = { Text(text = "Minutes") },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.tertiary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = MaterialTheme.colorScheme.tertiary,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.primary,
                focusedLabelColor = MaterialTheme.colorScheme.tertiary,
                unfocusedLabelColor = MaterialTheme.colorScheme.primary
            ),
        )
        TextField(
            value = restValue,
            onValueChange = {
                // Ignore input that is neither blank nor a positive number
                if (it.isNotBlank() && it.toIntOrNull()?.let { num -> num > 0 } != true) {
                    // Same rejection rule as the minutes field, so the previous rest text stays.
                    return@TextField
                }
                restValue = it
                it.toIntOrNull()?.apply {
                    // totalRange and endRange come from the range parameter rather than
                    // minutesValue, so they are only as current as the last model the caller
                    // passed in. With range (25, 25, 5), typing "10" sends RangeModel(25, 25, 10).
                    onValueChanged(
                        RangeModel(
                            totalRange = range.totalRange,
                            endRange = range.endRange,
                            rest = this
                        )
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .weight(.4f)
                .onFocusChanged {
                    // Mirrors the minutes field: leaving a blank rest field restores "1" and sends
                    // rest = 1 with the current minutes from range.
                    if (!it.hasFocus && restValue.isBlank()) {
                        restValue = "1"
                        onValueChanged(RangeModel(totalRange = range.totalRange, endRange = range.endRange, rest = 1))
                    }
                },
            label = { Text(text = "Rest") },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.tertiary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = MaterialTheme.colorScheme.tertiary,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.primary,
                focusedLabelColor = MaterialTheme.colorScheme.tertiary,
                unfocusedLabelColor = MaterialTheme.colorScheme.primary
            ),
        )
    }
}
