/*
 * Confirmation dialog built on the Material AlertDialog, with every text taken from string
 * resources.
 */
package com.evvovik.flowtime.core.design.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvovik.flowtime.core.design.R

/**
 * Asks before leaving a running timer; onAllow gets true to leave and false to stay.
 */
@Composable
fun TimerAlertDialog(show: Boolean, onAllow: (Boolean) -> Unit) {
    // Because nothing is drawn while show is false, callers can keep the dialog in their layout
    // and toggle it with a flag.
    if (!show) return
    // Tapping outside the dialog or pressing back counts as staying, the same as the deny button.
    AlertDialog(
        onDismissRequest = { onAllow(false) },
        title = { Text(stringResource(R.string.caution_title)) },
        text = { Text(stringResource(R.string.caution_text)) },
        confirmButton = {
            TextButton(onClick = { onAllow(true) }) { Text(stringResource(R.string.caution_allow)) }
        },
        dismissButton = {
            TextButton(onClick = { onAllow(false) }) { Text(stringResource(R.string.caution_deny)) }
        }
    )
}
