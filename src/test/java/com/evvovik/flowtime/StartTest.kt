/*
 * A first launch shows onboarding, and once "Get started" is clicked the flag is stored and the
 * app lands on home. A second launch then skips straight to home.
 */
package com.evvovik.flowtime

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchOnboardsOnceThenStartsAtHome() {
        val first = launch()
        // The wait lets the app get past the splash screen before onboarding is checked.
        idle(2000)
        assertTrue(texts().contains("Welcome"))
        click("Get started")
        barsIn()
        assertTrue(texts().contains("Pick a timer to get started"))
        assertTrue(dataProvider.isOnboardingSeen())
        first.pause().stop().destroy()

        launch()
        idle(2000)
        barsIn()
        assertFalse(texts().contains("Welcome"))
        assertTrue(texts().contains("Pick a timer to get started"))
    }
}
