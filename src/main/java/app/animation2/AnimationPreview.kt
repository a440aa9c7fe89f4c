/*
 * Marks a ComposeAnimation type with a type parameter T and adds no members.
 */
package app.animation2

import androidx.compose.animation.tooling.ComposeAnimation

interface AnimationPreview<T> : ComposeAnimation
