/*
 * Sums getMinutesByDate over each date from getAllDates into one Long; with no dates listed, the
 * total is 0.
 */
package com.evvovik.flowtime.features.screens.history.usecases

import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider

class GetAllStudyTime(
    private val dataProvider: DataProvider
) : GetAllStudyTimeUseCase {
    override suspend operator fun invoke(): Long {
        return dataProvider.getAllDates().sumOf { dataProvider.getMinutesByDate(it) }
    }
}
