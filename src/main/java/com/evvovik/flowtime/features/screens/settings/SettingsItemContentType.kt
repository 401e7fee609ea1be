/*
 * Gives a lazy list the content type for an index by applying contentType to items[index].
 */
package com.evvovik.flowtime.features.screens.settings

class SettingsItemContentType(val contentType: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
