package com.evvovik.flowtime.features.screens.todoList.domain

import com.evvovik.flowtime.core.common.model.TodoList

/**
 * Contract for loading the to-do list stored under one date.
 */
interface GetTodoListByDateUseCase {
    /**
     * Returns null when no list exists for that date.
     */
    suspend operator fun invoke(date: String): TodoList?
}
