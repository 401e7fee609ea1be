/*
 * Hosts the whole Compose UI in one activity. The saved theme and sound flag are read from the
 * injected DataProvider into Compose state, the navigation host is wrapped in the theme, and it
 * gets callbacks that change that state. A theme change recomposes FlowTimeTheme at once, and the
 * support callback opens the store listing.
 */
package com.evvovik.flowtime

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.evvovik.flowtime.core.design.theme.FlowTimeTheme
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import com.evvovik.flowtime.ui.FlowTimeNavHost
import com.evvovik.flowtime.ui.rememberAppState
import org.koin.android.ext.android.inject

class MainActivity : ComponentActivity() {
    /**
     * Resolved lazily through Koin, so the modules started by the application must be loaded
     * before onCreate first reads it.
     */
    private val dataProvider: DataProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The settings screen saves the theme itself; the sound flag is saved here.
            var theme by remember { mutableStateOf(dataProvider.getAppTheme()) }
            // remember keeps these values only while this composition lives; after the activity is
            // recreated both are read again from the stored preferences.
            var showSound by remember { mutableStateOf(dataProvider.isSoundEnabled()) }
            FlowTimeTheme(theme) {
                FlowTimeNavHost(
                    rememberAppState(),
                    showSound,
                    onSoundChange = {
                        showSound = it
                        dataProvider.setSoundEnabled(it)
                    },
                    onThemeChanged = { theme = it },
                    onSupportDeveloperClick = ::openStorePage
                )
            }
        }
    }

    private fun openStorePage() {
        // packageName makes the link point to this app's own store listing.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
}
