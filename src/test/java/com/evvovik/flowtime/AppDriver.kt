package com.evvovik.flowtime

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import org.jetbrains.compose.resources.AndroidContextProvider
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

// Drives the app under Robolectric through Compose semantics: reads the texts and content
// descriptions on screen and performs clicks and text input on them.

val dataProvider get() = DataProvider(RuntimeEnvironment.getApplication())

/**
 * Every launch resets the Koin defaults before the activity is built, so no composition reads a
 * stale Koin from an earlier test.
 */
fun launch(): ActivityController<MainActivity> {
    resetKoinDefaults()
    // The resources library takes its context from this provider, which is set up by hand before
    // the activity reads any resource.
    Robolectric.setupContentProvider(
        AndroidContextProvider::class.java, "com.evvovik.flowtime.resources.AndroidContextProvider"
    )
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
}

// Compose keeps a composition local's default once read, so the Koin defaults would outlive the
// Koin that each test's Application starts.
@OptIn(KoinInternalApi::class)
private fun resetKoinDefaults() {
    // The holder runs its function at each read, so the default follows whichever Koin is current.
    val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
    val field = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
    field.set(LocalKoinApplication, holder.newInstance({ KoinPlatform.getKoin() }))
    field.set(LocalKoinScope, holder.newInstance({ KoinPlatform.getKoin().scopeRegistry.rootScope }))
}

/** Launches past the splash screen, onboarding already seen. */
fun launchMain(): ActivityController<MainActivity> {
    dataProvider.setOnboardingSeen()
    // Two seconds carry the app past the splash screen before the bars come in.
    return launch().also { idle(2000); barsIn() }
}

/**
 * The bars' entrance waits on a real-time delay, then slides in. A test ends after it: a delay
 * that resumes once the test is over leaves Compose's main dispatcher stuck for the next test.
 */
fun barsIn() {
    Thread.sleep(500)
    idle()
}

/** Lets the given time pass; the default outlasts navigation's cross-fade. */
fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Each window root is read, so dialogs and popups in their own windows are searched as well as the
 * activity.
 */
private fun roots(): List<ViewRootForTest> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val roots = global.getDeclaredField("mRoots").apply { isAccessible = true }.get(instance) as List<Any>
    return roots.flatMap { composeViews(it.javaClass.getMethod("getView").invoke(it) as View) }
}

/**
 * A Compose view may sit anywhere in a window's view tree, so the whole tree is walked.
 */
private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The unmerged tree keeps each child's text on its own node, in pre-order.
 */
private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

fun nodes() = roots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.tree() }

fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

fun descriptions() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/**
 * Matches exact text or content description and takes the first in tree order; throws if nothing
 * matches.
 */
fun withText(text: String) = nodes().first { node ->
    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
}

fun withAction(action: SemanticsPropertyKey<*>) = nodes().filter { it.config.getOrNull(action) != null }

fun withRole(role: Role) = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == role }

/** Runs the action on the node or its nearest ancestor that has it. */
fun <T : Function<Boolean>> SemanticsNode.perform(
    action: SemanticsPropertyKey<AccessibilityAction<T>>,
    run: (T) -> Unit,
) {
    var node: SemanticsNode? = this
    // Text often sits on a child while the action is on a parent. If no ancestor has the action,
    // this fails.
    while (node != null && node.config.getOrNull(action) == null) node = node.parent
    run(node!!.config[action].action!!)
    // Idling after each action lets recomposition and navigation settle before the next read.
    idle()
}

fun SemanticsNode.click() = perform(SemanticsActions.OnClick) { it() }

fun click(text: String) = withText(text).click()

fun SemanticsNode.type(text: String) = perform(SemanticsActions.SetText) { it(AnnotatedString(text)) }

fun screenshot(activity: MainActivity, name: String): Bitmap {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target").mkdirs()
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return bitmap
}
