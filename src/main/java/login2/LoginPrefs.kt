/*
 * Declares the login DataStore on Context and the three string keys under which LoginRepository
 * stores and reads credentials.
 */
package login2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate gives one DataStore per process for this file name, so every
 * Context sees the same store.
 */
private val loginDataStore = preferencesDataStore(name = "login_store")

val Context.loginStore: DataStore<Preferences> by loginDataStore

val usernameKey = stringPreferencesKey("key_username")
val jwtTokenKey = stringPreferencesKey("key_jwt_token")
val nameKey = stringPreferencesKey("key_name")
