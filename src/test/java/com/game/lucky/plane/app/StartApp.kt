/*
 * Loops over starts from AppTest, and for each one it polls the activity's visible texts and
 * WebView URL through runLooper until they stop changing, then saves a screenshot and finishes the
 * activity before the next start.
 */
package com.game.lucky.plane.app

import android.graphics.Bitmap
import android.webkit.WebView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric, its host here: MainActivity as the launcher builds it, through
 * the real App, with the notification prompt answered. The main looper runs until the screen has
 * not changed for three seconds; what the screen shows is printed as it changes, and drawn into
 * target/screen.png. It asserts nothing and is not part of the test run: see README.md.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        // -Dstarts=2 starts it a second time, as when the app is opened again.
        repeat(Integer.getInteger("starts", 1)) { start ->
            val activity = startApp().get()
            println("Start ${start + 1}")
            // Starting at null makes the first screen count as a change, so it is always printed
            // and changedAt is set from it.
            var shown: List<String>? = null
            var changedAt = System.nanoTime()
            runLooper(seconds = 30) {
                // The WebView's URL is added to the texts, so a page load that changes only the
                // URL still counts as a change and restarts the three seconds.
                val screen = activity.texts() + listOfNotNull(activity.view(WebView::class.java)?.let { "WebView: " + it.url })
                if (screen != shown) {
                    shown = screen
                    changedAt = System.nanoTime()
                    println("Screen: $screen")
                }
                // 3_000_000_000 nanoseconds is three seconds since the last change; true ends the
                // wait.
                System.nanoTime() - changedAt > 3_000_000_000
            }
            // The same file is rewritten on each start, so with -Dstarts=2 only the last screen is
            // kept.
            File("target/screen.png").outputStream().use {
                activity.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("Screenshot: target/screen.png")
            activity.finish()
        }
    }
}
