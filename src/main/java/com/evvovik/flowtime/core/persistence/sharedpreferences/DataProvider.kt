/*
 * Wraps two SharedPreferences files: one for settings and timer configs, and one keyed by date for
 * the minutes studied. Timer ranges are turned into text and parsed back by the private pair
 * getRanges and setRanges. The study-time methods read every key of their file as an ISO date.
 */
package com.evvovik.flowtime.core.persistence.sharedpreferences

import android.content.Context
import androidx.core.content.edit
import com.evvovik.flowtime.core.design.theme.AppTheme
import com.evvovik.flowtime.core.persistence.model.RangeModel
import java.time.LocalDate

class DataProvider(context: Context) {
    private val preferences = context.getSharedPreferences("flowtime", Context.MODE_PRIVATE)

    // One entry a date (yyyy-MM-dd), holding the minutes studied that day.
    private val studyTime = context.getSharedPreferences("study_time", Context.MODE_PRIVATE)

    /**
     * Green is the fallback when nothing is stored; a stored name that matches no AppTheme entry
     * makes valueOf throw.
     */
    fun getAppTheme(): AppTheme = AppTheme.valueOf(preferences.getString(THEME, AppTheme.Green.name)!!)

    fun setAppTheme(theme: AppTheme) = preferences.edit { putString(THEME, theme.name) }

    fun isSoundEnabled(): Boolean = preferences.getBoolean(SOUND, false)

    fun setSoundEnabled(enabled: Boolean) = preferences.edit { putBoolean(SOUND, enabled) }

    fun isOnboardingSeen(): Boolean = preferences.getBoolean(ONBOARDING_SEEN, false)

    fun setOnboardingSeen() = preferences.edit { putBoolean(ONBOARDING_SEEN, true) }

    /**
     * Stored as a list of one range, so only the first range is read back.
     */
    fun getPomodoroConfig(): RangeModel = getRanges(POMODORO, listOf(RangeModel(25, 25, 5))).first()

    fun setPomodoroConfig(range: RangeModel) = setRanges(POMODORO, listOf(range))

    fun getFlowTimeConfig(): List<RangeModel> = getRanges(FLOW_TIME, DEFAULT_FLOW_TIME)

    fun setFlowTimeConfig(ranges: List<RangeModel>) = setRanges(FLOW_TIME, ranges)

    fun getPercentageConfig(): Long = preferences.getLong(PERCENTAGE, 20)

    fun setPercentageConfig(percentage: Long) = preferences.edit { putLong(PERCENTAGE, percentage) }

    /**
     * Every key in the file is parsed as a date, so the file must hold nothing but date keys.
     */
    fun getAllDates(): List<LocalDate> = studyTime.all.keys.map(LocalDate::parse)

    fun getMinutesByDate(date: LocalDate): Long = studyTime.getLong(date.toString(), 0)

    fun getStudyTimeMap(): Map<LocalDate, Long> = getAllDates().associateWith(::getMinutesByDate)

    /**
     * Stores each date of the map; dates the map lacks keep their minutes.
     */
    fun setStudyTimeMap(map: Map<LocalDate, Long>) = studyTime.edit {
        // The core-ktx edit applies its changes without commit by default, so a read right after
        // sees the new in-memory value.
        map.forEach { (date, minutes) -> putLong(date.toString(), minutes) }
    }

    // Ranges are kept as "totalRange,endRange,rest" joined by ';'.
    private fun getRanges(key: String, default: List<RangeModel>): List<RangeModel> =
        preferences.getString(key, null)?.split(";")?.map { range ->
            val (totalRange, endRange, rest) = range.split(",").map(String::toInt)
            // For example, "25,25,5;50,50,8" gives (25,25,5) and (50,50,8). A part with fewer than
            // three numbers, or one that is not a number, throws.
            RangeModel(totalRange, endRange, rest)
        } ?: default

    private fun setRanges(key: String, ranges: List<RangeModel>) = preferences.edit {
        putString(key, ranges.joinToString(";") { "${it.totalRange},${it.endRange},${it.rest}" })
    }

    private companion object {
        const val THEME = "theme"
        const val SOUND = "sound"
        const val ONBOARDING_SEEN = "onboarding_seen"
        const val POMODORO = "pomodoro"
        const val FLOW_TIME = "flow_time"
        const val PERCENTAGE = "percentage"

        // Up to 25 minutes rest 5, up to 50 rest 8, up to 90 rest 10, longer rest 15.
        val DEFAULT_FLOW_TIME = listOf(
            RangeModel(25, 25, 5),
            RangeModel(50, 50, 8),
            RangeModel(90, 90, 10),
            RangeModel(120, 120, 15),
        )
    }
}
