/*
 * Holds the chosen plane and one crash-style round as Compose state. start draws a fly-away point
 * and resets the round. fly turns elapsed time into an exponentially growing multiplier and ends
 * the round as LOST once the multiplier reaches that point. collect ends it as WON if it comes
 * first. The plane's place and its trace are derived from the multiplier on a log scale.
 */
package com.game.lucky.plane.app.ui.sweet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import com.game.lucky.plane.app.R
import kotlin.math.exp
import kotlin.math.ln
import kotlin.random.Random

/**
 * The chosen plane and the rules of one round. The game screen passes in the time elapsed since
 * the round started, so the rules run without a screen and without waiting.
 */
class GameViewModel(private val random: Random = Random.Default) : ViewModel() {

    /**
     * id indexes this list, so it must lie between 0 and 17.
     */
    val planes = listOf(
        R.drawable.img, R.drawable.img_1, R.drawable.img_2, R.drawable.img_3,
        R.drawable.img_4, R.drawable.img_5, R.drawable.img_6, R.drawable.img_7,
        R.drawable.img_8, R.drawable.img_9, R.drawable.img_10, R.drawable.img_11,
        R.drawable.img_12, R.drawable.img_13, R.drawable.img_14, R.drawable.img_15,
        R.drawable.img_16, R.drawable.img_17,
    )

    var id by mutableIntStateOf(0)
        private set

    var round by mutableStateOf(Round.READY)
        private set

    var multiplier by mutableFloatStateOf(1f)
        private set

    /**
     * Where the plane's tail is, as fractions of the screen's width and height from its top left:
     * it climbs to the right as the multiplier grows.
     */
    val position: Offset
        get() {
            // progress runs from 0 at x1 to 1 at x10. At about x3.16 it is 0.5, which puts the
            // tail at (0.325, 0.7125). At x10 the tail is at (0.6, 0.15).
            val progress = ln(multiplier) / ln(MAX_MULTIPLIER)
            return Offset(START.x + 0.55f * progress, START.y - 0.75f * progress * progress)
        }

    /** The red trace behind the plane, in the same fractions as position. */
    var trace = PathData()
        private set

    /**
     * Stays at MAX_MULTIPLIER until the first start. fly ignores it outside FLYING.
     */
    private var flyAway = MAX_MULTIPLIER

    /** A new choice opens the game before its first round. */
    fun changeId(id: Int) {
        this.id = id
        round = Round.READY
    }

    /**
     * The multiplier is reset before the trace begins, so the path starts at START rather than at
     * the last round's end point. The round is set last. For example, nextFloat of 0.5 gives a
     * fly-away point of x5.50.
     */
    fun start() {
        // Above x1.00, at most x10.00.
        flyAway = MAX_MULTIPLIER - random.nextFloat() * (MAX_MULTIPLIER - 1f)
        multiplier = 1f
        trace = PathData().apply { path.moveTo(position.x, position.y) }
        round = Round.FLYING
    }

    /** Moves the plane to where it is [elapsedMillis] after the start of the round. */
    fun fly(elapsedMillis: Long) {
        if (round != Round.FLYING) return
        // The multiplier is exp(0.15 t) with t in seconds. It reaches x2 after about 4.6 s and
        // x10, the highest fly-away point, after about 15.4 s.
        val reached = exp(GROWTH_PER_SECOND * elapsedMillis / 1000f)
        if (reached >= flyAway) {
            // The multiplier is clamped to the fly-away point, so a lost round shows exactly where
            // the plane left even when a frame overshoots it.
            multiplier = flyAway
            round = Round.LOST
        } else {
            multiplier = reached
        }
        // On the losing frame too, the path gains a last segment, which ends at the fly-away
        // point.
        trace.path.lineTo(position.x, position.y)
    }

    /** Ends the flying round as won at the multiplier reached. */
    fun collect() {
        // Outside FLYING this does nothing, so a late tap cannot turn a LOST round into a win. The
        // multiplier keeps its value from the last frame.
        if (round == Round.FLYING) round = Round.WON
    }

    enum class Round { READY, FLYING, WON, LOST }

    private companion object {
        const val MAX_MULTIPLIER = 10f
        const val GROWTH_PER_SECOND = 0.15f
        val START = Offset(0.05f, 0.9f)
    }
}
