/*
 * Maps LoginWithThirdPartyAppRequestBody to and from an object with one "id_token" string. Unlike
 * the nullable wrappers, it enforces presence: reading fails when the key holds JSON null or is
 * absent, so a successful read yields a non-null token.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class LoginWithThirdPartyAppRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginWithThirdPartyAppRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
      "idToken")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("LoginWithThirdPartyAppRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): LoginWithThirdPartyAppRequestBody {
    var idToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the string adapter returns null for a JSON null, Util.unexpectedNull throws at once,
        // naming both the property and the JSON key.
        0 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
            "id_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // idToken is still null here only when "id_token" never appeared, as in {"other":1}, and
    // Util.missingProperty then throws.
    return LoginWithThirdPartyAppRequestBody(
        idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginWithThirdPartyAppRequestBody?) {
    writeLoginWithThirdPartyAppRequestBody(writer, value_)
  }

  public fun writeLoginWithThirdPartyAppRequestBody(writer: JsonWriter,
      `value`: LoginWithThirdPartyAppRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The token is written every time, since idToken cannot be null.
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value.idToken)
    writer.endObject()
  }
}
