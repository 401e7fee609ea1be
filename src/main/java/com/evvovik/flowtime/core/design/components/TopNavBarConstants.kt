/*
 * Keeps the top navigation bar's fixed dimensions, elevation and animation values in one place,
 * with paddings and sizes grouped into nested objects.
 */
package com.evvovik.flowtime.core.design.components

import androidx.compose.ui.unit.dp

/**
 * Constants for TopNavBar component
 */
internal object TopNavBarConstants {
    // Dimensions
    object Padding {
        val TOP = 40.dp
        val START = 24.dp
        val END = 24.dp
        val BOTTOM = 96.dp
        val CONTENT = 10.dp
        val SLIDER = 10.dp
        val SPACER = 10.dp
    }
    
    object Sizes {
        val EQUALIZER = 30.dp
        val SPACER = 10.dp
    }
  
    
    // Elevation
    const val ELEVATION = 5
    
    // Animation values
    const val CORNER_RADIUS_EXPANDED = 5
    /**
     * Unlike the dp values above, the corner radius, rotation and slide values are plain numbers,
     * so the code that uses them decides their units.
     */
    const val CORNER_RADIUS_COLLAPSED = 20
    const val ROTATION_EXPANDED = 180f
    const val ROTATION_COLLAPSED = 0f
    const val ANIMATION_DURATION_MS = 400
    const val SLIDE_OFFSET = 1000
    
    // Initial delay
    const val INITIAL_DELAY_MS = 200L
}
