/*
 * The three timer kinds; the edit screen picks its form by this value.
 */
package com.evvovik.flowtime.core.design.model

enum class ScreenType {
    Pomodoro,
    FlowTime,
    Percentage,
}
