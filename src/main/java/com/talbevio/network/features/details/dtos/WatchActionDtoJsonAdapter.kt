/*
 * Converts WatchActionDto to and from JSON by streaming. The constructor resolves one Moshi
 * adapter per field type. fromJson matches each key against a fixed name table and hands the value
 * to the matching adapter, and toJson writes the same sixteen keys back in declaration order.
 * While reading, an Int mask records which of the three defaulted properties were seen. The object
 * is then built through the normal constructor, or, when any of those three were absent, through
 * Kotlin's synthetic defaults constructor, whose reflective lookup is cached in a volatile field
 * shared across calls.
 */
package com.talbevio.network.features.details.dtos

import app.clickaction.LinkType2
import com.talbevio.network.features.details.dtos.survey.SurveyDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import watchlist.RawWatchStatus

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION")
public class WatchActionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<WatchActionDto>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WatchActionDto").append(')')
  }


    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key mid-list would shift every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link_text", "visit_url",
      "movie_src", "movie_src_dash", "type", "link_type", "link_key", "can_download", "btn",
      "last_watch_position", "on_play_alert", "cast_skip_arr", "advertise_watermark",
      "playeradvert_arr", "badges", "survey")

    /**
     * One String adapter serves all four string fields (link_text, movie_src, movie_src_dash,
     * link_key). The last argument only labels the field in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

    private val sendViewDtoAdapter: JsonAdapter<SendViewDto?> =
        moshi.adapter(SendViewDto::class.java, emptySet(), "sendView")

    private val typeAdapter: JsonAdapter<RawWatchStatus?> = moshi.adapter(RawWatchStatus::class.java,
      emptySet(), "type")

    private val linkTypeAdapter: JsonAdapter<LinkType2?> = moshi.adapter(LinkType2::class.java,
      emptySet(), "linkType")

    private val canDownloadDtoAdapter: JsonAdapter<CanDownloadDto?> =
        moshi.adapter(CanDownloadDto::class.java, emptySet(), "canDownload")

    private val buttonAdapter: JsonAdapter<WatchActionDto.Button?> =
        moshi.adapter(WatchActionDto.Button::class.java, emptySet(), "button")

    private val lastWatchPositionAdapter: JsonAdapter<ContinueWatchDto?> =
        moshi.adapter(ContinueWatchDto::class.java, emptySet(), "lastWatchPosition")

    private val onPlayAlertAdapter: JsonAdapter<OverPlayerAlertDto?> =
        moshi.adapter(OverPlayerAlertDto::class.java, emptySet(), "onPlayAlert")

    private val castSkipDtoAdapter: JsonAdapter<CastSkipDto?> =
        moshi.adapter(CastSkipDto::class.java, emptySet(), "castSkip")

    /**
     * List properties need a parameterised Type built with Types, because List::class.java alone
     * would lose the element type.
     */
    private val adWatermarksAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
          List::class.java, String::class.java), emptySet(), "adWatermarks")

    private val playbackAdvertiseDtoAdapter: JsonAdapter<PlaybackAdvertiseDto?> =
        moshi.adapter(PlaybackAdvertiseDto::class.java, emptySet(), "playbackAd")

    private val otherVersionsDtoAdapter: JsonAdapter<OtherVersionsDto?> =
        moshi.adapter(OtherVersionsDto::class.java, emptySet(), "otherVersions")

    private val surveysAdapter: JsonAdapter<List<SurveyDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SurveyDto::class.java), emptySet(),
            "surveys")

    @Volatile
    private var constructorRef: Constructor<WatchActionDto>? = null

    public override fun fromJson(reader: JsonReader): WatchActionDto {
        var text: String? = null
        var sendView: SendViewDto? = null
        var hlsUrl: String? = null
        var dashUrl: String? = null
        var type: RawWatchStatus? = null
        var linkType: LinkType2? = null
        var linkKey: String? = null
        var canDownload: CanDownloadDto? = null
        var button: WatchActionDto.Button? = null
        var lastWatchPosition: ContinueWatchDto? = null
        var onPlayAlert: OverPlayerAlertDto? = null
        var castSkip: CastSkipDto? = null
        var adWatermarks: List<String>? = null
        var playbackAd: PlaybackAdvertiseDto? = null
        var otherVersions: OtherVersionsDto? = null
        var surveys: List<SurveyDto>? = null
        // Starts with all 32 bits set. Bits 13, 14 and 15 stand for the parameters playbackAd,
        // otherVersions and surveys, and each bit is cleared once its key is read, even when the
        // JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          // A key that appears twice overwrites the earlier value, and a key that never appears
          // leaves its local null.
          when (reader.selectName(options)) {
            0 -> text = stringAdapter.fromJson(reader)
            1 -> sendView = sendViewDtoAdapter.fromJson(reader)
            2 -> hlsUrl = stringAdapter.fromJson(reader)
            3 -> dashUrl = stringAdapter.fromJson(reader)
            4 -> type = typeAdapter.fromJson(reader)
            5 -> linkType = linkTypeAdapter.fromJson(reader)
            6 -> linkKey = stringAdapter.fromJson(reader)
            7 -> canDownload = canDownloadDtoAdapter.fromJson(reader)
            8 -> button = buttonAdapter.fromJson(reader)
            9 -> lastWatchPosition = lastWatchPositionAdapter.fromJson(reader)
            10 -> onPlayAlert = onPlayAlertAdapter.fromJson(reader)
            11 -> castSkip = castSkipDtoAdapter.fromJson(reader)
            12 -> adWatermarks = adWatermarksAdapter.fromJson(reader)
            13 -> {
              playbackAd = playbackAdvertiseDtoAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffdfff.toInt()
            }
            14 -> {
              otherVersions = otherVersionsDtoAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffbfff.toInt()
            }
            15 -> {
              surveys = surveysAdapter.fromJson(reader)
              mask0 = mask0 and 0xffff7fff.toInt()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // skipValue also skips a nested object or array under an unknown key, so extra
              // fields in the payload do not break parsing.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Example: JSON containing playeradvert_arr, badges and survey gives -1 and 0xffffdfff and
        // 0xffffbfff and 0xffff7fff, which equals 0xffff1fff, so the plain constructor is used.
        // With only badges present, the mask stays 0xffffbfff and the reflective path runs.
        if (mask0 == 0xffff1fff.toInt()) {
            // All parameters with defaults are present.
            return WatchActionDto(
                text = text,
                sendView = sendView,
                hlsUrl = hlsUrl,
                dashUrl = dashUrl,
                type = type,
                linkType = linkType,
                linkKey = linkKey,
                canDownload = canDownload,
                button = button,
                lastWatchPosition = lastWatchPosition,
                onPlayAlert = onPlayAlert,
                castSkip = castSkip,
                adWatermarks = adWatermarks,
                playbackAd = playbackAd,
                otherVersions = otherVersions,
                surveys = surveys
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?:
                WatchActionDto::class.java.getDeclaredConstructor(String::class.java,
                SendViewDto::class.java, String::class.java, String::class.java,
                RawWatchStatus::class.java, LinkType2::class.java, String::class.java,
                CanDownloadDto::class.java, WatchActionDto.Button::class.java,
                ContinueWatchDto::class.java, OverPlayerAlertDto::class.java, CastSkipDto::class.java,
                List::class.java, PlaybackAdvertiseDto::class.java, OtherVersionsDto::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also {
                // Cached so getDeclaredConstructor runs once per adapter instance rather than on
                // every parse.
                this.constructorRef = it
            }
            // The synthetic constructor takes the sixteen values, then the mask, whose set bits
            // tell Kotlin to substitute the declared default for that parameter, then a null
            // marker. Here every default is null, so an absent field ends up null just as its
            // unread local was.
            return localConstructor.newInstance(
                text,
                sendView,
                hlsUrl,
                dashUrl,
                type,
                linkType,
                linkKey,
                canDownload,
                button,
                lastWatchPosition,
                onPlayAlert,
                castSkip,
                adWatermarks,
                playbackAd,
                otherVersions,
                surveys,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key in the same order as the name table and passes null properties to the field
     * adapters as they are. Whether those nulls appear in the output depends on the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: WatchActionDto?) {
        // A null DTO is rejected instead of being written as JSON null, so callers with
        // possibly-null values must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("link_text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("visit_url")
        sendViewDtoAdapter.toJson(writer, value_.sendView)
        writer.name("movie_src")
        stringAdapter.toJson(writer, value_.hlsUrl)
        writer.name("movie_src_dash")
        stringAdapter.toJson(writer, value_.dashUrl)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("link_type")
        linkTypeAdapter.toJson(writer, value_.linkType)
        writer.name("link_key")
        stringAdapter.toJson(writer, value_.linkKey)
        writer.name("can_download")
        canDownloadDtoAdapter.toJson(writer, value_.canDownload)
        writer.name("btn")
        buttonAdapter.toJson(writer, value_.button)
        writer.name("last_watch_position")
        lastWatchPositionAdapter.toJson(writer, value_.lastWatchPosition)
        writer.name("on_play_alert")
        onPlayAlertAdapter.toJson(writer, value_.onPlayAlert)
        writer.name("cast_skip_arr")
        castSkipDtoAdapter.toJson(writer, value_.castSkip)
        writer.name("advertise_watermark")
        adWatermarksAdapter.toJson(writer, value_.adWatermarks)
        writer.name("playeradvert_arr")
        playbackAdvertiseDtoAdapter.toJson(writer, value_.playbackAd)
        writer.name("badges")
        otherVersionsDtoAdapter.toJson(writer, value_.otherVersions)
        writer.name("survey")
        surveysAdapter.toJson(writer, value_.surveys)
        writer.endObject()
    }
}
