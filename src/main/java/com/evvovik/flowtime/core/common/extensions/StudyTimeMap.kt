package com.evvovik.flowtime.core.common.extensions

import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * One "yyyy-MM-dd=minutes" line a date; stringToMap reads it back.
 */
fun mapToString(map: Map<LocalDate, Long>): String =
    map.entries.joinToString("\n") { (date, minutes) -> "$date=$minutes" }

/**
 * Lines not in the form of mapToString are skipped.
 */
fun stringToMap(text: String): Map<LocalDate, Long> = text.lines().mapNotNull { line ->
    val parts = line.trim().split("=")
    val minutes = parts.getOrNull(1)?.toLongOrNull()
    // Drops blank lines, lines with more or fewer than one '=', and lines whose minutes are not a
    // number. If a date appears twice, toMap keeps the later line.
    if (parts.size != 2 || minutes == null) return@mapNotNull null
    try {
        // LocalDate.parse reads ISO yyyy-MM-dd, the form LocalDate.toString writes.
        LocalDate.parse(parts[0]) to minutes
    } catch (e: DateTimeParseException) {
        null
    }
}.toMap()
