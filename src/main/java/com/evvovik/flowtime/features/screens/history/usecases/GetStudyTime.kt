/*
 * Builds the per-day study values for the Monday-to-Sunday week that contains the given date, one
 * getMinutesByDate lookup per day.
 */
package com.evvovik.flowtime.features.screens.history.usecases

import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class GetStudyTime(
    private val dataProvider: DataProvider
) : GetStudyTimeUseCase {
    override suspend fun invoke(date: LocalDate): List<Long> {
        val list = mutableListOf<Long>()

        // previousOrSame leaves a Monday unchanged and moves a Thursday back three days, so index
        // 0 is always Monday and index 6 Sunday.
        val monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

        for (i in 0..6) {
            list.add(dataProvider.getMinutesByDate(monday.plusDays(i.toLong())))
        }

        return list
    }
}
