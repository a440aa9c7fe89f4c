/*
 * Movie item list that inherits the ui next-page block from BaseListModel.
 */
package com.melvonex.app.models.entities;

import java.util.ArrayList;

public class MovieList extends BaseListModel {

    public ArrayList<MovieItem> mMovieItems;
}
