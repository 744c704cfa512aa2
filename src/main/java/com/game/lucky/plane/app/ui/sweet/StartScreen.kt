/*
 * Shows a plane-picking start screen: a three-column grid of the images in gameViewModel.planes,
 * treated as drawable resource ids, sits beside a large preview of the selected one and a start
 * button. The selection is a local index that is read and written in composition, so each tap
 * recomposes both the grid border and the preview. Pressing the button passes that index to
 * gameViewModel.changeId and then navigates to the "game_screen" route.
 */
package com.game.lucky.plane.app.ui.sweet

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.game.lucky.plane.app.utils.AppBackground
import com.game.lucky.plane.app.utils.AppButton

@Composable
fun StartScreen(
    navController: NavController,
    gameViewModel: GameViewModel,
) {
    val planes = gameViewModel.planes
    // Selected index into planes, starting at 0 (the first plane); remember keeps it across
    // recompositions but not across configuration changes.
    val currentId = remember { mutableIntStateOf(0) }

    AppBackground()

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The grid takes 65% of the row width, and SpaceBetween pushes the preview column to the
        // far end.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(0.65f),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
        ) {
            // Items are keyed only by position, so i is both the planes index and the value stored
            // in currentId.
            items(planes.size) { i ->
                Image(
                    painter = painterResource(planes[i]),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(10))
                        .then(
                            if (currentId.intValue == i) {
                                Modifier.border(
                                    1.dp,
                                    Color.Green,
                                    RoundedCornerShape(10)
                                )
                            } else {
                                Modifier
                            }
                        )
                        .clickable {
                            // Writing the state invalidates readers, so the border and preview
                            // follow the tap.
                            currentId.intValue = i
                        },
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(0.95f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Indexes planes with the selection, so planes must hold at least one entry.
            Image(
                painter = painterResource(planes[currentId.intValue]),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .clip(RoundedCornerShape(10)),
                contentScale = ContentScale.FillWidth
            )

            AppButton(text = "Начать") {
                // The index is handed over before navigation starts.
                gameViewModel.changeId(currentId.intValue)
                navController.navigate("game_screen")
            }
        }
    }
}
