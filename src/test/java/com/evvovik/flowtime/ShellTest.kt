/*
 * Checks the app's shell: home cards open their timers, the bars show the items that belong to
 * each screen, a running timer asks before it is left, and the rule that maps a route to the timer
 * being edited.
 */
package com.evvovik.flowtime

import androidx.compose.ui.semantics.Role
import com.evvovik.flowtime.core.design.components.toScreenType
import com.evvovik.flowtime.core.design.model.ScreenType
import com.evvovik.flowtime.core.navigation.MainGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class ShellTest {
    @Test
    fun eachHomeCardOpensItsTimerAndBackReturnsHome() {
        launchMain()
        for (title in listOf("Pomodoro", "FlowTime", "Percentage")) {
            // Each card title appears exactly once on home, so click can match it without
            // ambiguity.
            assertEquals(1, texts().count { it == title })
            click(title)
            barsIn()
            assertTrue(texts().contains("Hours"))
            // Timer screens swap the home bar for Back and Edit, in that order.
            assertEquals(listOf("Back", "Edit"), descriptions().filter { it in BAR_ITEMS })
            click("Back")
            assertTrue(texts().contains("Pick a timer to get started"))
            assertEquals(listOf("Home", "TodoList", "Settings"), descriptions().filter { it in BAR_ITEMS })
        }
    }

    @Test
    fun barsTakeTheSelectedScreenAndAskBeforeLeavingARunningTimer() {
        launchMain()
        click("TodoList")
        assertTrue(texts().contains("To-do"))
        click("Settings")
        assertTrue(texts().contains("Settings"))
        click("Home")
        click("Pomodoro")
        barsIn()
        click("Edit")
        assertTrue(texts().contains("Edit Pomodoro"))
        // The edit screen shows Back alone.
        assertEquals(listOf("Back"), descriptions().filter { it in BAR_ITEMS })
        click("Back")
        // The Pomodoro screen's only button starts the timer.
        withRole(Role.Button).single().click()
        assertTrue(texts().contains("Working"))
        assertEquals(listOf("Back", "Edit"), descriptions().filter { it in BAR_ITEMS })
        click("Back")
        // Stay keeps the timer running; after Back a second time, Leave ends it and returns home.
        click("Stay")
        assertTrue(texts().contains("Working"))
        click("Back")
        click("Leave")
        assertTrue(texts().contains("Pick a timer to get started"))
        click("TodoList")
        // The running-timer prompt is gone once the timer has been left.
        assertFalse(texts().contains("Timer is running"))
        assertTrue(texts().contains("To-do"))
        barsIn()
    }

    @Test
    fun onlyTimerRoutesNameATimerForEdit() {
        assertEquals(ScreenType.Percentage, MainGraph.Percentage.route.toScreenType())
        // A route that names no timer falls back to Pomodoro.
        assertEquals(ScreenType.Pomodoro, MainGraph.Home.route.toScreenType())
    }

    private companion object {
        /**
         * The descriptions that belong to the bars, used to filter out everything else on screen.
         */
        val BAR_ITEMS = setOf("Home", "TodoList", "Settings", "Back", "Edit")
    }
}
