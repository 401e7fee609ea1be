/*
 * Shows a scrolling home list with one tappable card per ScreenType entry, and reports the tapped
 * entry through a navigation callback. HomeScreen only forwards the callback to HomeContent, which
 * lays out a title, a subtitle and the cards. Each ScreenCard turns its ScreenType into an icon, a
 * title and a description resource through three private lookups, then calls navigateToScreen with
 * its own type when tapped.
 */
package com.evvovik.flowtime.features.screens.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.design.extensions.noRippleClickable
import com.evvovik.flowtime.core.design.model.ScreenType
import com.evvovik.flowtime.core.design.theme.body
import com.evvovik.flowtime.core.design.theme.largeTitle
import com.evvovik.flowtime.core.design.theme.smallTitle

@Composable
fun HomeScreen(navigateToScreen: (ScreenType) -> Unit) {
    HomeContent(navigateToScreen = navigateToScreen)
}

@Composable
fun HomeContent(modifier: Modifier = Modifier, navigateToScreen: (ScreenType) -> Unit) {
    // The title, the subtitle and every card are items of one list, so the 32dp spacing falls
    // evenly between all of them.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        item {
            HomeTitle()
        }
        item {
            Text(
                text = "Pick a timer to get started",
                style = body.copy(color = MaterialTheme.colorScheme.secondary),
            )
        }
        // Cards follow the declaration order of ScreenType.entries, and enum names are unique, so
        // keying by name never produces duplicate keys.
        items(
            ScreenType.entries,
            key = { it.name },
        ) { screen ->
            ScreenCard(screen, navigateToScreen)
        }
    }
}

@Composable
fun HomeTitle() {
    Text(
        text = "Home",
        style = largeTitle.copy(color = MaterialTheme.colorScheme.primary),
    )
}

@Composable
fun ScreenCard(screenType: ScreenType, navigateToScreen: (ScreenType) -> Unit) {
    // Keyed on screenType, the resource ids are recomputed only when this card is given a
    // different type; they are plain Ints, resolved to a painter and strings below.
    val icon = remember(screenType) { getIcon(screenType) }
    val title = remember(screenType) { getTitle(screenType) }
    val description = remember(screenType) { getDescription(screenType) }
    // noRippleClickable covers the whole card, so a tap anywhere on it reports this card's type.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { navigateToScreen(screenType) },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)) {
            // A null contentDescription marks the icon as decorative, leaving the title and
            // description text to describe the card.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .padding(bottom = 8.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Text(
                text = stringResource(title),
                color = MaterialTheme.colorScheme.primary,
                style = smallTitle,
            )
            Text(
                text = stringResource(description),
                color = MaterialTheme.colorScheme.secondary,
                style = body,
            )
        }
    }
}

@DrawableRes
private fun getIcon(screenType: ScreenType): Int {
    // The when has no else branch, so adding a ScreenType entry stops compilation here, and in the
    // two lookups below, until it is given a resource.
    return when (screenType) {
        ScreenType.Pomodoro -> R.drawable.ic_pomodoro
        ScreenType.FlowTime -> R.drawable.ic_flowtime
        ScreenType.Percentage -> R.drawable.ic_percentage
    }
}

@StringRes
private fun getTitle(screenType: ScreenType): Int {
    return when (screenType) {
        ScreenType.Pomodoro -> R.string.pomodoro_title
        ScreenType.FlowTime -> R.string.flow_time_title
        ScreenType.Percentage -> R.string.percentage_title
    }
}

@StringRes
private fun getDescription(screenType: ScreenType): Int {
    return when (screenType) {
        ScreenType.Pomodoro -> R.string.pomodoro_description
        ScreenType.FlowTime -> R.string.flow_time_description
        ScreenType.Percentage -> R.string.percentage_description
    }
}

/**
 * The preview passes a no-op callback, so tapping a card there does nothing.
 */
@Preview
@Composable
fun HomeScreenPreview() {
    Scaffold {
        HomeContent(modifier = Modifier, navigateToScreen = {})
    }
}
