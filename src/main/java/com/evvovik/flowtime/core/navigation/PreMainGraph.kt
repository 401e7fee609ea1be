/*
 * Lists the pre-main graph's screens, each carrying its navigation route string.
 */
package com.evvovik.flowtime.core.navigation

enum class PreMainGraph(val route: String) {
    Splash("splash"),
    Onboard("onboard"),
}
