/*
 * Converts NetworkSyncVerify to and from JSON by walking the object with Moshi's streaming
 * JsonReader and JsonWriter. The constructor takes a Moshi instance once and fetches three
 * delegate adapters: one for Int, one for the status enum and one shared by all nine string
 * fields. fromJson matches each key against a precompiled option list, stores the value in a local
 * and builds the data class after the object closes. toJson emits every key in a fixed order.
 */
package com.talbevio.network.features.directLogin.model

import com.talbevio.network.features.directLogin.model.NetworkSyncVerify.SyncStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkSyncVerifyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSyncVerify>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on this exact order; adding a key means appending it here and adding a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "type",
      "txt",
      "ltoken",
      "ltoken_old",
      "name",
      "email",
      "mobile_number",
      "username",
      "display_name",
      "jwt")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null reads as a Kotlin null
   * rather than failing as a primitive would.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<SyncStatus?> = moshi.adapter(SyncStatus::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkSyncVerify").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkSyncVerify {
    var id: Int? = null
    var type: SyncStatus? = null
    var message: String? = null
    var ltoken: String? = null
    var ltokenOld: String? = null
    var name: String? = null
    var email: String? = null
    var mobileNumber: String? = null
    var username: String? = null
    var displayName: String? = null
    var jwt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites the earlier value, and keys never seen leave their locals null
      // since no field is required.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> type = typeAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader)
        3 -> ltoken = stringAdapter.fromJson(reader)
        4 -> ltokenOld = stringAdapter.fromJson(reader)
        5 -> name = stringAdapter.fromJson(reader)
        6 -> email = stringAdapter.fromJson(reader)
        7 -> mobileNumber = stringAdapter.fromJson(reader)
        8 -> username = stringAdapter.fromJson(reader)
        9 -> displayName = stringAdapter.fromJson(reader)
        10 -> jwt = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkSyncVerify(
        id = id,
        type = type,
        message = message,
        ltoken = ltoken,
        ltokenOld = ltokenOld,
        name = name,
        email = email,
        mobileNumber = mobileNumber,
        username = username,
        displayName = displayName,
        jwt = jwt
    )
  }

  /**
   * The nullable parameter comes from the JsonAdapter signature, but a null instance is refused.
   * Null fields are passed to the delegates, and whether they appear in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkSyncVerify?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("txt")
    stringAdapter.toJson(writer, value_.message)
    writer.name("ltoken")
    stringAdapter.toJson(writer, value_.ltoken)
    writer.name("ltoken_old")
    stringAdapter.toJson(writer, value_.ltokenOld)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("mobile_number")
    stringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("jwt")
    stringAdapter.toJson(writer, value_.jwt)
    writer.endObject()
  }
}
