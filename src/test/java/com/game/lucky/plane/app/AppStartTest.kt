/*
 * Robolectric tests of app start-up. They check that App and MainActivity come up through Hilt,
 * that the device id and WebViewModel appear, and that an app open is logged once per fresh start.
 * They also check how the content waits for the notification permission answer. The Screen.kt
 * helpers drive the main looper until each condition holds.
 */
package com.game.lucky.plane.app

import android.Manifest
import com.game.lucky.plane.app.ui.main.App
import com.game.lucky.plane.app.ui.main.MainActivity
import com.game.lucky.plane.app.ui.webview.WebViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    /**
     * Counts the lines that ShadowLog captured under this tag whose message begins with app open.
     */
    private fun appOpens() = ShadowLog.getLogsForTag("YandexMetrica").count { it.msg.startsWith("app open") }

    @Test
    fun startsThroughHiltAndReportsTheOpenOnAFreshStartOnly() {
        val controller = startApp()
        val activity = controller.get()
        assertSame(activity.application, App.APP)
        // The device id arrives asynchronously, so the looper is driven until it appears.
        runLooper { App.DEVICE_ID != null }
        assertNotNull(App.DEVICE_ID)
        // hiltViewModel put the view model into the activity's store.
        assertTrue(activity.viewModelStore.keys().any { it.endsWith(WebViewModel::class.java.name) })
        assertEquals(1, appOpens())

        // After recreate the count is still 1, so a recreated activity reports no second open.
        controller.recreate()
        assertEquals(1, appOpens())
    }

    @Test
    fun contentWaitsForTheNotificationAnswerAndOpensOnADenial() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nothing is granted here, so the activity asks and shows no text until the answer
        // arrives.
        runFor(500)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(emptyList<String>(), activity.texts())

        answerPermission(activity, grant = false)
        runLooper { activity.texts().isNotEmpty() }
        assertTrue(activity.texts().isNotEmpty())
    }

    @Test
    fun grantedPermissionOpensTheContentAtOnce() {
        // Granting before the activity starts means it never asks and shows its content at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(100)
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(activity.texts().isNotEmpty())
    }

    @Test
    fun onDestroyClearsTheSharedFields() {
        // Destroying the activity is expected to null both static fields of App.
        val controller = startApp()
        runLooper { App.DEVICE_ID != null }
        controller.pause().stop().destroy()
        assertNull(App.APP)
        assertNull(App.DEVICE_ID)
    }
}
