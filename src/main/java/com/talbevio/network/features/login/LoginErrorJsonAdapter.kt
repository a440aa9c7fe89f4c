/*
 * Converts a JSON object with eight known keys to and from LoginError, mapping snake_case names
 * such as "type_info" and "max_token" onto the matching constructor arguments. fromJson walks the
 * object once and holds each value in a nullable local, so missing keys stay null and unknown keys
 * are dropped. writeLoginError emits all eight names in a fixed order through the two shared value
 * adapters.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class LoginErrorJsonAdapter(moshi: Moshi) : JsonAdapter<LoginError>() {
  /**
   * Order matters: selectName returns the position in this list, and that position must line up
   * with the when branches 0 to 7 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "uri", "type_info",
      "max_token", "react_url", "status", "detail", "account")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "code")

  /**
   * One instance serves all six string fields; "uri" is only the label passed with the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(), "uri")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LoginError").append(')') }

  public override fun fromJson(reader: JsonReader): LoginError {
    var code: Int? = null
    var uri: String? = null
    var typeInfo: String? = null
    var maxToken: Int? = null
    var reactUrl: String? = null
    var status: String? = null
    var detail: String? = null
    var account: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier local, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader)
        1 -> uri = stringAdapter.fromJson(reader)
        2 -> typeInfo = stringAdapter.fromJson(reader)
        3 -> maxToken = intAdapter.fromJson(reader)
        4 -> reactUrl = stringAdapter.fromJson(reader)
        5 -> status = stringAdapter.fromJson(reader)
        6 -> detail = stringAdapter.fromJson(reader)
        7 -> account = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned; otherwise the unknown key's value
          // would be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginError(
        code = code,
        uri = uri,
        typeInfo = typeInfo,
        maxToken = maxToken,
        reactUrl = reactUrl,
        status = status,
        detail = detail,
        account = account,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginError?) {
    writeLoginError(writer, value_)
  }

  public fun writeLoginError(writer: JsonWriter, `value`: LoginError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still handed to the adapters; whether their names appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("uri")
    stringAdapter.toJson(writer, value.uri)
    writer.name("type_info")
    stringAdapter.toJson(writer, value.typeInfo)
    writer.name("max_token")
    intAdapter.toJson(writer, value.maxToken)
    writer.name("react_url")
    stringAdapter.toJson(writer, value.reactUrl)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("detail")
    stringAdapter.toJson(writer, value.detail)
    writer.name("account")
    stringAdapter.toJson(writer, value.account)
    writer.endObject()
  }
}
