/*
 * Loads the pomodoro range from DataProvider on request and turns its minutes into the work and
 * rest lengths the base timer uses.
 */
package com.evvovik.flowtime.features.screens.pomodoro

import androidx.lifecycle.SavedStateHandle
import com.evvovik.flowtime.core.persistence.model.RangeModel
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import com.evvovik.flowtime.features.screens.common.TimerViewModel
import java.time.Clock

/**
 * Counts down the configured minutes; at zero the configured rest starts by itself.
 */
class PomodoroViewModel(
    dataProvider: DataProvider,
    clock: Clock,
    savedStateHandle: SavedStateHandle,
) : TimerViewModel(dataProvider, clock, savedStateHandle) {
    /**
     * All zeros until getPomodoroConfig runs, giving zero work and zero rest.
     */
    private var range = RangeModel(0, 0, 0)

    fun getPomodoroConfig() {
        range = dataProvider.getPomodoroConfig()
        configLoaded()
    }

    /**
     * An endRange of 25 gives 25 * 60 = 1500 s.
     */
    override fun workSeconds() = range.endRange * 60L

    /**
     * The rest ignores the time worked: a rest of 5 always gives 300 s.
     */
    override fun breakSeconds(workedSeconds: Long) = range.rest * 60L
}
