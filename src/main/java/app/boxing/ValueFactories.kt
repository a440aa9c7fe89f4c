/*
 * Builds StringResource values from an Int or a String receiver, plus a nullable Int pass-through.
 */
@file:JvmName("ValueFactories")

package app.boxing

import app.core.state.StringResource

fun ofInt(value: Int): StringResource = StringResource(value)

fun String.ofString(): StringResource = StringResource(this)

// Returns the given value unchanged.
fun passThroughInteger(value: Int?): Int? = value
