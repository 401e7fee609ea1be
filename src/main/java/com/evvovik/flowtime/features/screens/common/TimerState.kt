package com.evvovik.flowtime.features.screens.common

/**
 * What the timer screens show. While working isTimerRunning is set, while resting
 * isBreakRunning; seconds is the time on the clock.
 */
interface TimerState<T : TimerState<T>> {
    val isTimerRunning: Boolean
    val isBreakRunning: Boolean
    /**
     * True until the timer's config has loaded. configLoaded clears it.
     */
    val isLoading: Boolean
    /**
     * Whole seconds. formatTime(3725, true) gives 01:02:05, and with false it gives 62:05.
     */
    val seconds: Long
    val isHourFormat: Boolean

    /**
     * Lets TimerViewModel change the shared fields without knowing the concrete class. The
     * self-type T returns that same class.
     */
    fun copyTimer(
        isTimerRunning: Boolean = this.isTimerRunning,
        isBreakRunning: Boolean = this.isBreakRunning,
        isLoading: Boolean = this.isLoading,
        seconds: Long = this.seconds,
        isHourFormat: Boolean = this.isHourFormat,
    ): T
}

/**
 * The state of each of the three timers.
 */
data class FlowTimeState(
    override val isTimerRunning: Boolean = false,
    override val isBreakRunning: Boolean = false,
    override val isLoading: Boolean = true,
    override val seconds: Long = 0,
    override val isHourFormat: Boolean = false,
) : TimerState<FlowTimeState> {
    override fun copyTimer(
        isTimerRunning: Boolean,
        isBreakRunning: Boolean,
        isLoading: Boolean,
        seconds: Long,
        isHourFormat: Boolean,
    ) = copy(
        isTimerRunning = isTimerRunning,
        isBreakRunning = isBreakRunning,
        isLoading = isLoading,
        seconds = seconds,
        isHourFormat = isHourFormat,
    )
}

/**
 * MM:SS, minutes going past 59, or HH:MM:SS with the switch on.
 */
fun formatTime(seconds: Long, isHourFormat: Boolean): String = if (isHourFormat) {
    "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
} else {
    "%02d:%02d".format(seconds / 60, seconds % 60)
}
