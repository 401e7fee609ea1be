package com.evvovik.flowtime.core.navigation

/**
 * Edit takes the edited timer as an argument; navigate to it with editRoute.
 */
enum class MainGraph(val route: String) {
    Home("home"),
    TodoList("todo_list"),
    Settings("settings"),
    Pomodoro("pomodoro"),
    FlowTime("flow_time"),
    Percentage("percentage"),
    /**
     * The braces mark a path argument: this string is the pattern registered with the graph, not a
     * route to navigate to.
     */
    Edit("edit/{screen_type}"),
    History("history"),
}
