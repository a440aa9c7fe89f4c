package app.di

/** Key of the categories store: one list per language, device type and profile. */
data class CategoryKey(val lang: String, val deviceType: String, val profileId: String)
