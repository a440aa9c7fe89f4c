package app.profile

/** The profile id used while no profile is selected. */
fun defaultProfileId(): String = "default"
