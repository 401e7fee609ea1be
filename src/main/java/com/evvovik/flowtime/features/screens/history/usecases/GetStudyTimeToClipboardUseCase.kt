/*
 * Contract for a suspend, callable use case producing the exported study-time String.
 */
package com.evvovik.flowtime.features.screens.history.usecases

interface GetStudyTimeToClipboardUseCase {
    suspend operator fun invoke(): String
}
