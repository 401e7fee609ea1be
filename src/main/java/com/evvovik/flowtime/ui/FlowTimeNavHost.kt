/*
 * Builds the root navigation host on the pre-main controller. It starts in the nested PreMain
 * graph, which opens on the splash screen and can go on to onboarding. Main is a sibling
 * destination that shows MainScreen with the app state and the sound, theme and support callbacks
 * passed through. The splash and onboarding screens get only navigation lambdas, not the app
 * state.
 */
package com.evvovik.flowtime.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.evvovik.flowtime.core.design.theme.AppTheme
import com.evvovik.flowtime.core.navigation.GRAPH
import com.evvovik.flowtime.core.navigation.PreMainGraph
import com.evvovik.flowtime.features.screens.onboard.OnBoardScreen
import com.evvovik.flowtime.features.screens.splash.SplashScreen
import com.evvovik.flowtime.navigation.main.MainScreen

@Composable
fun FlowTimeNavHost(
    flowTimeAppState: FlowTimeAppState,
    showSound:Boolean,
    onSoundChange: (Boolean) -> Unit,
    onThemeChanged:(AppTheme)->Unit,
    onSupportDeveloperClick:()->Unit,
) {

    // GRAPH.Root names this top-level graph, and the PreMain graph is where it starts. The white
    // background sits behind every destination during transitions.
    NavHost(
        navController = flowTimeAppState.preMainNavController,
        startDestination = GRAPH.PreMain,
        modifier = Modifier.background(Color.White),
        route = GRAPH.Root,
    ) {
        preMainNavGraph(flowTimeAppState)

        // Main is a single destination here; screens inside it are reached through the app state's
        // mainNavHostController.
        composable(route = GRAPH.Main){
            MainScreen(flowTimeAppState,showSound, onSoundChange, onThemeChanged, onSupportDeveloperClick)
        }

    }

}


fun NavGraphBuilder.preMainNavGraph(appState: FlowTimeAppState) {
    navigation(
        route = GRAPH.PreMain,
        startDestination = PreMainGraph.Splash.route,
    ) {

        composable(route = PreMainGraph.Splash.route) {
            // remember keeps the same lambda instance across recompositions, so SplashScreen does
            // not get a new parameter each time. The lambda is rebuilt only when appState changes.
            val onNavigateToMainFlow = remember(appState) {
                {
                    appState.navigateToMainGraph()
                }
            }
            val onNavigateToOnboard = remember(appState) {
                {
                    appState.navigateToOnBoard()
                }
            }
            SplashScreen(
                navigateToMainFlow = onNavigateToMainFlow,
                navigateToOnBoard = onNavigateToOnboard,
            )
        }

        // Onboarding has one exit, to the main graph.
        composable(route = PreMainGraph.Onboard.route) {
            val onNavigateToMainFlow = remember(appState) {
                {
                    appState.navigateToMainGraph()
                }
            }
            OnBoardScreen(
                navigateToMainFlow = onNavigateToMainFlow,
            )
        }
    }
}
