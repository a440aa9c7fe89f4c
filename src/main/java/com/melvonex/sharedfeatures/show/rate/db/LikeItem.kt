package com.melvonex.sharedfeatures.show.rate.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.rating.di.ReactionValue

/** One title's stored like status. */
@Entity(tableName = "movie_like")
data class LikeItem(@PrimaryKey val movieId: String, val status: ReactionValue?)
