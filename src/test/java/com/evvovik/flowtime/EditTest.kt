/*
 * Drives each timer's edit screen through its text fields or slider and checks what DataProvider
 * then stores. Every test opens the screen the same way, from home through the timer card and its
 * Edit item, and ends with barsIn.
 */
package com.evvovik.flowtime

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.evvovik.flowtime.core.persistence.model.RangeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class EditTest {
    /**
     * The editable fields in screen order; each range shows its fields side by side.
     */
    private fun fields() = withAction(SemanticsActions.SetText)

    private fun SemanticsNode.focus() = perform(SemanticsActions.RequestFocus) { it() }

    /**
     * Fails early unless the title reads "Edit " followed by the timer's name, so a wrong screen
     * stops the test here.
     */
    private fun openEdit(timer: String) {
        launchMain()
        click(timer)
        click("Edit")
        assertTrue(texts().contains("Edit $timer"))
    }

    @Test
    fun pomodoroEditIsSavedAndTheTimerUsesIt() {
        openEdit("Pomodoro")
        fields()[0].type("2")
        fields()[1].type("7")
        // Typing 2 in the first field sets both of the first two values, and 7 sets the third,
        // which gives RangeModel(2, 2, 7).
        assertEquals(RangeModel(2, 2, 7), dataProvider.getPomodoroConfig())
        click("Back")
        // The joined texts put the card title straight before its time, so the new work length
        // shows as "Pomodoro02:00".
        assertTrue(texts().joinToString("").contains("Pomodoro02:00"))
        barsIn()
    }

    @Test
    fun flowTimeEditsOneRangeAndTakesOnlyPositiveMinutes() {
        openEdit("FlowTime")
        // Fields 2 and 3 belong to the second range. Entering 0, a letter or nothing in field 2
        // stores nothing, so that range keeps its 50 with the new break of 9.
        fields()[3].type("9")
        fields()[2].type("0")
        fields()[2].type("x")
        fields()[2].type("")
        assertEquals(
            listOf(RangeModel(25, 25, 5), RangeModel(50, 50, 9), RangeModel(90, 90, 10), RangeModel(120, 120, 15)),
            dataProvider.getFlowTimeConfig(),
        )
        // A field left blank shows 1 and stores it.
        fields()[2].focus()
        // Moving focus off each field after clearing it shows 1 in place of the blank and stores
        // that 1.
        fields()[3].focus()
        fields()[3].type("")
        fields()[2].focus()
        assertEquals(RangeModel(1, 1, 1), dataProvider.getFlowTimeConfig()[1])
        assertEquals(listOf("1", "1"), fields().slice(2..3).map { it.config[SemanticsProperties.EditableText].text })
        barsIn()
    }

    @Test
    fun percentageEditSavesTheSlidersStop() {
        openEdit("Percentage")
        // The single slider is set to 35, which shows as "35%" and is stored as the whole number
        // 35.
        withAction(SemanticsActions.SetProgress).single().perform(SemanticsActions.SetProgress) { it(35f) }
        assertTrue(texts().contains("35%"))
        assertEquals(35, dataProvider.getPercentageConfig())
        barsIn()
    }
}
