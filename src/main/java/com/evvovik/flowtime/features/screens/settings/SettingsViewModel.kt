/*
 * Computes the user's level and progress once from the total study time and holds them in a state
 * flow. Saving a theme goes straight to DataProvider.
 */
package com.evvovik.flowtime.features.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvovik.flowtime.core.design.theme.AppTheme
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import com.evvovik.flowtime.features.screens.history.usecases.GetAllStudyTimeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

data class SettingsState(
    val userLevel: Int = 1,
    val progressPercentage: Int = 0,
)

/**
 * One level for each ten hours of study; progress is the percent of the way to the next level.
 */
fun settingsStateOf(totalMinutes: Long) = SettingsState(
    userLevel = (totalMinutes / MINUTES_PER_LEVEL + 1).toInt(),
    progressPercentage = (totalMinutes % MINUTES_PER_LEVEL * 100 / MINUTES_PER_LEVEL).toInt(),
)

/**
 * At 1500 minutes the level is 1500 / 600 + 1 = 3 and progress is 300 * 100 / 600 = 50; zero
 * minutes gives level 1 at 0 percent.
 */
private const val MINUTES_PER_LEVEL = 600L

class SettingsViewModel(
    private val dataProvider: DataProvider,
    private val getAllStudyTime: GetAllStudyTimeUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(SettingsState())
    val uiState: StateFlow<SettingsState> = _uiState.asStateFlow()

    init {
        // Loaded only when the view model is created, so study added later shows up only with a
        // new view model.
        viewModelScope.launch { _uiState.value = settingsStateOf(getAllStudyTime()) }
    }

    /**
     * Only persists the theme; the settings state is left unchanged.
     */
    fun saveColor(theme: AppTheme) = dataProvider.setAppTheme(theme)
}
