/*
 * Contract for a suspend use case mapping a date to a list of Longs.
 */
package com.evvovik.flowtime.features.screens.history.usecases

import java.time.LocalDate

interface GetStudyTimeUseCase {
    suspend operator fun invoke(date: LocalDate): List<Long>
}
