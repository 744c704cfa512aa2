/*
 * Hosts navigation between the loading, start and game screens and holds the activity in landscape
 * while shown. Navigation opens on the loading screen. The start and game screens receive the same
 * GameViewModel instance, so its state carries between them, while the loading screen gets only
 * the controller.
 */
package com.game.lucky.plane.app.ui.sweet

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun MyGraph() {
    val navController = rememberNavController()
    // remember keeps this one instance across recompositions of MyGraph.
    val viewModel = remember { GameViewModel() }
    val context = LocalContext.current
    val orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    // Force the requested orientation while this graph is shown, restore it afterwards
    DisposableEffect(orientation) {
        // The cast throws ClassCastException if the composition's context is not an Activity.
        val activity = context as Activity
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }

    NavHost(navController = navController, startDestination = "loading_screen") {
        composable("start_screen") {
            StartScreen(navController, viewModel)
        }
        composable("game_screen") {
            GameScreen(navController, viewModel)
        }
        composable("loading_screen") {
            LoadingScreen(navController)
        }
    }

}
