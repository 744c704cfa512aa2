/*
 * Splash screen shown at start: the plane image and the loading text over the app background. It
 * moves on to the start_screen route after a fixed delay.
 */
package com.game.lucky.plane.app.ui.sweet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.game.lucky.plane.app.R
import com.game.lucky.plane.app.utils.AppBackground
import com.game.lucky.plane.app.utils.AppText
import kotlinx.coroutines.delay

@Composable
fun LoadingScreen(navController: NavController) {
    LaunchedEffect(true) {
        // The effect is keyed on a constant, so recomposition does not restart the 1.5 s delay. If
        // the screen leaves the composition first, the effect is cancelled and no navigation
        // happens.
        delay(1500)
        // Taken off the back stack, so Back from the start screen doesn't return here.
        navController.navigate("start_screen") {
            popUpTo("loading_screen") { inclusive = true }
        }
    }

    AppBackground()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.plane),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        AppText(text = stringResource(R.string.loading), color = Color.White, size = 22.sp)
    }
}
