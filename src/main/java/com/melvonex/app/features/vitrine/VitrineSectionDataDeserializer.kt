/*
 * Gson deserializer that turns one vitrine section JSON object into a VitrineSectionData. It first
 * reads the fields every section shares: title, theme, links, id, output_type, link_type,
 * link_key, more_type, show_all and tracker. It then picks a branch by output type, and for MOVIE
 * and POSTER also by theme. The branch decides which nested "data" array to parse and which
 * ListDataItem subtype its items become. Combinations it does not handle, and web-view sections
 * where no item has a link key, become VitrineSectionData.Factory.unknown(). The context argument
 * is never used, and every nested value is parsed by a default Gson created on each call.
 */
package com.melvonex.app.features.vitrine

import androidx.annotation.Keep
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.features.vitrine.models.Links
import com.melvonex.app.features.vitrine.models.VitrineMoreType
import com.melvonex.app.features.vitrine.models.VitrineOutputType
import com.melvonex.app.features.vitrine.models.VitrineSectionData
import com.melvonex.app.features.vitrine.models.VitrineTheme
import com.melvonex.app.models.entities.ListDataItem
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import logging.Logger
import java.lang.reflect.Type

@Keep
class VitrineSectionDataDeserializer : JsonDeserializer<VitrineSectionData> {

