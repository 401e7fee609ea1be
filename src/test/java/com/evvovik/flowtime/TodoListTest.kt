/*
 * Checks today's to-do list through the screen, including that it survives a restart, and checks
 * the repository on its own for separate dates and whole-list updates.
 */
package com.evvovik.flowtime

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.evvovik.flowtime.core.common.model.TodoItem
import com.evvovik.flowtime.core.common.model.TodoList
import com.evvovik.flowtime.data.repository.TodoListRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TodoListTest {
    /**
     * A new repository is built on each read, so the values it returns come from storage rather
     * than from a cached object.
     */
    private val repository get() = TodoListRepository(RuntimeEnvironment.getApplication())

    private fun add(text: String) {
        // The screen has one text field, which takes the new item before Add is clicked.
        withAction(SemanticsActions.SetText).single().type(text)
        click("Add")
    }

    @Test
    fun itemsAreAddedTickedAndKeptAcrossRestarts() {
        val first = launchMain()
        click("TodoList")
        add("Read")
        // A blank entry adds nothing, which the two-item check after the restart confirms.
        add("  ")
        add("Write")
        withRole(Role.Checkbox)[0].click()
        barsIn()
        // The activity is destroyed so that the relaunch has to read the list back from storage.
        first.pause().stop().destroy()

        launchMain()
        click("TodoList")
        assertEquals(listOf("Read", "Write"), texts().filter { it == "Read" || it == "Write" })
        assertEquals(
            listOf(ToggleableState.On, ToggleableState.Off),
            withRole(Role.Checkbox).map { it.config[SemanticsProperties.ToggleableState] },
        )
        add("Rest")
        val today = repository.getTodoListByDate(LocalDate.now().toString())!!
        // The item added after the restart goes through the update path and keeps the earlier
        // tick.
        assertEquals(listOf(TodoItem("Read", true), TodoItem("Write"), TodoItem("Rest")), today.items)
        barsIn()
    }

    @Test
    fun repositoryKeepsEachDateApartAndUpdateReplacesTheList() {
        val repository = repository
        // A date with no stored list gives null.
        assertNull(repository.getTodoListByDate("2026-01-01"))
        repository.insertTodoList(TodoList("2026-01-01", listOf(TodoItem("A"), TodoItem("B"))))
        repository.insertTodoList(TodoList("2026-01-02", listOf(TodoItem("C"))))
        // Update replaces the date's whole list, so A is dropped, while the other date keeps its
        // own list.
        repository.updateTodoList(TodoList("2026-01-01", listOf(TodoItem("B", true))))
        assertEquals(listOf(TodoItem("B", true)), repository.getTodoListByDate("2026-01-01")!!.items)
        assertEquals(listOf(TodoItem("C")), repository.getTodoListByDate("2026-01-02")!!.items)
    }
}
