package com.evvovik.flowtime.features.screens.settings

/**
 * Content type function that returns null for every item, shared through one static instance.
 */
class SettingsNullContentType : (Any?) -> Nothing? {

    /**
     * Every item gets the same type, so any swatch's slot can be reused for another.
     */
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = SettingsNullContentType()
    }
}
