/*
 * Gives a lazy list the key for an index by applying key to items[index].
 */
package com.evvovik.flowtime.features.screens.settings

class SettingsItemKey(val key: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])
}
