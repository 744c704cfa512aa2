/*
 * Test helpers that run MainActivity under Robolectric and read its Compose UI. runLooper and
 * runFor advance the main looper a task or a frame at a time until a condition holds, because
 * network and DataStore results come from other threads. The semantics helpers find the Compose
 * root in the view tree, walk it to list texts and clickable nodes, and click them. AppTest drains
 * the looper after each test.
 */
package com.game.lucky.plane.app

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.game.lucky.plane.app.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity as the launcher does and answers its notification prompt, if it asks. */
fun startApp(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // This gives the activity time to post its permission request before it is answered.
    runFor(100)
    answerPermission(controller.get(), grant = true)
    return controller
}

fun answerPermission(activity: Activity, grant: Boolean) {
    // Returns at once when nothing was requested, for example because the permission was already
    // granted.
    val request = shadowOf(activity).lastRequestedPermission ?: return
    val permission = Manifest.permission.POST_NOTIFICATIONS
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // On a grant the shadow application records it too, so later permission checks agree with the
    // result passed in.
    if (grant) shadowOf(activity.application).grantPermissions(permission)
    activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(result))
}

/** What the screen shows, drawn as the device would (needs GraphicsMode NATIVE). */
fun Activity.screenshot(): Bitmap {
    val decor = window.decorView
    // The size comes from the decor view, so the window must already be laid out; a zero width or
    // height makes createBitmap throw.
    return Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        .also { decor.draw(Canvas(it)) }
}

/**
 * Compose keeps one main-thread dispatcher for the whole JVM: a task it posted that is left in the
 * main looper when a test ends is dropped by Robolectric, and that dispatcher runs nothing for the
 * later tests. Each test class extends this to run those tasks before the test ends.
 */
abstract class AppTest {
    @After
    fun drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * Drives the main looper the way a device would, a task or a 16 ms frame at a time, as long as
 * [until] is false and at most [seconds] of real time (the network and DataStore run on threads).
 */
fun runLooper(seconds: Long = 10, until: () -> Boolean = { false }) {
    val looper = shadowOf(Looper.getMainLooper())
    // The deadline is in real time, not looper time, so it bounds the test however far the looper
    // clock moves.
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (!until() && System.nanoTime() < end) {
        // When the looper is idle, advancing 16 ms fires the next frame and any delayed tasks now
        // due. The short sleep lets background threads post their results.
        if (looper.isIdle) {
            looper.idleFor(Duration.ofMillis(16))
            Thread.sleep(2)
        } else {
            // Runs one queued task at a time, checking the condition between tasks.
            looper.runOneTask()
        }
    }
}

/** Runs the looper for [millis] of the app's clock. */
fun runFor(millis: Long) {
    // Measured on the looper clock, which idleFor advances. For example, 500 ms takes about 32
    // idle frames.
    val end = SystemClock.uptimeMillis() + millis
    runLooper { SystemClock.uptimeMillis() >= end }
}

/**
 * Depth-first, parent before children. Returns the first view that passes the test.
 */
private fun Activity.find(view: View = window.decorView, test: (View) -> Boolean): View? {
    if (test(view)) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
    }
    return null
}

fun <T : View> Activity.view(type: Class<T>): T? = find { type.isInstance(it) }?.let(type::cast)

private fun Activity.nodes(): List<SemanticsNode> {
    // The Compose host view implements ViewRootForTest. Without one, for example before content is
    // set, the list is empty.
    val root = (find { it is ViewRootForTest } as ViewRootForTest?)
        ?: return emptyList()
    val all = mutableListOf<SemanticsNode>()
    // A pre-order walk, so every list built from it follows the tree order, each parent before its
    // children.
    fun walk(node: SemanticsNode) {
        all += node
        node.children.forEach(::walk)
    }
    walk(root.semanticsOwner.rootSemanticsNode)
    return all
}

/** The texts on the screen, in the order of the semantics tree. */
fun Activity.texts(): List<String> = nodes().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}

/** The nodes that take a click, in the order of the semantics tree. */
fun Activity.clickables(): List<SemanticsNode> =
    nodes().filter { it.config.contains(SemanticsActions.OnClick) }

fun SemanticsNode.click() {
    // Only nodes with a click action should be passed in, as clickables returns.
    config[SemanticsActions.OnClick].action!!.invoke()
}

private fun SemanticsNode.shows(text: String) =
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

/** The node that shows [text]. */
fun Activity.node(text: String): SemanticsNode = nodes().first { it.shows(text) }

/** Clicks the button that shows [text]. */
fun Activity.click(text: String) {
    // The whole text must match exactly. When labels repeat, the first match in tree order wins.
    clickables().first { it.shows(text) }.click()
}