    /**
     * A null json makes every field null, and Gson returns null for a null element, so outputType
     * is null and the result is unknown(). A JSON element that is not an object throws from
     * asJsonObject instead.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): VitrineSectionData {
        // A plain Gson has no custom adapters, so nested enums, lists and maps use Gson's default
        // reflection and enum handling.
        val gson = Gson()

        // JsonNull is filtered out because asString on JsonNull throws, so an explicit null title
        // becomes a Kotlin null.
        val title = json?.asJsonObject?.get("title")?.takeIf { it !is JsonNull }?.asString

        // A missing "theme" key gives fromJson a null element and so a null theme. With default
        // enum handling, a name matching no constant also gives null.
        val theme =
            gson.fromJson<VitrineTheme>(
                json?.asJsonObject?.get("theme"),
                VitrineThemeToken().type,
            )

        // Links are parsed only when the value is a JSON object, so a string, array or null gives
        // null links instead of an exception.
        val links =
            json?.asJsonObject?.get("links")
                ?.takeIf { it.isJsonObject }
                ?.let { gson.fromJson(it, Links::class.java) }

        // An explicit null or a missing "id" key gives null, while a non-numeric id throws.
        val feedId = json?.asJsonObject?.get("id")?.takeIf { it !is JsonNull }?.asInt

        // This value selects the branch below. A missing or unrecognized output_type gives null,
        // which falls to the final else branch.
        val outputType =
            gson.fromJson<VitrineOutputType>(
                json?.asJsonObject?.get("output_type"),
                OutputTypeToken().type,
            )

        Logger.d("outputType:[%s]", outputType)

        // Parsed like theme, so a missing key gives null. It reaches only the header slider, crew,
        // movie and poster sections.
        val linkType = gson.fromJson<LinkType>(json?.asJsonObject?.get("link_type"), LinkTypeToken().type)

        // The "link_key" value is read as a string, with explicit null treated as absent, the same
        // way title is.
        val linkMohname =
            json?.asJsonObject?.get("link_key")?.takeIf { !it.isJsonNull }?.asString

        val moreType =
            gson.fromJson<VitrineMoreType>(
                json?.asJsonObject?.get("more_type"),
                MoreTypeToken().type,
            )

        // show_all stays nullable: missing or null gives null rather than false.
        val showAll = json?.asJsonObject?.get("show_all")?.takeIf { it !is JsonNull }?.asBoolean

        // tracker is passed only to the MOVIE and POSTER constructors. The other branches drop it.
        val tracker =
            gson.fromJson<HashMap<String, String>?>(
                json?.asJsonObject?.get("tracker"),
                TrackerMapToken().type,
            )

        // Every branch passes id, title, items, showAll, moreType, outputType and theme in that
        // order. Header slider and crew sections add links, linkType and the link key, and movie
        // and poster sections also append tracker.
        return when (outputType) {
            // Items come from the nested "livetvs" then "data" path. If "livetvs" is present but
            // not an object, asJsonObject throws.
            VitrineOutputType.LIVE_TV -> {
                val liveTvs = gson.fromJson<ArrayList<ListDataItem.LiveTv>>(
                    json?.asJsonObject?.get("livetvs")?.asJsonObject?.get(
                        "data",
                    ),
                    LiveTvListToken().type,
                )
                VitrineSectionData(
                    feedId,
                    title,
                    liveTvs,
                    showAll,
                    moreType,
                    outputType,
                    theme,
                )
            }

            VitrineOutputType.WEB_VIEW -> {
                val webViews = gson.fromJson<ArrayList<ListDataItem.WebView>>(
                    json?.asJsonObject?.get("webinapps")?.asJsonObject?.get("data"),
                    WebViewListToken().type,
                )

                // This only checks whether at least one item has a linkKey. For example, keys
                // [null, "x"] keep the section, while [null, null] make it unknown().
                val validWebviews = webViews.filter { it.linkKey != null }
                if (validWebviews.isEmpty()) {
                    // unknown() is the shared fallback for a section that has nothing to show or
                    // an unsupported shape.
                    VitrineSectionData.Factory.unknown()
                } else {
                    VitrineSectionData(
                        feedId,
                        title,
                        webViews,
                        showAll,
                        moreType,
                        outputType,
                        theme,
                    )
                }
            }

            VitrineOutputType.TAG -> {
                val tags = gson.fromJson<ArrayList<ListDataItem.Tag>>(
                    json?.asJsonObject?.get("taglists")?.asJsonObject?.get(
                        "data",
                    ),
                    TagListToken().type,
                )
                // Only tags whose isCurrent is exactly true are dropped, so null counts as
                // visible. For example, isCurrent values [true, null, false] leave two tags.
                val visibleTags = tags.filter { it.isCurrent != true }
                VitrineSectionData(
                    feedId,
                    title,
                    visibleTags,
                    showAll,
                    moreType,
                    outputType,
                    theme,
                )
            }

            VitrineOutputType.HEADER_SLIDER -> {
                // The token's ArrayList type decides what Gson builds, and the List type argument
                // only types the result.
                val headerSliders = gson.fromJson<List<ListDataItem.HeaderSlider>>(
                    json?.asJsonObject?.get("headersliders")?.asJsonObject?.get(
                        "data",
                    ),
                    HeaderSliderListToken().type,
                )
                // Unlike LIVE_TV, WEB_VIEW and TAG, this branch also carries the links, link type
                // and link key, but no tracker.
                VitrineSectionData(
                    feedId,
                    title,
                    headerSliders,
                    showAll,
                    moreType,
                    outputType,
                    theme,
                    links,
                    linkType,
                    linkMohname,
                )
            }

            VitrineOutputType.CREW -> {
                // Crew items are read from "crews" then "data" as CrewBio entries.
                val profiles = gson.fromJson<List<ListDataItem.CrewBio>>(
                    json?.asJsonObject?.get("crews")?.asJsonObject?.get(
                        "data",
                    ),
                    CrewListToken().type,
                )
                VitrineSectionData(
                    feedId,
                    title,
                    profiles,
                    showAll,
                    moreType,
                    outputType,
                    theme,
                    links,
                    linkType,
                    linkMohname,
                )
            }

            VitrineOutputType.MOVIE -> {
                // For MOVIE, all three themes read the same "movies" then "data" array. The theme
                // only changes the item type used.
                when (theme) {
                    VitrineTheme.THUMBNAIL -> {
                        val movies = gson.fromJson<List<ListDataItem.MovieThumbnail>>(
                            json?.asJsonObject?.get(
                                "movies",
                            )?.asJsonObject?.get("data"),
                            MovieThumbnailListToken().type,
                        )
                        VitrineSectionData(
                            feedId,
                            title,
                            movies,
                            showAll,
                            moreType,
                            outputType,
                            theme,
                            links,
                            linkType,
                            linkMohname,
                            tracker,
                        )
                    }

                    VitrineTheme.THEATER -> {
                        val movies = gson.fromJson<List<ListDataItem.MovieTheater>>(
                            json?.asJsonObject?.get(
                                "movies",
                            )?.asJsonObject?.get("data"),
                            MovieTheaterListToken().type,
                        )
                        VitrineSectionData(
                            feedId,
                            title,
                            movies,
                            showAll,
                            moreType,
                            outputType,
                            theme,
                            links,
                            linkType,
                            linkMohname,
                            tracker,
                        )
                    }

                    VitrineTheme.THUMB_PLAY -> {
                        // This is the only branch with a default. A missing "movies" or "data"
                        // key, e.g. {"movies":{}}, gives an empty list instead of null.
                        val movies = json?.asJsonObject?.get("movies")?.asJsonObject?.get("data")?.let {
                            gson.fromJson<ArrayList<ListDataItem.MovieThumbPlay>>(
                                it,
                                MovieThumbPlayListToken().type,
                            )
                        }
                            ?: arrayListOf()
                        VitrineSectionData(
                            feedId,
                            title,
                            movies,
                            showAll,
                            moreType,
                            outputType,
                            theme,
                            links,
                            linkType,
                            linkMohname,
                            tracker,
                        )
                    }

                    else -> {
                        // Any other theme, including a null one, makes the MOVIE section
                        // unknown().
                        VitrineSectionData.Factory.unknown()
                    }
                }
            }

            VitrineOutputType.POSTER -> {
                // For POSTER, BRICK reads PosterBrick items and THEATER reads the same "posters"
                // then "data" array as HeaderSlider items.
                when (theme) {
                    VitrineTheme.BRICK -> {
                        val posterBricks = gson.fromJson<List<ListDataItem.PosterBrick>>(
                            json?.asJsonObject?.get(
                                "posters",
                            )?.asJsonObject?.get("data"),
                            PosterBrickListToken().type,
                        )
                        VitrineSectionData(
                            feedId,
                            title,
                            posterBricks,
                            showAll,
                            moreType,
                            outputType,
                            theme,
                            links,
                            linkType,
                            linkMohname,
                            tracker,
                        )
                    }

                    VitrineTheme.THEATER -> {
                        // Poster theater items reuse the HeaderSlider type, so they have the same
                        // shape as HEADER_SLIDER section items.
                        val posterHeaderSlider = gson.fromJson<List<ListDataItem.HeaderSlider>>(
                            json?.asJsonObject?.get(
                                "posters",
                            )
                                ?.asJsonObject?.get("data"),
                            PosterHeaderSliderListToken().type,
                        )
                        VitrineSectionData(
                            feedId,
                            title,
                            posterHeaderSlider,
                            showAll,
                            moreType,
                            outputType,
                            theme,
                            links,
                            linkType,
                            linkMohname,
                            tracker,
                        )
                    }

                    else -> {
                        VitrineSectionData.Factory.unknown()
                    }
                }
            }

            else -> {
                // Covers a null output type and every output type not listed above.
                VitrineSectionData.Factory.unknown()
            }
        }
    }

    /**
     * Each TypeToken subclass keeps its full generic type at runtime, so Gson knows the element
     * type of each list despite type erasure.
     */
    private class VitrineThemeToken : TypeToken<VitrineTheme>()

