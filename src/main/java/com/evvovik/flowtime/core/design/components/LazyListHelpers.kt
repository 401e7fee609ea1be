/*
 * Reports whether a LazyListState last moved toward the top of the list. It remembers the previous
 * first visible index and offset, and a derived state compares them with the current ones on each
 * scroll.
 */
package com.evvovik.flowtime.core.design.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

@Composable
fun LazyListState.isScrollingUp(): Boolean {
    var previousIndex: MutableIntState = remember(key1 = this) {
        mutableIntStateOf(firstVisibleItemIndex)
    }
    var previousScrollOffset: MutableIntState = remember(key1 = this) {
        mutableIntStateOf(firstVisibleItemScrollOffset)
    }
    return remember(key1 = this) {
        derivedStateOf {
            // When the first visible item changes, only the index decides: a previous index of 5
            // and a current index of 3 gives true.
            if (previousIndex.intValue != firstVisibleItemIndex) {
                previousIndex.intValue > firstVisibleItemIndex
            } else {
                // For the same item, equal offsets count as scrolling up, so a list that has not
                // moved reports true.
                previousScrollOffset.intValue >= firstVisibleItemScrollOffset
            }.also {
                previousIndex.intValue = firstVisibleItemIndex
                previousScrollOffset.intValue = firstVisibleItemScrollOffset
            }
        }
    }.value
}
