/*
 * Reads and writes NetworkVerifyCode as a JSON object with the keys code, qrURL and text. All
 * three go through one shared nullable String adapter obtained from Moshi at construction.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkVerifyCodeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkVerifyCode>() {
  /**
   * Index order here must match the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "qrURL", "text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkVerifyCode").append(')') }

  /**
   * Missing keys stay null and a repeated key keeps its last value; unknown keys are skipped
   * together with their values, whether nested or not.
   */
  public override fun fromJson(reader: JsonReader): NetworkVerifyCode {
    var code: String? = null
    var qrURL: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> qrURL = stringAdapter.fromJson(reader)
        2 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVerifyCode(
        code = code,
        qrURL = qrURL,
        text = text
    )
  }

  /**
   * Always writes all three names in the same order. A null instance throws, so callers that need
   * to write null must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkVerifyCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("qrURL")
    stringAdapter.toJson(writer, value_.qrURL)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
