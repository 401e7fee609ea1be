/*
 * Declares the main navigation graph: one destination per route of MainGraph, each showing its
 * screen. The caller supplies all callbacks and scroll states, so the screens report back up
 * rather than holding that state themselves. Home navigates through appState, while the timers,
 * settings and history call the lambdas passed in. Only the Edit destination takes a route
 * argument.
 */
package com.evvovik.flowtime.navigation.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.evvovik.flowtime.core.design.theme.AppTheme
import com.evvovik.flowtime.core.navigation.MainGraph
import com.evvovik.flowtime.features.screens.flowtime.FlowTimeScreen
import com.evvovik.flowtime.features.screens.history.HistoryScreen
import com.evvovik.flowtime.features.screens.home.HomeScreen
import com.evvovik.flowtime.features.screens.percentage.PercentageScreen
import com.evvovik.flowtime.features.screens.pomodoro.PomodoroScreen
import com.evvovik.flowtime.features.screens.settings.SettingsScreen
import com.evvovik.flowtime.features.screens.todoList.TodoListScreen
import com.evvovik.flowtime.ui.FlowTimeAppState
import com.evvovik.flowtime.ui.SCREEN_TYPE_ARGUMENT

@Composable
fun MainGraph(
    appState: FlowTimeAppState,
    todoListState: LazyListState,
    settingsListState: LazyListState,
    isSoundEnabled: Boolean,
    onThemeChange: (AppTheme) -> Unit,
    onSoundEnabledChange: (Boolean) -> Unit,
    onNavigateUp: () -> Unit,
    onNavigateToScreen: () -> Unit,
    onRunningTimer: (Boolean) -> Unit,
    onSupportDeveloperClick: () -> Unit,
) {
    // The graph runs on appState's main controller and opens on Home, so a new back stack always
    // begins there.
    NavHost(
        navController = appState.mainNavHostController,
        startDestination = MainGraph.Home.route,
    ) {
        composable(MainGraph.Home.route) {
            // Home navigates by itself through appState rather than through a callback from the
            // caller.
            HomeScreen(navigateToScreen = appState::navigateToScreen)
        }
        composable(MainGraph.TodoList.route) {
            // The list states come from the caller, so a scroll position lasts as long as the
            // caller keeps the state, not as long as the destination.
            TodoListScreen(listState = todoListState)
        }
        composable(MainGraph.Settings.route) {
            // Settings reuses onNavigateToScreen as its route to the study history.
            SettingsScreen(
                listState = settingsListState,
                isSoundEnabled = isSoundEnabled,
                onSoundEnabledChange = onSoundEnabledChange,
                onThemeChange = onThemeChange,
                onNavigateToHistory = onNavigateToScreen,
                onSupportDeveloperClick = onSupportDeveloperClick,
            )
        }
        composable(MainGraph.Pomodoro.route) {
            // All three timer screens report running or stopped through the same onRunningTimer
            // callback, so the caller cannot tell which timer sent the report.
            PomodoroScreen(onTimerRunning = onRunningTimer)
        }
        composable(MainGraph.FlowTime.route) {
            FlowTimeScreen(onTimerRunning = onRunningTimer)
        }
        composable(MainGraph.Percentage.route) {
            PercentageScreen(onTimerRunning = onRunningTimer)
        }
        // Edit declares SCREEN_TYPE_ARGUMENT as a string argument and takes its content from the
        // editScreenContent value instead of an inline lambda.
        composable(
            route = MainGraph.Edit.route,
            arguments = listOf(navArgument(SCREEN_TYPE_ARGUMENT) { type = NavType.StringType }),
            content = editScreenContent,
        )
        composable(MainGraph.History.route) {
            // History leaves through onNavigateUp instead of a navigation call of its own.
            HistoryScreen(navigateUp = onNavigateUp)
        }
    }
}
