/*
 * Application entry point that enables Hilt injection and, at startup, records itself in a static
 * field and turns on AppMetrica analytics with automatic activity tracking.
 */
package com.game.lucky.plane.app.ui.main

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()

        // APP is assigned before analytics setup and stays null until onCreate runs.
        APP = this
        setupYandex()
    }

    private fun setupYandex() {
        val config = YandexMetricaConfig.newConfigBuilder(APPMETRICA_API_KEY).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    companion object {
        const val APPMETRICA_API_KEY = "YOUR_APPMETRICA_API_KEY"
        /**
         * Both fields are mutable and nullable, so readers must handle null.
         */
        var DEVICE_ID: String? = null
        var APP: App? = null
    }
}
