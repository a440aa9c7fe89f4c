/*
 * Converts the movie details JSON object to and from GeneralMovieInfoDto with Moshi. The
 * constructor fetches one child adapter per field type from the given Moshi instance. fromJson
 * walks the object's keys, matches each against options and passes the value to the matching child
 * adapter. toJson writes every field back under the same literal keys, so the names in options and
 * in toJson must stay in step. Only badge_movies is tracked in a bitmask. That mask decides
 * whether the object is built through its primary constructor or through a defaults constructor
 * found by reflection and kept in cachedConstructor across calls.
 */
package com.talbevio.network.features.details.dtos

import com.talbevio.network.features.category.CategoryDto
import com.talbevio.network.features.vitrine.NetworkMovie
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import genre.RawGenre

/**
 * The Moshi instance is used only while the fields below are initialised and is not stored. Every
 * child adapter is therefore resolved once, when this adapter is created.
 */
class GeneralMovieInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeneralMovieInfoDto>() {

    /**
     * selectName matches keys against this list. A key's position here is its branch number in
     * fromJson, so inserting or reordering a key shifts every later branch. Matching is exact:
     * "HD" must arrive in upper case, and a lower-case "hd" is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "title",
        "title_en",
        "descr",
        "descr_title",
        "imdb_rate",
        "movie_detail",
        "age_range",
        "cover",
        "cover_data",
        "movie_logo",
        "director",
        "categories",
        "thumbnails",
        "thumbplay",
        "duration",
        "serial",
        "countries",
        "HD",
        "message",
        "online_release",
        "dubbed",
        "badge_movies",
        "pro_year",
        "subtitle",
        "rel_data",
        "episode_season_count",
        "exclusive",
        "active_features",
    )

    /**
     * This one String adapter serves all eleven string fields in both directions, even though it
     * was requested with the "uid" label. Those fields are uid, title, title_en, descr,
     * descr_title, imdb_rate, movie_detail, age_range, cover, movie_logo and episode_season_count.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uid",
    )
    private val coversDataAdapter: JsonAdapter<CoversDto> = moshi.adapter(
        CoversDto::class.java,
        emptySet(),
        "coverData",
    )
    /**
     * List-valued fields ask Moshi for a parameterized List type so that each element is decoded
     * as PersonDto; a raw List class would leave the elements untyped. categoriesAdapter,
     * countriesAdapter and activeFeaturesAdapter are built the same way.
     */
    private val directorAdapter: JsonAdapter<List<PersonDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PersonDto::class.java,
            ),
            emptySet(),
            "director",
        )
    private val categoriesAdapter: JsonAdapter<List<CategoryDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryDto::class.java,
            ),
            emptySet(),
            "categories",
        )
    private val thumbnailsAdapter: JsonAdapter<ThumbnailsDto> = moshi.adapter(
        ThumbnailsDto::class.java,
        emptySet(),
        "thumbnails",
    )
    private val thumbPlayAdapter: JsonAdapter<ThumbPlayDto> = moshi.adapter(
        ThumbPlayDto::class.java,
        emptySet(),
        "thumbPlay",
    )
    private val durationAdapter: JsonAdapter<DurationDto> = moshi.adapter(
        DurationDto::class.java,
        emptySet(),
        "duration",
    )
    private val serialAdapter: JsonAdapter<NetworkMovie.Serial> = moshi.adapter(
        NetworkMovie.Serial::class.java,
        emptySet(),
        "serial",
    )
    private val countriesAdapter: JsonAdapter<List<CountryDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CountryDto::class.java,
            ),
            emptySet(),
            "countries",
        )
    private val hdAdapter: JsonAdapter<HdDto> = moshi.adapter(
        HdDto::class.java,
        emptySet(),
        "hd",
    )
    private val messageAdapter: JsonAdapter<MovieMessageDto> = moshi.adapter(
        MovieMessageDto::class.java,
        emptySet(),
        "message",
    )
    private val onlineCinemaMessageAdapter: JsonAdapter<OnlineCinemaMessageDto> = moshi.adapter(
        OnlineCinemaMessageDto::class.java,
        emptySet(),
        "onlineCinemaMessage",
    )
    private val dubbedAdapter: JsonAdapter<DubbedDto> = moshi.adapter(
        DubbedDto::class.java,
        emptySet(),
        "dubbed",
    )
    private val badgeMoviesAdapter: JsonAdapter<AccessibilityVersionsDto> = moshi.adapter(
        AccessibilityVersionsDto::class.java,
        emptySet(),
        "badgeMovies",
    )
    /**
     * This adapter is requested with the boxed Integer class rather than primitive int, so an
     * absent or null pro_year can stay null.
     */
    private val producedYearAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "producedYear",
    )
    private val subtitlesListAdapter: JsonAdapter<SubtitleDto> = moshi.adapter(
        SubtitleDto::class.java,
        emptySet(),
        "subtitlesList",
    )
    private val relDataAdapter: JsonAdapter<GeneralMovieInfoDto.RelData> = moshi.adapter(
        GeneralMovieInfoDto.RelData::class.java,
        emptySet(),
        "relData",
    )
    private val exclusiveAdapter: JsonAdapter<ExclusiveDto> = moshi.adapter(
        ExclusiveDto::class.java,
        emptySet(),
        "exclusive",
    )
    private val activeFeaturesAdapter: JsonAdapter<List<RawGenre>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RawGenre::class.java,
            ),
            emptySet(),
            "activeFeatures",
        )

    @Volatile
    private var cachedConstructor: Constructor<GeneralMovieInfoDto>? = null

    /**
     * Every field starts as null and is set only when its key appears, and a repeated key
     * overwrites the earlier value. beginObject and endObject enforce the object boundaries, so
     * input that is not a JSON object fails at the first call.
     */
    override fun fromJson(reader: JsonReader): GeneralMovieInfoDto {
        reader.beginObject()
        var uid: String? = null
        var title: String? = null
        var enTitle: String? = null
        var description: String? = null
        var descriptionTitle: String? = null
        var imdbRate: String? = null
        var movieDetail: String? = null
        var ageRange: String? = null
        var coverUrl: String? = null
        var coversDto: CoversDto? = null
        var movieLogo: String? = null
        var director: List<PersonDto>? = null
        var categoriesDto: List<CategoryDto>? = null
        var thumbnailsDto: ThumbnailsDto? = null
        var thumbPlayDto: ThumbPlayDto? = null
        var durationDto: DurationDto? = null
        var serial: NetworkMovie.Serial? = null
        var countriesDto: List<CountryDto>? = null
        var hdDto: HdDto? = null
        var messageDto: MovieMessageDto? = null
        var onlineCinemaMessageDto: OnlineCinemaMessageDto? = null
        var dubbedDto: DubbedDto? = null
        var badgeMovies: AccessibilityVersionsDto? = null
        var producedYear: Int? = null
        var subtitlesList: SubtitleDto? = null
        var relDataDto: GeneralMovieInfoDto.RelData? = null
        var episodeSeasonCount: String? = null
        var exclusiveDto: ExclusiveDto? = null
        var activeFeatures: List<RawGenre>? = null
        // The mask has one bit per constructor parameter, and a set bit tells the defaults
        // constructor to use that parameter's declared default. Starting at -1 sets all 32 bits.
        // Only bit 22 is ever cleared, and that is the position of badgeMovies among the
        // parameters.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, or -1 for any name not
            // in the list.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> enTitle = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> descriptionTitle = stringAdapter.fromJson(reader)
                5 -> imdbRate = stringAdapter.fromJson(reader)
                6 -> movieDetail = stringAdapter.fromJson(reader)
                7 -> ageRange = stringAdapter.fromJson(reader)
                8 -> coverUrl = stringAdapter.fromJson(reader)
                9 -> coversDto = coversDataAdapter.fromJson(reader)
                10 -> movieLogo = stringAdapter.fromJson(reader)
                11 -> director = directorAdapter.fromJson(reader)
                12 -> categoriesDto = categoriesAdapter.fromJson(reader)
                13 -> thumbnailsDto = thumbnailsAdapter.fromJson(reader)
                14 -> thumbPlayDto = thumbPlayAdapter.fromJson(reader)
                15 -> durationDto = durationAdapter.fromJson(reader)
                16 -> serial = serialAdapter.fromJson(reader)
                17 -> countriesDto = countriesAdapter.fromJson(reader)
                18 -> hdDto = hdAdapter.fromJson(reader)
                19 -> messageDto = messageAdapter.fromJson(reader)
                20 -> onlineCinemaMessageDto = onlineCinemaMessageAdapter.fromJson(reader)
                21 -> dubbedDto = dubbedAdapter.fromJson(reader)
                22 -> {
                    badgeMovies = badgeMoviesAdapter.fromJson(reader)
                    // Clearing bit 22 records that badge_movies was present. 0xffbfffff is all
                    // ones except bit 22 (0x00400000), so -1 and 0xffbfffff gives 0xffbfffff. The
                    // bit is cleared even when the JSON value is null, and then badgeMovies is
                    // null rather than its default.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> producedYear = producedYearAdapter.fromJson(reader)
                24 -> subtitlesList = subtitlesListAdapter.fromJson(reader)
                25 -> relDataDto = relDataAdapter.fromJson(reader)
                26 -> episodeSeasonCount = stringAdapter.fromJson(reader)
                27 -> exclusiveDto = exclusiveAdapter.fromJson(reader)
                28 -> activeFeatures = activeFeaturesAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its whole value, nested objects or arrays
                    // included, are dropped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With badge_movies in the input, mask0 is exactly 0xffbfffff and the primary constructor
        // receives every value read. Without it, mask0 stays -1 with bit 22 still set, and the
        // else branch lets GeneralMovieInfoDto supply its own default for badgeMovies.
        if (mask0 == 0xffbfffff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GeneralMovieInfoDto(
                uid = uid,
                title = title,
                enTitle = enTitle,
                description  /* kotlin.String? */ = description,
                descriptionTitle = descriptionTitle,
                imdbRate = imdbRate,
                movieDetail = movieDetail,
                ageRange = ageRange,
                coverUrl = coverUrl,
                coverData = coversDto,
                movieLogo = movieLogo,
                director = director,
                categories = categoriesDto,
                thumbnails  /* com.talbevio.network.features.details.dtos.ThumbnailsDto? */ = thumbnailsDto,
                thumbPlay = thumbPlayDto,
                duration = durationDto,
                serial  /* com.talbevio.network.features.vitrine.NetworkMovie.Serial? */ = serial,
                countries = countriesDto,
                hd = hdDto,
                message = messageDto,
                onlineCinemaMessage = onlineCinemaMessageDto,
                dubbed = dubbedDto,
                badgeMovies = badgeMovies,
                producedYear = producedYear,
                subtitlesList = subtitlesList,
                relData = relDataDto,
                episodeSeasonCount  /* kotlin.String? */ = episodeSeasonCount,
                exclusive = exclusiveDto,
                activeFeatures = activeFeatures,
            )
        } else {
            // The parameter types must mirror GeneralMovieInfoDto's constructor in order. After
            // them come the Int mask and the marker that Kotlin appends to a constructor with
            // default arguments. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException on the first object that lacks badge_movies.
            val localConstructor: Constructor<GeneralMovieInfoDto> =
                cachedConstructor
                    ?: GeneralMovieInfoDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        CoversDto::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        ThumbnailsDto::class.java,
                        ThumbPlayDto::class.java,
                        DurationDto::class.java,
                        NetworkMovie.Serial::class.java,
                        List::class.java,
                        HdDto::class.java,
                        MovieMessageDto::class.java,
                        OnlineCinemaMessageDto::class.java,
                        DubbedDto::class.java,
                        AccessibilityVersionsDto::class.java,
                        Int::class.javaObjectType,
                        SubtitleDto::class.java,
                        GeneralMovieInfoDto.RelData::class.java,
                        String::class.java,
                        ExclusiveDto::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { cachedConstructor = it }
            // The arguments follow the same order as the lookup above. mask0 says which defaults
            // to apply, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                uid,
                title,
                enTitle,
                description,
                descriptionTitle,
                imdbRate,
                movieDetail,
                ageRange,
                coverUrl,
                coversDto,
                movieLogo,
                director,
                categoriesDto,
                thumbnailsDto,
                thumbPlayDto,
                durationDto,
                serial,
                countriesDto,
                hdDto,
                messageDto,
                onlineCinemaMessageDto,
                dubbedDto,
                badgeMovies,
                producedYear,
                subtitlesList,
                relDataDto,
                episodeSeasonCount,
                exclusiveDto,
                activeFeatures,
                mask0,
                null,
            )
        }
    }

    /**
     * All 29 fields are written in the same order as options, under the keys fromJson reads. Each
     * value, null or not, goes to its child adapter, so whether a null shows up in the output is
     * left to that adapter and the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: GeneralMovieInfoDto?) {
        // This adapter cannot write a null object itself. Callers that may hold null use
        // nullSafe(), which handles null before this check is reached.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("title_en")
        stringAdapter.toJson(writer, value.enTitle)
        writer.name("descr")
        stringAdapter.toJson(writer, value.description)
        writer.name("descr_title")
        stringAdapter.toJson(writer, value.descriptionTitle)
        writer.name("imdb_rate")
        stringAdapter.toJson(writer, value.imdbRate)
        writer.name("movie_detail")
        stringAdapter.toJson(writer, value.movieDetail)
        writer.name("age_range")
        stringAdapter.toJson(writer, value.ageRange)
        writer.name("cover")
        stringAdapter.toJson(writer, value.coverUrl)
        writer.name("cover_data")
        coversDataAdapter.toJson(writer, value.coverData)
        writer.name("movie_logo")
        stringAdapter.toJson(writer, value.movieLogo)
        writer.name("director")
        directorAdapter.toJson(writer, value.director)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("thumbnails")
        thumbnailsAdapter.toJson(writer, value.thumbnails)
        writer.name("thumbplay")
        thumbPlayAdapter.toJson(writer, value.thumbPlay)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("serial")
        serialAdapter.toJson(writer, value.serial)
        writer.name("countries")
        countriesAdapter.toJson(writer, value.countries)
        // The upper-case "HD" matches the only form fromJson accepts.
        writer.name("HD")
        hdAdapter.toJson(writer, value.hd)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        // Several property names differ from their keys: onlineCinemaMessage goes out as
        // "online_release", badgeMovies as "badge_movies", producedYear as "pro_year" and
        // subtitlesList as "subtitle". These are the names fromJson matches.
        writer.name("online_release")
        onlineCinemaMessageAdapter.toJson(writer, value.onlineCinemaMessage)
        writer.name("dubbed")
        dubbedAdapter.toJson(writer, value.dubbed)
        writer.name("badge_movies")
        badgeMoviesAdapter.toJson(writer, value.badgeMovies)
        writer.name("pro_year")
        producedYearAdapter.toJson(writer, value.producedYear)
        writer.name("subtitle")
        subtitlesListAdapter.toJson(writer, value.subtitlesList)
        writer.name("rel_data")
        relDataAdapter.toJson(writer, value.relData)
        writer.name("episode_season_count")
        stringAdapter.toJson(writer, value.episodeSeasonCount)
        writer.name("exclusive")
        exclusiveAdapter.toJson(writer, value.exclusive)
        writer.name("active_features")
        activeFeaturesAdapter.toJson(writer, value.activeFeatures)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 19 for "GeneralMovieInfoDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("GeneralMovieInfoDto")
        append(')')
    }
}
