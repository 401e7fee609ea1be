package com.evvovik.flowtime.features.screens.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Clock
import java.time.LocalDate

/**
 * Runs work and then rest, one tick a second. The timers differ in how long work runs and how
 * long the rest after it is.
 */
abstract class TimerViewModel(
    protected val dataProvider: DataProvider,
    private val clock: Clock,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Only the hour format survives process death through SavedStateHandle. Everything else
     * restarts from the defaults, loading included.
     */
    private val _uiState = MutableStateFlow(FlowTimeState(isHourFormat = savedStateHandle[HOUR_FORMAT] ?: false))
    val uiState: StateFlow<FlowTimeState> = _uiState.asStateFlow()

    private var timerJob: Job? = null
    /**
     * Seconds of the current work phase. Reset on each start and passed to breakSeconds.
     */
    private var workedSeconds = 0L
    /**
     * Loaded by getCurrentMinutes. finishWork stores this total over today's entry, so it must be
     * loaded before work ends.
     */
    private var currentMinutes = 0L

    /**
     * Seconds that work counts down from, or null to count up until the break.
     */
    protected open fun workSeconds(): Long? = null

    abstract fun breakSeconds(workedSeconds: Long): Long

    /**
     * Shows the starting countdown, or 0 for a timer that counts up.
     */
    protected fun configLoaded() = _uiState.update { it.copyTimer(isLoading = false, seconds = workSeconds() ?: 0) }

    /**
     * Today's minutes so far, which finished work adds to.
     */
    fun getCurrentMinutes() {
        currentMinutes = dataProvider.getMinutesByDate(LocalDate.now(clock))
    }

    fun startTimer() {
        val countdown = workSeconds()
        workedSeconds = 0
        // Work ends at the countdown, or whenever continueWithBreak is called.
        show(countdown ?: 0, isBreak = false)
        runTimer {
            workedSeconds++
            when {
                countdown == null -> show(workedSeconds, isBreak = false)
                // With a countdown of 1500, the first tick shows 1499. The break starts once 1500
                // seconds are worked.
                workedSeconds < countdown -> show(countdown - workedSeconds, isBreak = false)
                else -> continueWithBreak()
            }
        }
    }

    fun continueWithBreak() {
        // Must run before show marks the break, since finishWork counts minutes only while
        // isTimerRunning is still set.
        finishWork()
        var restSeconds = breakSeconds(workedSeconds)
        if (restSeconds <= 0) return stopTimer()
        show(restSeconds, isBreak = true)
        runTimer {
            // With 300 seconds of rest, 299 shows after the first second, and the timer stops when
            // the count reaches 0.
            restSeconds--
            if (restSeconds > 0) show(restSeconds, isBreak = true) else stopTimer()
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        // Counts minutes when stopped mid-work. During rest isTimerRunning is false, so nothing is
        // added twice.
        finishWork()
        _uiState.update { it.copyTimer(isTimerRunning = false, isBreakRunning = false, seconds = workSeconds() ?: 0) }
    }

    fun changeSwitch(isHourFormat: Boolean) {
        savedStateHandle[HOUR_FORMAT] = isHourFormat
        _uiState.update { it.copyTimer(isHourFormat = isHourFormat) }
    }

    private fun show(seconds: Long, isBreak: Boolean) = _uiState.update {
        it.copyTimer(isTimerRunning = !isBreak, isBreakRunning = isBreak, seconds = seconds)
    }

    // A tick that starts the next phase cancels its own job, which then ends at its next delay.
    private fun runTimer(tick: () -> Unit) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (true) {
                delay(1000)
                tick()
            }
        }
    }

    // Adds the whole minutes worked to today's total, once, when work ends.
    private fun finishWork() {
        if (!_uiState.value.isTimerRunning) return
        // Integer division drops part minutes: 150 seconds add 2.
        currentMinutes += workedSeconds / 60
        dataProvider.setStudyTimeMap(mapOf(LocalDate.now(clock) to currentMinutes))
        _uiState.update { it.copyTimer(isTimerRunning = false) }
    }

    private companion object {
        const val HOUR_FORMAT = "hour_format"
    }
}
