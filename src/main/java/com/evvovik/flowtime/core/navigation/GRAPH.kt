/*
 * Holds the route names of the root, pre-main and main navigation graphs.
 */
package com.evvovik.flowtime.core.navigation

object GRAPH {
    val Root      = "root_graph"
    val PreMain   = "auth_graph"
    val Main      = "main_graph"
}
