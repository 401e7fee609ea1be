/*
 * Checks the study history: which week's minutes it shows, its total, moving by week, copying to
 * and restoring from the clipboard, and the parsing of imported text. The test data always lies
 * relative to the current week, except where a fixed week is checked through GetStudyTime
 * directly.
 */
package com.evvovik.flowtime

import android.content.ClipData
import android.content.ClipboardManager
import com.evvovik.flowtime.core.common.extensions.mapToString
import com.evvovik.flowtime.core.common.extensions.stringToMap
import com.evvovik.flowtime.features.screens.history.usecases.GetStudyTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class HistoryTest {
    /**
     * Robolectric's clipboard for the test application; the screen reads it on import and fills it
     * on export.
     */
    private val clipboard
        get() = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!

    /**
     * The label the history shows for the week that starts on the given Monday, with an en dash
     * between the two dates.
     */
    private fun week(monday: LocalDate) = "$monday – ${monday.plusDays(6)}"

    @Test
    fun weeksTotalExportAndImport() {
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // The previous week's Wednesday lies outside the week shown first, so its 45 appears only
        // after stepping back one week.
        val lastWednesday = monday.minusWeeks(1).plusDays(2)
        val studyTime = mapOf(monday to 30L, monday.plusDays(1) to 20L, lastWednesday to 45L)
        dataProvider.setStudyTimeMap(studyTime)
        launchMain()
        click("Settings")
        click("Study history")
        // The total covers only the week on screen: 30 + 20 = 95, with the 45 left out.
        assertTrue(texts().containsAll(listOf(week(monday), "30", "20", "Total: 95 min")))
        assertFalse(texts().contains("45"))
        click("Previous week")
        assertTrue(texts().containsAll(listOf(week(monday.minusWeeks(1)), "45")))
        click("Next week")
        assertTrue(texts().containsAll(listOf(week(monday), "30")))

        // Import with nothing on the clipboard leaves the data as it was. Export then writes one
        // date=minutes line per entry.
        click("Import")
        click("Export")
        val exported = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(studyTime.map { (date, minutes) -> "$date=$minutes" }.toSet(), exported.lines().toSet())

        // All minutes are set to zero, so only the import can bring back the 95.
        dataProvider.setStudyTimeMap(studyTime.mapValues { 0L })
        click("Import")
        assertEquals(studyTime, dataProvider.getStudyTimeMap())
        assertTrue(texts().containsAll(listOf("30", "20", "Total: 95 min")))

        // Text without a single date=minutes line changes nothing stored.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "not a line"))
        click("Import")
        assertEquals(studyTime, dataProvider.getStudyTimeMap())
        barsIn()
    }

    @Test
    fun importSkipsLinesNotInTheExportForm() {
        val map = mapOf(LocalDate.of(2026, 3, 2) to 7L, LocalDate.of(2026, 3, 3) to 0L)
        assertEquals(map, stringToMap(mapToString(map)))
        // Lines with an impossible date, a non-date key, non-numeric minutes or a second equals
        // sign are skipped, so only the two exported entries survive.
        assertEquals(map, stringToMap("2026-02-30=5\nx=1\n2026-03-04=abc\n2026-03-05=1=2\n${mapToString(map)}\n"))
    }

    @Test
    fun aWeekRunsMondayToSunday() = runBlocking {
        dataProvider.setStudyTimeMap(
            mapOf(LocalDate.of(2026, 12, 7) to 1L, LocalDate.of(2026, 12, 13) to 7L, LocalDate.of(2026, 12, 14) to 9L)
        )
        // The first date is a Monday, the second the Sunday of that week and the third the next
        // Monday. Both Monday and Sunday select the same seven values, and the 9 falls outside
        // them.
        val week = listOf(1L, 0, 0, 0, 0, 0, 7)
        assertEquals(week, GetStudyTime(dataProvider)(LocalDate.of(2026, 12, 13)))
        assertEquals(week, GetStudyTime(dataProvider)(LocalDate.of(2026, 12, 7)))
    }
}
