/*
 * Parses the given text with stringToMap and passes the resulting map to setStudyTimeMap, the
 * reverse direction of the mapToString export.
 */
package com.evvovik.flowtime.features.screens.history.usecases

import com.evvovik.flowtime.core.common.extensions.stringToMap
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider

class SetStudyTimeFromClipboard(
    private val dataProvider: DataProvider
) : SetStudyTimeFromClipboardUseCase {
    override suspend operator fun invoke(data: String) {
        dataProvider.setStudyTimeMap(stringToMap(data))
    }
}
