/*
 * Contract for a suspend, callable use case returning one Long total.
 */
package com.evvovik.flowtime.features.screens.history.usecases

interface GetAllStudyTimeUseCase {
    suspend operator fun invoke(): Long
}
