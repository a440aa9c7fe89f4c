/*
 * Holds a single MovieCast; the unused warning is suppressed for the whole class.
 */
package com.melvonex.app.models.entities;

@SuppressWarnings("unused")
public class VideoDetailItem {

    public MovieCast mMovieCast;
}
