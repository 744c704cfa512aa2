/*
 * Tests of the plane game. One end-to-end run goes through the app against a local script server
 * whose answer has no link, and the other tests are unit tests of GameViewModel's rules. The
 * end-to-end run checks the landscape orientation, the picked plane on a screenshot, a lost round
 * and a won round, and that the orientation is released when the activity is destroyed.
 */
package com.game.lucky.plane.app

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.game.lucky.plane.app.ui.sweet.GameViewModel
import com.game.lucky.plane.app.ui.sweet.GameViewModel.Round
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.ScriptServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameTest : AppTest() {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Copies every pixel and looks for an exact ARGB match, so only a color drawn unchanged is
     * found.
     */
    private fun Bitmap.has(color: Int) =
        IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }.contains(color)

    @Test
    fun withNoLinkTheGameOpensInLandscapeAndShowsThePlanePicked() {
        // The answer has a description and rules but no link key, so the app falls back to the
        // game.
        val answer = folder.newFile("answer.json").apply { writeText("""{"description": "d", "rules": "r"}""") }
        // The server is stopped in finally, so a failing assertion does not leave the port bound
        // for later tests.
        val server = ScriptServer.start(8765, answer.toPath())
        try {
            val controller = startApp()
            val activity = controller.get()
            runLooper { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
            assertEquals(listOf(activity.getString(R.string.loading)), activity.texts())
            runLooper { "Начать" in activity.texts() }

            val planes = GameViewModel().planes
            // The pixel at (20, 24) of each decoded image serves as that plane's fingerprint on
            // the screenshot.
            val color = { plane: Int -> BitmapFactory.decodeResource(activity.resources, planes[plane]).getPixel(20, 24) }
            // The fifth clickable node in semantics-tree order is paired with plane index 4.
            activity.clickables()[4].click()
            activity.click("Начать")
            runLooper { "Старт" in activity.texts() }
            // Past the navigation's cross-fade.
            runFor(1000)
            val screen = activity.screenshot()
            assertTrue(screen.has(color(4)))
            assertFalse(screen.has(color(0)))

            // Left flying, the plane flies away; collected at once, the round is won.
            activity.click("Старт")
            // No collect is made, so the flight runs to its fly-away point. Each idle step adds 16
            // ms of frame time for about 2 ms of real time, so even the longest flight, about 15.4
            // s, fits within runLooper's 10 s.
            runLooper { activity.texts().any { it.startsWith("Самолёт улетел: x") } }
            activity.click("Ещё раз")
            runLooper { "Забрать" in activity.texts() }
            activity.click("Забрать")
            // The prefix x1.0 holds only while less than about 0.6 s of frame time has passed,
            // since x1.10 comes at exp(0.15 × 0.64).
            runLooper { activity.texts().any { it.startsWith("Выигрыш x1.0") } }
            assertTrue(activity.texts().any { it.startsWith("Выигрыш x1.0") })

            activity.click("Назад")
            runLooper { "Начать" in activity.texts() }
            // The start screen still holds landscape. Only destruction sets the orientation to
            // unspecified.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
            controller.pause().stop().destroy()
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun collectingAtOnceWinsAtTheStartingMultiplier() {
        val game = GameViewModel()
        game.start()
        game.collect()
        assertEquals(Round.WON, game.round)
        assertEquals(1f, game.multiplier)
    }

    @Test
    fun flyingPastTenLosesAtTheFlyAwayPoint() {
        val game = GameViewModel()
        game.start()
        // 60 s gives exp(9), about 8100, which is past any fly-away point. The round is therefore
        // lost, with the multiplier clamped into (1, 10].
        game.fly(60_000)
        assertEquals(Round.LOST, game.round)
        assertTrue(game.multiplier > 1f && game.multiplier <= 10f)
        // A collect after a loss leaves the round LOST.
        game.collect()
        assertEquals(Round.LOST, game.round)
    }

    @Test
    fun theTraceGrowsWhileFlying() {
        // Draws the highest fly-away point, x10.00.
        val game = GameViewModel(object : Random() {
            // With zero bits, nextFloat returns 0.
            override fun nextBits(bitCount: Int) = 0
        })
        game.start()
        // At 1 s the multiplier is about 1.16 and at 3 s about 1.57, both below 10. The round is
        // still flying, and the path has grown to the right and upward, which gives a smaller top.
        game.fly(1_000)
        val early = game.trace.path.getBounds()
        game.fly(3_000)
        val later = game.trace.path.getBounds()
        assertEquals(Round.FLYING, game.round)
        assertTrue(later.right > early.right && later.top < early.top)
    }
}
