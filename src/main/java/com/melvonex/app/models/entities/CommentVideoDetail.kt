/*
 * Wraps a list of comments as a detail row of item type 5 and lets it pass through a Parcel. The
 * constructor that reads a Parcel and writeToParcel must agree on the single list they carry.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable

@Keep
data class CommentVideoDetail(
        val mCommentArrayList: ArrayList<Comment>) : BaseDetailRow(), Parcelable {

    override val itemType: Int
        get() = 5

    /**
     * Not written to the Parcel, so a restored instance starts at false.
     */
    var isSendCommentInProgress: Boolean = false

    constructor(source: Parcel) : this(
            ArrayList<Comment>().apply { source.readList(this, Comment::class.java.classLoader) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeList(mCommentArrayList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentVideoDetail> = object : Parcelable.Creator<CommentVideoDetail> {
            override fun createFromParcel(source: Parcel): CommentVideoDetail = CommentVideoDetail(source)
            override fun newArray(size: Int): Array<CommentVideoDetail?> = arrayOfNulls(size)
        }
    }
}
