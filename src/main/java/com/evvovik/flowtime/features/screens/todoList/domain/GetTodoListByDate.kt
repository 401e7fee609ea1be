/*
 * Answers the get-by-date use case by passing the date string straight to the repository.
 */
package com.evvovik.flowtime.features.screens.todoList.domain

import com.evvovik.flowtime.core.common.model.TodoList
import com.evvovik.flowtime.data.repository.TodoListRepository

class GetTodoListByDate(private val repository: TodoListRepository) :
    GetTodoListByDateUseCase {
    override suspend operator fun invoke(date: String): TodoList? {
        // The repository's nullable result is returned as is, with no further checks.
        return repository.getTodoListByDate(date)
    }

}
