package com.evvovik.flowtime.data.repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.evvovik.flowtime.core.common.model.TodoItem
import com.evvovik.flowtime.core.common.model.TodoList

/**
 * One row an item, kept in order by its position within its date.
 */
class TodoListRepository(context: Context) : SQLiteOpenHelper(context, "todo_list.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE todo_item (date TEXT NOT NULL, position INTEGER NOT NULL, " +
                "text TEXT NOT NULL, done INTEGER NOT NULL, PRIMARY KEY (date, position))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * Returns null when the date has no items.
     */
    fun getTodoListByDate(date: String): TodoList? = readableDatabase.rawQuery(
        "SELECT text, done FROM todo_item WHERE date = ? ORDER BY position", arrayOf(date)
    ).use { cursor ->
        val items = buildList {
            // Column indexes follow the SELECT order: 0 is text and 1 is done, stored as 1 or 0.
            while (cursor.moveToNext()) add(TodoItem(cursor.getString(0), cursor.getInt(1) != 0))
        }
        if (items.isEmpty()) null else TodoList(date, items)
    }

    /**
     * Runs without a transaction. SQLiteDatabase.insert returns -1 for a row whose date and
     * position already exist, and that row is not added.
     */
    fun insertTodoList(todoList: TodoList) = insertItems(writableDatabase, todoList)

    fun updateTodoList(todoList: TodoList) = writableDatabase.run {
        beginTransaction()
        try {
            // Deleting the date's rows first frees every position, so reinserting from 0 cannot
            // clash with the primary key, and a shorter list leaves no old rows behind.
            delete("todo_item", "date = ?", arrayOf(todoList.date))
            insertItems(this, todoList)
            setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful was not reached, for example because an insert threw,
            // endTransaction rolls back and the old rows remain.
            endTransaction()
        }
    }

    private fun insertItems(db: SQLiteDatabase, todoList: TodoList) =
        todoList.items.forEachIndexed { position, item ->
            db.insert("todo_item", null, ContentValues().apply {
                put("date", todoList.date)
                put("position", position)
                put("text", item.text)
                put("done", if (item.isDone) 1 else 0)
            })
        }
}
