/*
 * After a one-second wait, reads the onboarding flag from DataProvider and sends one navigation
 * event through a buffered channel that the screen collects.
 */
package com.evvovik.flowtime.features.screens.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

enum class SplashEvent { NavigateToMainFlow, NavigateToOnBoard }

/**
 * Sends one event after the splash has shown: onboarding until it has been seen, then the main flow.
 */
class SplashViewModel(private val dataProvider: DataProvider) : ViewModel() {
    /**
     * The buffer holds the event if it is sent before the screen starts collecting, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<SplashEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // The flag is read after the wait, so it reflects any change made during the splash.
            delay(SPLASH_DURATION_MS)
            eventChannel.send(
                if (dataProvider.isOnboardingSeen()) SplashEvent.NavigateToMainFlow else SplashEvent.NavigateToOnBoard
            )
        }
    }

    private companion object {
        const val SPLASH_DURATION_MS = 1000L
    }
}
