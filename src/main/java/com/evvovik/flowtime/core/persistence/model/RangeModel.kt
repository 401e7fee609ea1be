package com.evvovik.flowtime.core.persistence.model

/**
 * A timer range in minutes: work up to endRange, then rest.
 */
data class RangeModel(
    val totalRange: Int,
    val endRange: Int,
    val rest: Int,
)
