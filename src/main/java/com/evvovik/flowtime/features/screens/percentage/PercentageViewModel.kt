/*
 * Reads the rest percentage from DataProvider on request and derives the break from the seconds
 * worked.
 */
package com.evvovik.flowtime.features.screens.percentage

import androidx.lifecycle.SavedStateHandle
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import com.evvovik.flowtime.features.screens.common.TimerViewModel
import java.time.Clock

/**
 * Counts up; the rest is the configured percentage of the time worked.
 */
class PercentageViewModel(
    dataProvider: DataProvider,
    clock: Clock,
    savedStateHandle: SavedStateHandle,
) : TimerViewModel(dataProvider, clock, savedStateHandle) {
    /**
     * Zero until getPercentageConfig runs, so any break is zero before then.
     */
    private var percentage = 0L

    fun getPercentageConfig() {
        percentage = dataProvider.getPercentageConfig()
        configLoaded()
    }

    /**
     * Multiplies before dividing to keep precision: 1500 s at 20 percent gives 30000 / 100 = 300
     * s, and any remainder is dropped.
     */
    override fun breakSeconds(workedSeconds: Long) = workedSeconds * percentage / 100
}
