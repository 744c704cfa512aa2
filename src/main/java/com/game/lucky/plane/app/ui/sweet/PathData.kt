/*
 * Pairs a graphics Path with a Color, by default an empty path and red.
 */
package com.game.lucky.plane.app.ui.sweet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

data class PathData(
    val path: Path = Path(),
    val color: Color = Color.Red,
)
