package com.evvovik.flowtime.features.screens.todoList.domain

import com.evvovik.flowtime.core.common.model.TodoList
import com.evvovik.flowtime.data.repository.TodoListRepository

class UpdateTodoList(private val repository: TodoListRepository) :
    UpdateTodoListUseCase {
    override suspend operator fun invoke(todoList: TodoList) {
        // There is no try/catch, so any exception from the repository reaches the caller.
        repository.updateTodoList(todoList)
    }

}
