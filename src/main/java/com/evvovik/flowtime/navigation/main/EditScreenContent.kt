package com.evvovik.flowtime.navigation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evvovik.flowtime.features.screens.edit.EditScreen

// Content of the edit destination in the main navigation graph
internal val editScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        EditScreen()
    }
