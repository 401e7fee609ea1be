/*
 * Runs each timer through idle time on the main looper and checks the state shown, the clock and
 * the minutes stored for today. Because ticks arrive slightly late, clock readings are checked
 * against a few seconds of slack. The last two tests build the ViewModels directly to check the
 * break arithmetic and how a session ends.
 */
package com.evvovik.flowtime

import androidx.compose.ui.semantics.Role
import androidx.lifecycle.SavedStateHandle
import com.evvovik.flowtime.core.persistence.model.RangeModel
import com.evvovik.flowtime.features.screens.flowtime.FlowTimeViewModel
import com.evvovik.flowtime.features.screens.percentage.PercentageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Clock
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
class TimerTest {
    /**
     * The study minutes stored for today, the value every session adds to.
     */
    private fun minutesToday() = dataProvider.getMinutesByDate(LocalDate.now())

    private fun screen() = texts().joinToString(" ")

    /**
     * Each failed check prints the whole screen as its message.
     */
    private fun shows(vararg texts: String) = texts.forEach { assertTrue(screen(), screen().contains(it)) }

    // The clock's digits stand apart on screen. Under the test's looper each tick runs a little
    // late, so the clock is checked within a few seconds.
    private fun clockSeconds() = Regex("(\\d\\d) : (\\d\\d)").find(screen())!!.destructured
        .let { (minutes, seconds) -> minutes.toLong() * 60 + seconds.toLong() }

    // Portrait buttons are icons: start alone, then finish and break.
    private fun buttons() = withRole(Role.Button)

    @Test
    fun pomodoroCountsDownThenRestsByItselfAndAddsTheMinutes() {
        // One minute of work and two of rest, starting from 10 minutes already studied today.
        dataProvider.setPomodoroConfig(RangeModel(1, 1, 2))
        dataProvider.setStudyTimeMap(mapOf(LocalDate.now() to 10L))
        val activity = launchMain().get()
        click("Pomodoro")
        shows("Pomodoro", "01 : 00")
        withRole(Role.Switch).single().click()
        // The switch adds an hours field to the clock; a second click turns it off again.
        shows("00 : 01 : 00")
        withRole(Role.Switch).single().click()
        buttons().single().click()
        idle(30_000)
        shows("Working")
        // 30 seconds into a 60-second countdown leaves about 30 seconds, fewer being impossible
        // and the late ticks allowing a few more.
        assertTrue(clockSeconds() in 25..30)
        screenshot(activity, "pomodoro-working")
        idle(35_000)
        shows("Resting")
        screenshot(activity, "pomodoro-resting")
        // After 65 seconds the work has ended and rest has started by itself. The rest clock reads
        // under the 120 seconds of rest, and one minute has been added.
        assertTrue(clockSeconds() in 100..119)
        assertEquals(11, minutesToday())
        idle(125_000)
        shows("Pomodoro", "01 : 00")
        // Once the rest runs out the timer resets and nothing more is added.
        assertEquals(11, minutesToday())
        barsIn()
    }

    @Test
    fun flowTimeCountsUpAndRestsByTheRangeOfTheMinutesWorked() {
        // A minute of work earns 3 minutes of rest and two minutes earn 5.
        dataProvider.setFlowTimeConfig(listOf(RangeModel(1, 1, 3), RangeModel(2, 2, 5)))
        launchMain()
        click("FlowTime")
        buttons().single().click()
        idle(130_000)
        shows("Working")
        // About 130 seconds counted up falls in the two-minute range.
        assertTrue(clockSeconds() in 120..130)
        buttons()[1].click()
        shows("Resting")
        // Finishing starts the 5-minute rest, which counts down from just under 300 seconds.
        assertTrue(clockSeconds() in 290..299)
        buttons().single().click()
        shows("FlowTime", "00 : 00")
        // Ending the rest early stops the session with 2 minutes added.
        assertEquals(2, minutesToday())
        barsIn()
    }

    @Test
    @Config(qualifiers = "w1000dp-h900dp-land")
    fun percentageRestsItsShareOfTheWorkInLandscape() {
        dataProvider.setPercentageConfig(50)
        launchMain()
        click("Percentage")
        click("Start")
        idle(130_000)
        shows("Working", "Finish", "Break")
        assertFalse(descriptions().contains("Back"))
        val worked = clockSeconds()
        click("Break")
        shows("Resting", "Finish")
        assertFalse(texts().contains("Break"))
        // At 50% the rest is half the worked seconds: 130 worked gives between 62 and 64.
        assertTrue(clockSeconds() in worked / 2 - 3 until worked / 2)
        idle(70_000)
        shows("Percentage", "00 : 00", "Start")
        assertEquals(2, minutesToday())
        barsIn()
        // Back returns only once the session is over.
        assertTrue(descriptions().contains("Back"))
    }

    @Test
    fun breakRules() {
        launchMain()
        dataProvider.setFlowTimeConfig(listOf(RangeModel(25, 25, 5), RangeModel(50, 50, 8)))
        val flowTime = FlowTimeViewModel(dataProvider, Clock.systemDefaultZone(), SavedStateHandle())
        // The config must be loaded before breakSeconds, which picks the range by whole minutes
        // worked.
        flowTime.getFlowTimeConfig()
        assertEquals(5 * 60L, flowTime.breakSeconds(25 * 60L + 59))
        // 25:59 counts as 25 minutes, the first range; 26 minutes falls in the second, and 300
        // minutes, past every range, takes the last range's break.
        assertEquals(8 * 60L, flowTime.breakSeconds(26 * 60L))
        assertEquals(8 * 60L, flowTime.breakSeconds(300 * 60L))

        dataProvider.setPercentageConfig(100)
        val percentage = PercentageViewModel(dataProvider, Clock.systemDefaultZone(), SavedStateHandle())
        percentage.getPercentageConfig()
        // At 100% the rest equals the work, second for second.
        assertEquals(150L, percentage.breakSeconds(150))
    }

    @Test
    fun noRestEndsTheSessionAtOnceAndWorkIsAddedOnce() {
        launchMain()
        dataProvider.setPercentageConfig(0)
        val model = PercentageViewModel(dataProvider, Clock.systemDefaultZone(), SavedStateHandle())
        model.getPercentageConfig()
        model.getCurrentMinutes()
        model.startTimer()
        idle(90_000)
        // A zero-length rest ends the session at once, and the later stopTimer adds nothing more,
        // so today shows one minute.
        model.continueWithBreak()
        model.stopTimer()
        assertFalse(model.uiState.value.isTimerRunning || model.uiState.value.isBreakRunning)
        assertEquals(1, minutesToday())
    }
}
