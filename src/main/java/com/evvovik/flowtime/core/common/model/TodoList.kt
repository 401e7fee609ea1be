package com.evvovik.flowtime.core.common.model

/**
 * The to-do items of one date (yyyy-MM-dd).
 */
data class TodoList(
    val date: String,
    val items: List<TodoItem>,
)

/**
 * Stored as one row, with isDone saved as 1 or 0 in the done column.
 */
data class TodoItem(
    val text: String,
    val isDone: Boolean = false,
)
