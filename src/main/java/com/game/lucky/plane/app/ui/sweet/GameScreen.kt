/*
 * Draws a round of the plane game and passes taps and frame times to GameViewModel. While the
 * round is FLYING, an effect keyed on the round reads the frame clock and calls fly with the
 * elapsed milliseconds. fly updates the multiplier, and position and the trace follow from it. The
 * canvas and the plane image scale those screen fractions to the box's size. The side column shows
 * the controls for the round: Старт when ready, the multiplier and Забрать while flying, the
 * result and Ещё раз afterwards, and Назад whenever the plane is not flying.
 */
package com.game.lucky.plane.app.ui.sweet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.game.lucky.plane.app.R
import com.game.lucky.plane.app.ui.sweet.GameViewModel.Round
import com.game.lucky.plane.app.utils.AppBackground
import com.game.lucky.plane.app.utils.AppButton
import com.game.lucky.plane.app.utils.AppText
import java.util.Locale

/**
 * The image is raised by half this size, so the plane's vertical middle sits on the tracked point.
 */
private val PLANE_SIZE = 72.dp

@Composable
fun GameScreen(
    navController: NavController,
    viewModel: GameViewModel,
) {
    val round = viewModel.round
    // The frame clock drives the flight: the view model gets the time since the round's first frame.
    LaunchedEffect(round) {
        // The key is round, so start restarts the effect with a new zero time, whether it comes
        // from READY, WON or LOST. The loop rereads viewModel.round instead of the captured value,
        // so it stops on the frame after a loss or a collect.
        if (round == Round.FLYING) {
            // The first frame is time zero, so the first fly call gets 0 and the multiplier is
            // exp(0) = 1, shown as x1.00.
            val start = withFrameMillis { it }
            while (viewModel.round == Round.FLYING) {
                withFrameMillis { viewModel.fly(it - start) }
            }
        }
    }

    AppBackground()

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // trace is a plain property, not snapshot state. A new PathData from start is picked up
        // because start also changes round and the multiplier, and this box reads both.
        val trace = viewModel.trace
        val position = viewModel.position
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The path grows in place: reading the plane's place here redraws it each frame of the
            // flight. It is kept in fractions of the screen.
            viewModel.position
            // The scale turns fractions into pixels, so the stroke width is divided by the height
            // to come out as 4 dp. That holds only where the line's thickness runs vertically.
            // Thickness that runs horizontally is stretched by width over height, for example
            // about 2.2 times on a 2400 by 1080 screen.
            scale(size.width, size.height, pivot = Offset.Zero) {
                drawPath(trace.path, trace.color, style = Stroke(width = 4.dp.toPx() / size.height))
            }
        }
        // maxWidth and maxHeight come from BoxWithConstraints, so the fractions become dp. The x
        // offset puts the image's left edge on the point.
        Image(
            painter = painterResource(viewModel.planes[viewModel.id]),
            contentDescription = null,
            modifier = Modifier
                .offset(
                    x = maxWidth * position.x,
                    y = maxHeight * position.y - PLANE_SIZE / 2
                )
                .size(PLANE_SIZE)
        )

        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .fillMaxWidth(0.3f)
                .fillMaxHeight()
                .padding(24.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (round) {
                Round.READY -> {
                    AppButton(text = "Старт") { viewModel.start() }
                }

                Round.FLYING -> {
                    AppText(text = times(viewModel.multiplier), color = Color.White, size = 40.sp)
                    AppButton(text = "Забрать") { viewModel.collect() }
                }

                Round.WON, Round.LOST -> {
                    if (round == Round.WON) {
                        Image(
                            painter = painterResource(R.drawable.wow),
                            contentDescription = null,
                            modifier = Modifier.size(96.dp)
                        )
                        AppText(text = "Выигрыш " + times(viewModel.multiplier), color = Color.White, size = 24.sp)
                    } else {
                        AppText(text = "Самолёт улетел: " + times(viewModel.multiplier), color = Color.White, size = 24.sp)
                    }
                    AppButton(text = "Ещё раз") { viewModel.start() }
                }
            }
            // Назад is left out while flying, so this column offers no way to leave during a
            // flight.
            if (round != Round.FLYING) {
                AppButton(text = "Назад") { navController.popBackStack() }
            }
        }
    }
}

/**
 * Locale.US fixes the decimal point, so 1.5 always shows as x1.50. The tests match texts that
 * begin with x1.0.
 */
private fun times(multiplier: Float) = String.format(Locale.US, "x%.2f", multiplier)
