package app.animation3

import androidx.compose.animation.tooling.ComposeAnimation
import app.animationstate.AnimationState

/**
 * Interface representing an animation state holder.
 */
abstract interface AnimationStateHolder<T : ComposeAnimation, TState : AnimationState>
