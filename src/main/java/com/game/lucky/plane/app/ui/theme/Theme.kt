/*
 * Wraps content in MaterialTheme with its default colors, typography and shapes.
 */
package com.game.lucky.plane.app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun LuckyPlaneTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
