/*
 * Models a JSON object carrying an id, a status, a text message, two ltoken values and user
 * profile strings, with each Kotlin property bound to its wire key by @Json.
 * NetworkSyncVerifyJsonAdapter in this package reads and writes exactly these keys.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All eleven properties are nullable, so a body missing any key still builds an instance; note
 * that message maps to the key txt.
 */
@JsonClass(generateAdapter = true)
public data class NetworkSyncVerify(
  @Json(name = "id")
  public val id: Int?,
  @Json(name = "type")
  public val type: SyncStatus?,
  @Json(name = "txt")
  public val message: String?,
  @Json(name = "ltoken")
  public val ltoken: String?,
  @Json(name = "ltoken_old")
  public val ltokenOld: String?,
  @Json(name = "name")
  public val name: String?,
  @Json(name = "email")
  public val email: String?,
  @Json(name = "mobile_number")
  public val mobileNumber: String?,
  @Json(name = "username")
  public val username: String?,
  @Json(name = "display_name")
  public val displayName: String?,
  @Json(name = "jwt")
  public val jwt: String?,
) {
  /**
   * Values arrive as the lowercase strings named below; Moshi's enum adapter rejects any other
   * string with an exception instead of returning null.
   */
  public enum class SyncStatus {
    @Json(name = "error")
    ERROR,
    @Json(name = "success")
    SUCCESS,
  }
}
