/*
 * Shared Compose pieces for the app's screens: a full-screen background image laid over a
 * horizontal Red1-to-Red2 gradient, a white pill-shaped button, a text helper with defaults, a
 * looping loading screen and an animated error screen with a retry button. AppText is the one path
 * all the other composables here use to draw their text, so its defaults apply wherever a caller
 * does not override them. ProgressBar and ErrorMessage each fill the whole screen and pick their
 * colours from the system dark-theme setting at composition time.
 */
package com.game.lucky.plane.app.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.game.lucky.plane.app.R
import com.game.lucky.plane.app.ui.theme.Red1
import com.game.lucky.plane.app.ui.theme.Red2

// =============== Utility for create Background to App ===============
@Composable
fun AppBackground() {
    // The gradient is the Image's own background and the drawable is drawn on top with Crop
    // scaling, so the gradient shows only through transparent parts of the picture.
    Image(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = appGradient()),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        painter = painterResource(id = R.drawable.back)
    )
}

// =============== Utility for create Gradient background ===============
fun appGradient(): Brush = Brush.horizontalGradient(colors = listOf(Red1, Red2))


// =============== Utility for create AppButton ===============
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit
) {
    // The white fill comes from buttonColors, and CircleShape rounds the ends into a pill. The
    // click lambda only forwards to the caller's callback.
    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        shape = CircleShape,
        onClick = { onClick() }
    ) {
        // The label is fixed at black 18 sp whatever the theme, so it always contrasts with the
        // white fill.
        AppText(text = text, color = Color.Black, size = 18.sp)
    }
}

// =============== Utility for create AppText ===============
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    size: TextUnit? = null,
    color: Color? = null,
    maxLines: Int = 30,
    textAlign: TextAlign? = null,
    fontFamily: FontFamily? = FontFamily(Font(R.font.roboto))
) {
    // A null size or color falls back to 16 sp and black, so AppText(text = "x") draws black 16 sp
    // text in the roboto font. Passing fontFamily = null leaves Text on its default font. Text
    // past maxLines, 30 by default, is cut with an ellipsis.
    Text(
        modifier = modifier,
        text = text,
        color = color ?: Color.Black,
        fontSize = size ?: 16.sp,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

// =============== Utility for create ProgressBar ===============
@Composable
fun ProgressBar() {
    // The bar and caption colour is the opposite of the screen background chosen below, so both
    // stay visible in both themes.
    val color = if (isSystemInDarkTheme()) Color.White else Color.Black
    // The transition lives as long as this composable and restarts with it.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Progress runs from 0 to 0.75 over each 900 ms cycle and then jumps back to 0, so the 40 dp
    // bar fills at most 30 dp and never looks complete.
    val progress by infiniteTransition.animateFloat(
        initialValue = 0.0F,
        targetValue = 0.75F,
        animationSpec = infiniteRepeatable(tween(durationMillis = 900)),
        label = ""
    )
    // The full-size column centres the bar and its caption on the theme-dependent backdrop.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = if (isSystemInDarkTheme()) Color.Black
                else Color.White
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // At 40 by 1 dp the indicator is a thin line, redrawn on every frame as progress changes.
        LinearProgressIndicator(
            modifier = Modifier
                .width(40.dp)
                .height(1.dp),
            color = color,
            progress = progress
        )
        AppText(text = stringResource(id = R.string.loading), color = color)
    }
}

@Composable
fun ErrorMessage(exception: String, onClick: () -> Unit) {
    // This starts false so that the first frame is hidden and AnimatedVisibility sees a
    // false-to-true change to animate. Starting at true would show the content at once with no
    // enter effect.
    var startAnimation by remember { mutableStateOf(false) }
    // Icon, message and label take the opposite of the screen background, as in ProgressBar.
    val color = if (isSystemInDarkTheme()) Color.White else Color.Black
    // The content grows in scale while its height opens out from the vertical centre.
    val enterAnimation =
        scaleIn() + expandVertically(expandFrom = Alignment.CenterVertically)
    // This mirrors the enter effect, shrinking towards the centre, and runs only if visible turns
    // false.
    val exitAnimation =
        scaleOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically)

    // The constant key runs this effect once per entry into composition, so recompositions do not
    // replay the animation.
    LaunchedEffect(true) {
        startAnimation = true
    }
    AnimatedVisibility(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = if (isSystemInDarkTheme()) Color.Black
                else Color.White
            ),
        visible = startAnimation,
        enter = enterAnimation,
        exit = exitAnimation
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.size(100.dp),
                colorFilter = ColorFilter.tint(color),
                painter = painterResource(id = R.drawable.error),
                contentDescription = null
            )

            // The 56 dp side padding narrows the message so long errors wrap over several lines
            // rather than reaching the screen edges.
            AppText(
                modifier = Modifier.padding(horizontal = 56.dp, vertical = 8.dp),
                text = exception,
                size = 22.sp,
                color = color,
            )

            // The button fill matches the screen backdrop and its label takes the opposite colour,
            // so it reads as text on the same background. A click only calls the caller's onClick.
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor =
                        if (isSystemInDarkTheme()) Color.Black
                        else Color.White
                ),
                onClick = { onClick() }
            ) {
                AppText(
                    text = stringResource(R.string.try_again),
                    size = 18.sp,
                    color = color
                )
            }
        }
    }
}
