/*
 * Shows the welcome title, description and start button centred on a full-screen primary container
 * background. The button records that onboarding has been seen and only then navigates, so
 * SplashViewModel sends later starts straight to the main flow.
 */
package com.evvovik.flowtime.features.screens.onboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.design.theme.body
import com.evvovik.flowtime.core.design.theme.button
import com.evvovik.flowtime.core.design.theme.largeTitle
import org.koin.androidx.compose.koinViewModel

@Composable
fun OnBoardScreen(
    navigateToMainFlow: () -> Unit,
    viewModel: OnBoardViewModel = koinViewModel(),
) {
    // spacedBy with CenterVertically puts 24 dp between the children and centres the whole group
    // vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.onboard_title),
            style = largeTitle.copy(color = MaterialTheme.colorScheme.primary)
        )
        Text(
            text = stringResource(R.string.onboard_description),
            style = body.copy(color = MaterialTheme.colorScheme.secondary)
        )
        // The flag is written before navigating; without it the user would return here on every
        // start, since the splash decides from isOnboardingSeen.
        Button(onClick = {
            viewModel.setOnboardingSeen()
            navigateToMainFlow()
        }) {
            Text(text = stringResource(R.string.onboard_button), style = button)
        }
    }
}
