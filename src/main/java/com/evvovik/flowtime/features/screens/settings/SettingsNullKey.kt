package com.evvovik.flowtime.features.screens.settings

/**
 * Key function that returns null for every item, shared through one static instance.
 */
class SettingsNullKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = SettingsNullKey()
    }
}
