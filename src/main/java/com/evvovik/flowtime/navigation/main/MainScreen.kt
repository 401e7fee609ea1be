/*
 * Hosts the main scaffold with a top bar, a bottom bar and the nested main graph. It keeps three
 * saved values: the selected bottom item, whether a timer runs, and whether the caution dialog
 * shows. The graph reports timer state through onRunningTimer. While a timer runs, tapping another
 * bottom item opens a confirmation dialog instead of navigating, and confirming navigates to the
 * remembered item. Bar visibility comes from the timer state, the orientation and the scroll
 * direction of the settings list.
 */
package com.evvovik.flowtime.navigation.main

import android.content.res.Configuration
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration

import com.evvovik.flowtime.core.design.components.BottomNavBar
import com.evvovik.flowtime.core.design.components.BottomNavBarItem
import com.evvovik.flowtime.core.design.components.TimerAlertDialog
import com.evvovik.flowtime.core.design.components.TopNavBar
import com.evvovik.flowtime.core.design.components.isScrollingUp
import com.evvovik.flowtime.core.design.components.toScreenType
import com.evvovik.flowtime.core.design.theme.AppTheme
import com.evvovik.flowtime.core.navigation.MainGraph
import com.evvovik.flowtime.ui.FlowTimeAppState

@Composable
fun MainScreen(
    appState: FlowTimeAppState,
    showSound: Boolean,
    onSoundChange: (Boolean) -> Unit,
    onThemeChanged: (AppTheme) -> Unit,
    onSupportDeveloperClick: () -> Unit
) {
    // This is assigned on every tap, before the timer check, so the dialog's confirm path
    // navigates to the item tapped last.
    var route by rememberSaveable { mutableStateOf(BottomNavBarItem.Home) }
    var isTimerRunning by rememberSaveable { mutableStateOf(false) }
    var showCautionDialog by rememberSaveable { mutableStateOf(false) }
    val config = LocalConfiguration.current

    val currentRoute = appState.currentRoute
    val todoListState = rememberLazyListState()
    val settingState = rememberLazyListState()

    val isScrolling = settingState.isScrollingUp()
    val isPortrait by remember {
        derivedStateOf { config.orientation == Configuration.ORIENTATION_PORTRAIT }
    }
    // While a timer runs, the bars only show in portrait when scrolling up
    val shouldShow by remember(isScrolling) {
        derivedStateOf {
            // The && binds tighter than ||. With no timer the bars always show; with a timer in
            // landscape they stay hidden whatever the scroll direction.
            !isTimerRunning || isPortrait && isScrolling
        }
    }

    Scaffold(
        topBar = { TopNavBar(isVisible = { shouldShow && showSound }) },
        bottomBar = {
            BottomNavBar(
                currentRoute = { currentRoute },
                onSelectedItem = { selectedItem, screen ->
                    route = selectedItem
                    if (currentRoute != route.screenRoute) {
                        if (isTimerRunning) {
                            showCautionDialog = true
                        } else {
                            // From the Edit screen a tab tap pops back one step instead of opening
                            // the selected tab.
                            if (currentRoute == MainGraph.Edit.route) {
                                appState.navigateUp()
                            } else {
                                appState.bottomNavigationTo(selectedItem, screen)
                            }
                        }
                    }
                },
                shouldShow = { shouldShow }
            )
        },
    ) { paddingValues ->
        MainGraph(
            appState = appState,
            todoListState = todoListState,
            settingsListState = settingState,
            isSoundEnabled = showSound,
            onThemeChange = onThemeChanged,
            onSoundEnabledChange = onSoundChange,
            onNavigateUp = appState::navigateUp,
            onNavigateToScreen = appState::navigateToHistory,
            onRunningTimer = { isTimerRunning = it },
            onSupportDeveloperClick = onSupportDeveloperClick
        )
    }

    // The dialog closes on either answer, and only an allowing answer leads to navigation.
    if (showCautionDialog) {
        TimerAlertDialog(
            true,
            onAllow = {
                showCautionDialog = false
                if (it) {
                    // Leaving stops the timer, so the bars no longer guard navigation.
                    isTimerRunning = false
                    // The screen type comes from the route that was current when this composition
                    // ran.
                    appState.bottomNavigationTo(route, currentRoute.toScreenType())
                }
            }
        )
    }
}
