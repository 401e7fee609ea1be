/*
 * Holds the two navigation controllers and the context, and turns app-level navigation requests
 * into calls on them. The pre-main controller moves between splash, onboarding and the main graph.
 * The main controller moves between screens inside the main graph. rememberAppState keeps one
 * instance across recompositions, and currentRoute lets composables react to main-graph
 * navigation.
 */
package com.evvovik.flowtime.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.evvovik.flowtime.core.design.components.BottomNavBarItem
import com.evvovik.flowtime.core.design.model.ScreenType
import com.evvovik.flowtime.core.navigation.GRAPH
import com.evvovik.flowtime.core.navigation.MainGraph
import com.evvovik.flowtime.core.navigation.PreMainGraph
import com.evvovik.flowtime.core.navigation.extensions.navigateAndPop
import com.evvovik.flowtime.core.navigation.extensions.navigatePoppingUpToStartDestination

/**
 * Keyed on all three arguments, so a new FlowTimeAppState is built only when a controller or the
 * context instance changes.
 */
@Composable
fun rememberAppState(
    preMainNavHostController: NavHostController = rememberNavController(),
    mainNavHostController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
) = remember(preMainNavHostController, mainNavHostController, context) {
    FlowTimeAppState(
        preMainNavController = preMainNavHostController,
        mainNavHostController = mainNavHostController,
        context = context
    )
}

class FlowTimeAppState(
    val preMainNavController: NavHostController,
    val mainNavHostController: NavHostController,
    val context: Context,
) {
    /**
     * The main graph's current route pattern, observed so that readers recompose on navigation.
     */
    val currentRoute: String
        /**
         * Falls back to the Home route when the main back stack has no entry yet or its
         * destination has no route.
         */
        @Composable get() = mainNavHostController.currentBackStackEntryAsState().value
            ?.destination?.route ?: MainGraph.Home.route

    /**
     * Uses the pre-main controller because the Main graph is a destination of the root host, not
     * of the main controller.
     */
    fun navigateToMainGraph() = preMainNavController.navigateAndPop(GRAPH.Main)

    fun navigateToOnBoard() = preMainNavController.navigateAndPop(PreMainGraph.Onboard.route)

    /**
     * The Boolean from NavController.navigateUp is dropped, so this returns Unit like the Back
     * branch of bottomNavigationTo.
     */
    fun navigateUp() {
        mainNavHostController.navigateUp()
    }

    fun navigateToHistory() = mainNavHostController.navigate(MainGraph.History.route)

    /**
     * The when has no else branch, so a new ScreenType value will not compile until it is mapped
     * to a route here.
     */
    fun navigateToScreen(screenType: ScreenType) = mainNavHostController.navigate(
        when (screenType) {
            ScreenType.Pomodoro -> MainGraph.Pomodoro.route
            ScreenType.FlowTime -> MainGraph.FlowTime.route
            ScreenType.Percentage -> MainGraph.Percentage.route
        }
    )

    /**
     * Back and Edit are handled specially; every other item goes to its own screenRoute. The
     * screenType argument is used only for Edit.
     */
    fun bottomNavigationTo(item: BottomNavBarItem, screenType: ScreenType) = when (item) {
        BottomNavBarItem.Back -> navigateUp()
        BottomNavBarItem.Edit -> mainNavHostController.navigate(editRoute(screenType))
        else -> mainNavHostController.navigatePoppingUpToStartDestination(item.screenRoute)
    }
}

/**
 * Must match the placeholder name in MainGraph.Edit.route, or editRoute leaves the route
 * unchanged.
 */
const val SCREEN_TYPE_ARGUMENT = "screen_type"

/**
 * Fills the placeholder with the enum name, e.g. ScreenType.Pomodoro becomes "Pomodoro", so the
 * receiving side must parse the argument by name.
 */
fun editRoute(screenType: ScreenType) =
    MainGraph.Edit.route.replace("{$SCREEN_TYPE_ARGUMENT}", screenType.name)
