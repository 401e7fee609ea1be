/*
 * Turns the whole stored study-time map into one String through mapToString, reading it from the
 * data provider on each call.
 */
package com.evvovik.flowtime.features.screens.history.usecases

import com.evvovik.flowtime.core.common.extensions.mapToString
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider

class GetStudyTimeToClipboard(
    private val dataProvider: DataProvider
) : GetStudyTimeToClipboardUseCase {

    override suspend operator fun invoke(): String = mapToString(dataProvider.getStudyTimeMap())
}
