package app.device

/** Opens the app's screens; one instance is shared app-wide. */
class ActivityNavigator
