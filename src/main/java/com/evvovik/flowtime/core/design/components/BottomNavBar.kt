/*
 * Renders an animated bottom navigation bar whose buttons depend on the current route, and reports
 * taps back to the caller. BottomNavBar reads the route lambda to choose the items, slides the bar
 * in after a short start delay, and fills BottomBarSurface with one BottomBarButton per item. Each
 * button animates its tint, a small dot below the icon and a slight upward lift from its selection
 * lambda. On a tap it converts the current route with toScreenType and passes that, together with
 * the tapped item, to onSelectedItem.
 */
package com.evvovik.flowtime.core.design.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.evvovik.flowtime.core.design.model.ScreenType
import com.evvovik.flowtime.core.navigation.MainGraph
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * currentRoute and shouldShow are lambdas, so they are re-read when the bar recomposes rather than
 * being fixed when it is first called.
 */
@Composable
fun BottomNavBar(
    modifier: Modifier = Modifier,
    currentRoute: () -> String,
    onSelectedItem: (BottomNavBarItem, ScreenType) -> Unit,
    shouldShow: () -> Boolean
) {
    // Kept in saveable state, so after the screen is recreated the flag is already true and the
    // bar shows without waiting for the delay again.
    var shouldAnimate by rememberSaveable { mutableStateOf(false) }

    // Set when the route is one of the three timer screens, which then get Back and Edit instead
    // of the main tabs.
    val showSettingsItems = setOf(
        MainGraph.Pomodoro.route,
        MainGraph.FlowTime.route,
        MainGraph.Percentage.route
    ).contains(currentRoute())

    val showBackItem = currentRoute() == MainGraph.Edit.route

    val items = if (showSettingsItems) {
        listOf(BottomNavBarItem.Back, BottomNavBarItem.Edit)
    } else if (showBackItem) {
        listOf(BottomNavBarItem.Back)
    } else {
        listOf(BottomNavBarItem.Home, BottomNavBarItem.TodoList, BottomNavBarItem.Settings)
    }

    // Delay the first appearance so the bar slides in
    LaunchedEffect(Unit) {
        delay(200)
        shouldAnimate = true
    }

    // The bar is shown only when the caller allows it and the start delay has passed. It slides in
    // and out by a fixed 1000 px offset over 400 ms at a linear speed.
    AnimatedVisibility(
        modifier = modifier
            .navigationBarsPadding()
            .padding(bottom = 24.dp),
        visible = shouldShow() && shouldAnimate,
        enter = slideInVertically(animationSpec = tween(400, easing = LinearEasing)) { 1000 },
        exit = slideOutVertically(animationSpec = tween(400, easing = LinearEasing)) { 1000 }
    ) {
        // An item counts as selected when the current route contains its screenRoute as a
        // substring, not only when the two are equal.
        BottomBarSurface(
            modifier = modifier.height(IntrinsicSize.Min),
            content = {
                items.forEach { item ->
                    BottomBarButton(
                        navItem = item,
                        currentRoute = currentRoute(),
                        isSelected = remember(currentRoute, item) {
                            { currentRoute().contains(item.screenRoute) }
                        },
                        onSelectedItem = onSelectedItem
                    )
                }
            }
        )
    }
}

/**
 * The full-width Box centres the surface horizontally, and the caller's modifier is applied only
 * to the surface itself.
 */
@Composable
fun BottomBarSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The shadow is drawn by the shadow modifier with 20% rounded corners, so the Surface's
        // own shadowElevation is set to zero.
        Surface(
            modifier = modifier
                .shadow(
                    elevation = 5.dp,
                    shape = RoundedCornerShape(20)
                )
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.primaryContainer,
            shadowElevation = 0.dp,
        ) {
            Row(
                modifier = Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                content()
            }
        }
    }
}

@Composable
fun BottomBarButton(
    modifier: Modifier = Modifier,
    navItem: BottomNavBarItem,
    currentRoute: String,
    isSelected: () -> Boolean,
    onSelectedItem: (BottomNavBarItem, ScreenType) -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val selectedColor = MaterialTheme.colorScheme.primary

    val rippleIndication = ripple(
        bounded = false,
        color = selectedColor
    )

    // Both animated values call the state lambda, so the colour and alpha follow the route that is
    // current when the transition evaluates them.
    val transition = updateTransition(targetState = isSelected)
    val color by transition.animateColor(label = "") { selected ->
        if (selected()) selectedColor else MaterialTheme.colorScheme.secondary
    }

    // alphaAnim goes from 0 to 1 and drives the dot's fade, the dot's drop and the icon's lift
    // together.
    val alphaAnim by transition.animateFloat(label = "") { selected ->
        if (selected()) 1f else 0f
    }

    val smallCircleRadius = 2.3.dp

    // The click sends the route converted to a ScreenType. For example, tapping Edit on the
    // Percentage route reports ScreenType.Percentage.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .padding(10.dp)
            .selectable(
                selected = isSelected(),
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = remember(onSelectedItem, navItem, currentRoute) {
                    { onSelectedItem(navItem, currentRoute.toScreenType()) }
                },
                role = Role.Tab,
            )
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The offset modifier lifts the icon by alphaAnim × 10 px, so a selected icon sits 10
            // px higher.
            Image(
                painter = painterResource(id = navItem.icon),
                contentDescription = navItem.name,
                colorFilter = ColorFilter.tint(color),
                modifier = Modifier
                    .drawBehind {
                        // The dot sits 3 dp below the icon plus 48 dp × (1 − alphaAnim). At alpha
                        // 1 it is 3 dp below, at 0.5 it is 27 dp below, and at 0 it is 51 dp below
                        // and fully transparent.
                        drawCircle(
                            color = selectedColor,
                            radius = smallCircleRadius.toPx(),
                            center = Offset(
                                x = size.width / 2,
                                y = size.height + 3.dp.toPx() + (48.dp.toPx() * (1f - alphaAnim))
                            ),
                            style = Fill,
                            alpha = alphaAnim
                        )
                    }
                    .offset { IntOffset(x = 0, y = (alphaAnim * -10).roundToInt()) }
            )
        }
    }
}

/**
 * The preview is always visible and ignores taps.
 */
@Preview
@Composable
fun BottomNavBarPreview() {
    BottomNavBar(
        currentRoute = { BottomNavBarItem.Home.screenRoute },
        onSelectedItem = { _, _ -> },
        shouldShow = { true },
    )
}

/**
 * Only the three timer routes map to their own ScreenType. Every other route, including Edit,
 * falls back to ScreenType.Pomodoro.
 */
fun String.toScreenType() = when(this) {
    MainGraph.Pomodoro.route -> ScreenType.Pomodoro
    MainGraph.FlowTime.route -> ScreenType.FlowTime
    MainGraph.Percentage.route -> ScreenType.Percentage
    else -> ScreenType.Pomodoro
}
