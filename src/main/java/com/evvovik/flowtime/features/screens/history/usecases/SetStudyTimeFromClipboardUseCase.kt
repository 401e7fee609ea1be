/*
 * Contract for a suspend, callable use case that accepts study-time text.
 */
package com.evvovik.flowtime.features.screens.history.usecases

interface SetStudyTimeFromClipboardUseCase {
    suspend operator fun invoke(data: String)
}
