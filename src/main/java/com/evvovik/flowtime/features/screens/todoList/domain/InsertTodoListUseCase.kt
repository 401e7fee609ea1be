package com.evvovik.flowtime.features.screens.todoList.domain

import com.evvovik.flowtime.core.common.model.TodoList

/**
 * Contract for saving a new to-do list.
 */
interface InsertTodoListUseCase {
    suspend operator fun invoke(todoList: TodoList)
}
