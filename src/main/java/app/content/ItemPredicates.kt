/*
 * Extension predicates that check a movie detail's active feature set to decide which screen parts
 * to show and which actions are allowed. Each tests one ScreenAction, except isForbidden, which
 * reads watch availability.
 */
package app.content

import app.model.ScreenAction
import app.model.WatchAvailability

fun CatalogItem.MovieDetail.hasSkipLocalLastWatch() = activeFeatures.contains(ScreenAction.SKIP_LOCAL_LAST_WATCH)

fun CatalogItem.MovieDetail.isForbidden() = watchType == WatchAvailability.FORBIDDEN

fun CatalogItem.MovieDetail.hasImdbShow() = activeFeatures.contains(ScreenAction.IMDB_SHOW)

fun CatalogItem.MovieDetail.hasMovieLogo() = activeFeatures.contains(ScreenAction.MOVIE_LOGO)

fun CatalogItem.MovieDetail.hasMovieTitleMain() = activeFeatures.contains(ScreenAction.MOVIE_TITLE_MAIN)

/**
 * Needs both the RATE_SEND feature and an enabled like status; either one alone gives false.
 */
fun CatalogItem.MovieDetail.canSendRating() = activeFeatures.contains(ScreenAction.RATE_SEND) && like.status.isEnabled

fun CatalogItem.MovieDetail.hasRateShow() = activeFeatures.contains(ScreenAction.RATE_SHOW)

fun CatalogItem.MovieDetail.canSendComment() = activeFeatures.contains(ScreenAction.COMMENT_SEND)

fun CatalogItem.MovieDetail.hasCommentShow() = activeFeatures.contains(ScreenAction.COMMENT_SHOW)

fun CatalogItem.MovieDetail.hasMovieTitleSub() = activeFeatures.contains(ScreenAction.MOVIE_TITLE_SUB)
