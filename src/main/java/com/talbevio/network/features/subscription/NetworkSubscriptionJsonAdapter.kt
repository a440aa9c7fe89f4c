/*
 * Moshi adapter that reads and writes NetworkSubscription one field at a time. fromJson walks the
 * JSON object once. It matches each key against the options table, hands the value to a child
 * adapter for that type, and then builds the data class from the collected locals. toJson writes
 * all seven keys in a fixed order through the same child adapters.
 */
package com.talbevio.network.features.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSubscription>() {
  /**
   * The order here matters because selectName returns an index into this list. The when cases in
   * fromJson map those indices to fields, so inserting a key shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "title",
      "fee",
      "discount",
      "logo_name",
      "qrcode",
      "payment_link")

  /**
   * One String adapter serves id, logo_name, qrcode and payment_link, because all four are
   * nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val titleAdapter: JsonAdapter<NetworkSubscription.Title?> =
      moshi.adapter(NetworkSubscription.Title::class.java, emptySet(), "title")

  private val priceAdapter: JsonAdapter<NetworkSubscription.Price?> =
      moshi.adapter(NetworkSubscription.Price::class.java, emptySet(), "price")

  private val discountAdapter: JsonAdapter<NetworkSubscription.Discount?> =
      moshi.adapter(NetworkSubscription.Discount::class.java, emptySet(), "discount")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkSubscription").append(')')
  }

  /**
   * A missing key leaves its local at null. A repeated key overwrites the earlier value, so the
   * last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): NetworkSubscription {
    var id: String? = null
    var title: NetworkSubscription.Title? = null
    var price: NetworkSubscription.Price? = null
    var discount: NetworkSubscription.Discount? = null
    var logoUrl: String? = null
    var qrCodeUrl: String? = null
    var paymentLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> price = priceAdapter.fromJson(reader)
        3 -> discount = discountAdapter.fromJson(reader)
        4 -> logoUrl = stringAdapter.fromJson(reader)
        5 -> qrCodeUrl = stringAdapter.fromJson(reader)
        6 -> paymentLink = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // for the caller.
    reader.endObject()
    return NetworkSubscription(
        id = id,
        title = title,
        price = price,
        discount = discount,
        logoUrl = logoUrl,
        qrCodeUrl = qrCodeUrl,
        paymentLink = paymentLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSubscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its field is null, and the same key order is used each time.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("fee")
    priceAdapter.toJson(writer, value_.price)
    writer.name("discount")
    discountAdapter.toJson(writer, value_.discount)
    writer.name("logo_name")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("qrcode")
    stringAdapter.toJson(writer, value_.qrCodeUrl)
    writer.name("payment_link")
    stringAdapter.toJson(writer, value_.paymentLink)
    writer.endObject()
  }
}
