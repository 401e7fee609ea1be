@file:OptIn(InternalResourceApi::class)

package com.evvovik.flowtime.features.screens.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Written by hand in the form the Compose resources Gradle plugin generates; each string is a
// line of the .cvr file, found by its byte offset and size.
private const val STRINGS =
    "composeResources/com.evvovik.flowtime.features.screens.generated.resources/values/strings.commonMain.cvr"

object Res {
    object string
}

/**
 * The item has no qualifiers, so the one entry serves every locale and configuration.
 */
private fun stringResource(key: String, offset: Long, size: Long) =
    StringResource("string:$key", key, setOf(ResourceItem(setOf(), STRINGS, offset, size)))

/**
 * Each offset is one past the previous end: 0 + 27 gives 28, and 28 + 22 gives 51. These must
 * follow the file's bytes whenever a string changes.
 */
val Res.string.break_label: StringResource by lazy { stringResource("break_label", 0, 27) }

val Res.string.finish: StringResource by lazy { stringResource("finish", 28, 22) }

val Res.string.start: StringResource by lazy { stringResource("start", 51, 21) }
