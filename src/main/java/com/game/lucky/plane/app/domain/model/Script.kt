/*
 * Holds description, rules and an optional link, which defaults to null so callers may omit it.
 */
package com.game.lucky.plane.app.domain.model

data class Script(
    val description: String?,
    val rules: String?,
    val link: String? = null
)
