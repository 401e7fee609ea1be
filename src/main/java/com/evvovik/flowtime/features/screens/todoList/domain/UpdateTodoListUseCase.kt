package com.evvovik.flowtime.features.screens.todoList.domain

import com.evvovik.flowtime.core.common.model.TodoList

/**
 * Contract for saving changes to an existing to-do list.
 */
interface UpdateTodoListUseCase {
    suspend operator fun invoke(todoList: TodoList)
}
