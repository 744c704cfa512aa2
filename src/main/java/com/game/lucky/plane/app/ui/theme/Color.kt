/*
 * Color constants shared by the UI.
 */
package com.game.lucky.plane.app.ui.theme

import androidx.compose.ui.graphics.Color

// The two ends of appGradient(), the background behind every game screen.
val Red1 = Color(0xFFB71C1C)
val Red2 = Color(0xFFEF5350)
