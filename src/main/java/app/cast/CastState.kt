package app.cast

/** Whether casting is offered, as the remote config last said. */
data class CastState(val isEnabled: Boolean)
