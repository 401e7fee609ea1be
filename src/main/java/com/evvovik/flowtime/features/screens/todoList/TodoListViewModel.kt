/*
 * Holds one day's to-do list as a StateFlow, loads any stored list for that day when constructed,
 * and writes every change back. addItem and toggleItem each build a new item list and pass it to
 * save, which publishes it to the UI at once and then launches the store call. The isStored flag
 * chooses insert for the first write of the day and update for every later one. The date is fixed
 * when the ViewModel is created, so a ViewModel that outlives midnight keeps writing to the day it
 * started on.
 */
package com.evvovik.flowtime.features.screens.todoList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvovik.flowtime.core.common.model.TodoItem
import com.evvovik.flowtime.core.common.model.TodoList
import com.evvovik.flowtime.features.screens.todoList.domain.GetTodoListByDateUseCase
import com.evvovik.flowtime.features.screens.todoList.domain.InsertTodoListUseCase
import com.evvovik.flowtime.features.screens.todoList.domain.UpdateTodoListUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Today's list; the first save of the day inserts it, later saves update it.
 */
class TodoListViewModel(
    private val getTodoListByDate: GetTodoListByDateUseCase,
    private val insertTodoList: InsertTodoListUseCase,
    private val updateTodoList: UpdateTodoListUseCase,
) : ViewModel() {
    private val date = LocalDate.now().toString()
    /**
     * Becomes true once a list for the date is known to be stored, either because the initial load
     * found one or because a save has already been launched.
     */
    private var isStored = false

    private val _uiState = MutableStateFlow(TodoList(date, emptyList()))
    val uiState: StateFlow<TodoList> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A null result means nothing is stored for the date, so the empty list and the insert
            // path stay in place.
            getTodoListByDate(date)?.let {
                isStored = true
                _uiState.value = it
            }
        }
    }

    fun addItem(text: String) {
        if (text.isBlank()) return
        // Text is trimmed before it is stored, so "  Read " becomes "Read", while a text of only
        // spaces is dropped by the blank check and saves nothing.
        save(_uiState.value.items + TodoItem(text.trim()))
    }

    /**
     * Flips isDone only at the given position; an index outside the list changes no item but still
     * saves the unchanged list.
     */
    fun toggleItem(index: Int) = save(
        _uiState.value.items.mapIndexed { i, item -> if (i == index) item.copy(isDone = !item.isDone) else item }
    )

    private fun save(items: List<TodoItem>) {
        val todoList = TodoList(date, items)
        _uiState.value = todoList
        // The flag is read and set before the coroutine starts, so two quick saves give one insert
        // followed by one update rather than two inserts.
        val wasStored = isStored
        isStored = true
        viewModelScope.launch {
            if (wasStored) updateTodoList(todoList) else insertTodoList(todoList)
        }
    }
}
