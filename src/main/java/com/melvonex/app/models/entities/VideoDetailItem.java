package com.melvonex.app.models.entities;

import com.melvonex.app.model.MovieCast;

/**
 * Holds only a cast entry.
 */
@SuppressWarnings("unused")
public class VideoDetailItem {

    public MovieCast mMovieCast;
}
