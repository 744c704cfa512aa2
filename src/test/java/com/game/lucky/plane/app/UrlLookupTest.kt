/*
 * Starts the app against ScriptServer on port 8765 and checks what the app does with the link in
 * the answer. Each test writes its answer into a temporary file before starting the server, and
 * tearDown stops any server still running. Several tests stop the server and then start the app
 * again, so the second start can only show a link the app kept from the first.
 */
package com.game.lucky.plane.app

import android.graphics.Color
import android.webkit.WebView
import com.game.lucky.plane.app.ui.main.MainActivity
import com.sun.net.httpserver.HttpServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ScriptServer

/** The URL lookup against the server stand-in on the port that R.string.server_url names. */
@RunWith(RobolectricTestRunner::class)
class UrlLookupTest : AppTest() {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Made fresh for each test. ScriptServer reads it on every request, so rewriting it changes
     * the next answer without a restart.
     */
    private lateinit var answer: File
    private var server: HttpServer? = null

    @Before
    fun setUp() {
        answer = folder.newFile("answer.json")
    }

    @After
    fun tearDown() {
        // Frees port 8765 even when a test fails before stopping its own server, so the next test
        // can bind it.
        stopServer()
    }

    private fun serve(link: String) {
        answer.writeText("""{"description": "d", "rules": "r", "link": "$link"}""")
        // The port must stay 8765, the one in PAGE and NEXT_PAGE; binding fails with an exception
        // while another server still holds it.
        server = ScriptServer.start(8765, answer.toPath())
    }

    private fun stopServer() {
        // stop(0) does not wait for open exchanges to finish, and the null makes a second call do
        // nothing.
        server?.stop(0)
        server = null
    }

    private fun MainActivity.webView() = view(WebView::class.java)

    /** Starts the app and waits for the page it opens. */
    private fun pageOfNextStart(): Pair<MainActivity, WebView> {
        val activity = startApp().get()
        runLooper { activity.webView() != null }
        return activity to activity.webView()!!
    }

    @Test
    fun serverLinkIsSavedShownAndReopenedWithoutTheServer() {
        serve(PAGE)
        val (first, webView) = pageOfNextStart()
        // The WebView loaded exactly the link from the answer.
        assertEquals(PAGE, shadowOf(webView).lastLoadedUrl)
        first.finish()
        stopServer()

        // Asking the stopped server would end in the error screen.
        val (_, reopened) = pageOfNextStart()
        assertEquals(PAGE, shadowOf(reopened).lastLoadedUrl)
    }

    @Test
    fun unreachableServerShowsTheErrorAndTheButtonAsksAgain() {
        val activity = startApp().get()
        val tryAgain = activity.getString(R.string.try_again)
        runLooper { tryAgain in activity.texts() }
        // The first text is the message, which names the failure; nothing listens on 8765 yet, so
        // the connection is refused.
        assertTrue(activity.texts().first().contains("ConnectException"))
        // The error stays until the button is pressed.
        runLooper(2) { tryAgain !in activity.texts() }
        assertTrue(tryAgain in activity.texts())

        // The server starts only once the error is shown, so only the retry from the button can
        // reach it.
        serve(PAGE)
        activity.click(tryAgain)
        runLooper { activity.webView() != null }
        assertEquals(PAGE, shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun errorTextsAreLightOnTheDarkTheme() {
        val activity = startApp().get()
        runLooper { activity.getString(R.string.try_again) in activity.texts() }
        runFor(1000)
        val screen = activity.screenshot()
        // The message and the button's label, each on black.
        for (text in activity.texts()) {
            val box = activity.node(text).boundsInWindow
            // A text counts as light if any pixel in its box has a red channel above 128, the
            // middle of 0 to 255; on a black background only the text can raise it.
            val light = (box.left.toInt() until box.right.toInt()).any { x ->
                (box.top.toInt() until box.bottom.toInt()).any { y -> Color.red(screen.getPixel(x, y)) > 128 }
            }
            assertTrue(text, light)
        }
    }

    @Test
    fun webPageSavesEachFinishedPageAndBackWalksItsHistory() {
        serve(PAGE)
        val (activity, webView) = pageOfNextStart()
        val client = shadowOf(webView).webViewClient
        // What the page engine does when a link on the page is followed.
        shadowOf(webView).pushEntryToHistory(PAGE)
        shadowOf(webView).pushEntryToHistory(NEXT_PAGE)
        client.doUpdateVisitedHistory(webView, NEXT_PAGE, false)
        client.onPageFinished(webView, NEXT_PAGE)
        // Lets work posted by these callbacks run before Back is pressed.
        runLooper(1)

        activity.onBackPressedDispatcher.onBackPressed()
        // One goBack and an activity that is not finishing show that Back walked the page history
        // instead of closing the app.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.finish()
        stopServer()

        val (_, reopened) = pageOfNextStart()
        // With no server, the page loaded is NEXT_PAGE, not PAGE, so the last finished page
        // replaced the saved link.
        assertEquals(NEXT_PAGE, shadowOf(reopened).lastLoadedUrl)
    }

    private companion object {
        const val PAGE = "http://localhost:8765/page"
        const val NEXT_PAGE = "http://localhost:8765/next"
    }
}
