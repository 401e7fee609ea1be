package com.evvovik.flowtime.features.screens.todoList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.design.theme.body
import com.evvovik.flowtime.features.screens.common.composable.components.ScreenTitle
import org.koin.androidx.compose.koinViewModel

@Composable
fun TodoListScreen(
    listState: LazyListState,
    viewModel: TodoListViewModel = koinViewModel(),
) {
    // Collected with the lifecycle, so updates pause while the screen is stopped.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // rememberSaveable keeps the draft across configuration changes and process recreation, unlike
    // plain remember.
    var text by rememberSaveable { mutableStateOf("") }
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { ScreenTitle(stringResource(R.string.todo_title)) }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = text,
                    onValueChange = { text = it },
                    label = { Text(stringResource(R.string.todo_new_item)) },
                    modifier = Modifier.weight(1f),
                )
                // The draft is passed as it is, even when empty, and cleared right after, so the
                // field is empty for the next entry.
                IconButton(onClick = {
                    viewModel.addItem(text)
                    text = ""
                }) {
                    Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.todo_add))
                }
            }
        }
        // No key is given, so rows are identified by position; toggling by index relies on that
        // index still naming the same item in the view model's list.
        itemsIndexed(state.items) { index, item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box shows the state's isDone and flips only after the view model publishes a
                // new state.
                Checkbox(checked = item.isDone, onCheckedChange = { viewModel.toggleItem(index) })
                Text(text = item.text, style = body.copy(color = MaterialTheme.colorScheme.primary))
            }
        }
    }
}
