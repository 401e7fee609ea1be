/*
 * Checks the settings screen's effects: the theme, seen in the pixels drawn and in what is stored;
 * the sound switch and its volume slider; the level computed from all study time; and the store
 * link. The pixel checks rely on native graphics mode to draw real colours into the screenshot.
 */
package com.evvovik.flowtime

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import com.evvovik.flowtime.core.design.theme.AppTheme
import com.evvovik.flowtime.core.design.theme.blueColorScheme
import com.evvovik.flowtime.core.design.theme.greenColorScheme
import com.evvovik.flowtime.features.screens.settings.SettingsState
import com.evvovik.flowtime.features.screens.settings.settingsStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
class SettingsTest {
    // The colours on screen; the bottom bar is filled with the theme's primaryContainer.
    private fun pixels(activity: MainActivity, name: String): Set<Int> {
        val bitmap = screenshot(activity, name)
        // Every pixel of the screenshot collected into a set, so a colour check asks only whether
        // the colour appears anywhere.
        return IntArray(bitmap.width * bitmap.height)
            .also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.toSet()
    }

    @Test
    fun themeRecoloursTheAppAtOnceAndIsKept() {
        val first = launchMain()
        click("Settings")
        click("Color Blue")
        assertEquals(AppTheme.Blue, dataProvider.getAppTheme())
        assertTrue(blueColorScheme.primaryContainer.toArgb() in pixels(first.get(), "settings-blue"))
        // The first activity is torn down before the second launch, so the blue of the next
        // screenshot comes from the stored theme alone.
        first.pause().stop().destroy()

        val pixels = pixels(launchMain().get(), "home-blue")
        assertTrue(blueColorScheme.primaryContainer.toArgb() in pixels)
        // Green being absent shows that the new theme has replaced the old one, not just been
        // drawn beside it.
        assertFalse(greenColorScheme.primaryContainer.toArgb() in pixels)
    }

    @Test
    fun soundSwitchShowsTheBarWhoseSliderSetsTheMediaVolume() {
        launchMain()
        click("Settings")
        // Settings has only one switch, the sound toggle, so single() also checks that.
        withRole(Role.Switch).single().click()
        barsIn()
        assertTrue(dataProvider.isSoundEnabled())
        click("Expand")
        // The slider writes the media stream's volume directly, read back here from AudioManager.
        withText("Volume").perform(SemanticsActions.SetProgress) { it(3f) }
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        withRole(Role.Switch).single().click()
        // Turning sound off hides the bar along with its Expand item.
        assertFalse(descriptions().contains("Expand"))
        assertFalse(dataProvider.isSoundEnabled())
        barsIn()
    }

    @Test
    fun levelComesFromAllStudyTimeAndTheEntryOpensHistory() {
        dataProvider.setStudyTimeMap(mapOf(LocalDate.of(2026, 1, 5) to 600L, LocalDate.now() to 50L))
        launchMain()
        click("Settings")
        // 600 + 50 = 650 minutes gives level 2, and the 50 minutes past 600 are 50 / 600 ≈ 8.3 %,
        // shown as 8%.
        assertTrue(texts().containsAll(listOf("Level 2", "8%")))
        click("Study history")
        assertTrue(texts().contains("Total: 650 min"))
        barsIn()
    }

    @Test
    fun levelRisesEveryTenHours() {
        // A level spans 600 minutes and the percentage is truncated, so 599 stays level 1 at 99
        // and 600 starts level 2 at 0.
        assertEquals(SettingsState(1, 0), settingsStateOf(0))
        assertEquals(SettingsState(1, 99), settingsStateOf(599))
        assertEquals(SettingsState(2, 0), settingsStateOf(600))
    }

    @Test
    fun supportOpensThisAppsStorePage() {
        val activity = launchMain().get()
        click("Settings")
        click("Support the developer")
        // Robolectric records the started intent instead of opening the store, so the test reads
        // its action and URI.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.evvovik.flowtime", intent.dataString)
        barsIn()
    }
}
