package com.evvovik.flowtime.core.design.components

import androidx.annotation.DrawableRes
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.navigation.MainGraph

/**
 * Back is no destination of its own, so its route matches none.
 */
enum class BottomNavBarItem(@DrawableRes val icon: Int, val screenRoute: String) {
    Home(R.drawable.ic_home, MainGraph.Home.route),
    TodoList(R.drawable.ic_todo, MainGraph.TodoList.route),
    Settings(R.drawable.ic_settings, MainGraph.Settings.route),
    Back(R.drawable.ic_back, "back"),
    /**
     * Edit's route keeps its {screen_type} placeholder, so it is compared with the route pattern
     * rather than a filled-in route.
     */
    Edit(R.drawable.ic_edit, MainGraph.Edit.route),
}
