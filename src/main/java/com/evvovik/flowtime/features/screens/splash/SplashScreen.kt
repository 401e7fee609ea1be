/*
 * Shows SplashView and, through collectEvents, waits for the view model's navigation event and
 * calls the matching callback.
 */
package com.evvovik.flowtime.features.screens.splash

import androidx.compose.runtime.Composable
import com.evvovik.flowtime.core.design.components.SplashView
import com.evvovik.flowtime.core.design.components.collectEvents
import org.koin.androidx.compose.koinViewModel

@Composable
fun SplashScreen(
    navigateToMainFlow: () -> Unit,
    navigateToOnBoard: () -> Unit,
    viewModel: SplashViewModel = koinViewModel(),
) {
    // Each event is delivered once, so the navigation callback runs a single time per view model.
    collectEvents {
        viewModel.events.collect { event ->
            when (event) {
                SplashEvent.NavigateToMainFlow -> navigateToMainFlow()
                SplashEvent.NavigateToOnBoard -> navigateToOnBoard()
            }
        }
    }
    SplashView()
}
