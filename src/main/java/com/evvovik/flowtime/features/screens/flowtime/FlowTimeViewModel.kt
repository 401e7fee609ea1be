package com.evvovik.flowtime.features.screens.flowtime

import androidx.lifecycle.SavedStateHandle
import com.evvovik.flowtime.core.persistence.model.RangeModel
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import com.evvovik.flowtime.features.screens.common.TimerViewModel
import java.time.Clock

/**
 * Counts up; the rest is that of the first range whose end covers the minutes worked, or the
 * last range's rest beyond them all.
 */
class FlowTimeViewModel(
    dataProvider: DataProvider,
    clock: Clock,
    savedStateHandle: SavedStateHandle,
) : TimerViewModel(dataProvider, clock, savedStateHandle) {
    private var ranges = emptyList<RangeModel>()

    fun getFlowTimeConfig() {
        ranges = dataProvider.getFlowTimeConfig()
        configLoaded()
    }

    override fun breakSeconds(workedSeconds: Long): Long {
        val workedMinutes = workedSeconds / 60
        // Whole minutes only, so 119 seconds counts as 1. With ends 25 and 50, 30 minutes takes
        // the second range's rest and 60 minutes takes the last one. On an empty list, last()
        // throws.
        return (ranges.firstOrNull { workedMinutes <= it.endRange } ?: ranges.last()).rest * 60L
    }
}
