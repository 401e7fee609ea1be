package com.evvovik.flowtime.core.navigation.extensions

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

fun NavHostController.navigatePoppingUpToStartDestination(route: String) {
    this.navigate(route) {
        // Pop up to the start destination of the graph to
        // avoid building up a large stack of destinations
        // on the back stack as users select items
        popUpTo(graph.findStartDestination().id) {
            // Saved state is restored later by restoreState when the same route is selected again.
            saveState = true
        }
        // Avoid multiple copies of the same destination when
        // reselecting the same item
        launchSingleTop = true
        // Restore state when reselecting a previously selected item
        restoreState = true
    }
}

/**
 * The current entry is popped before navigating, so back skips it; on an empty back stack the pop
 * does nothing.
 */
fun NavHostController.navigateAndPop(route: String) {
    this.popBackStack()
    navigate(route) {
        launchSingleTop = true
    }
}
