/*
 * Forwards the onboarding-seen flag to DataProvider, which the splash screen checks on later
 * starts.
 */
package com.evvovik.flowtime.features.screens.onboard

import androidx.lifecycle.ViewModel
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider

class OnBoardViewModel(private val dataProvider: DataProvider) : ViewModel() {
    fun setOnboardingSeen() = dataProvider.setOnboardingSeen()
}
