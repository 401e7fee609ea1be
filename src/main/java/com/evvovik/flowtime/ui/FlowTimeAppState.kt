package com.evvovik.flowtime.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * Keyed on both controllers and the context, so a new controller or context builds a new
 * FlowTimeAppState instead of keeping one that points at stale instances.
 */
@Composable
fun rememberAppState(
    preMainNavHostController: NavHostController = rememberNavController(),
    mainNavHostController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
) = remember(preMainNavHostController, mainNavHostController, context) {
    FlowTimeAppState(
        preMainNavController = preMainNavHostController,
        mainNavHostController = mainNavHostController,
        context = context
    )
}