    private class LiveTvListToken : TypeToken<ArrayList<ListDataItem.LiveTv>>()

    private class MoreTypeToken : TypeToken<VitrineMoreType>()

    private class OutputTypeToken : TypeToken<VitrineOutputType>()

    private class WebViewListToken : TypeToken<ArrayList<ListDataItem.WebView>>()

    private class TagListToken : TypeToken<ArrayList<ListDataItem.Tag>>()

    private class LinkTypeToken : TypeToken<LinkType>()

    private class HeaderSliderListToken : TypeToken<ArrayList<ListDataItem.HeaderSlider>>()

    private class CrewListToken : TypeToken<ArrayList<ListDataItem.CrewBio>>()

    private class MovieThumbnailListToken : TypeToken<ArrayList<ListDataItem.MovieThumbnail>>()

    private class MovieTheaterListToken : TypeToken<ArrayList<ListDataItem.MovieTheater>>()

    private class MovieThumbPlayListToken : TypeToken<ArrayList<ListDataItem.MovieThumbPlay>>()

    /**
     * This token captures the same ArrayList<HeaderSlider> type as HeaderSliderListToken and is
     * used only by the poster theater branch.
     */
    private class PosterHeaderSliderListToken : TypeToken<ArrayList<ListDataItem.HeaderSlider>>()

    private class PosterBrickListToken : TypeToken<ArrayList<ListDataItem.PosterBrick>>()

    /**
     * The tracker is read as a String-to-String map, and a missing "tracker" key gives a null map.
     */
    private class TrackerMapToken : TypeToken<HashMap<String, String>>()
}
