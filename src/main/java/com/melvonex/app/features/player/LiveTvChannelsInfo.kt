/*
 * Models the live TV channel response under Gson field names and carries it between Android
 * components as a Parcelable with hand-written serialization. Three levels nest: the info holds a
 * list of channel wrappers, each wrapper holds an optional LiveTvWrapper, and that holds a list of
 * ListDataItem.LiveTv. Each writeToParcel writes a leading int, 0 for null and 1 otherwise, and
 * the matching CREATOR reads the same layout in the same order, so writer and reader must change
 * together.
 */
package com.melvonex.app.features.player

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.melvonex.app.models.entities.ListDataItem
import com.google.gson.annotations.SerializedName

data class LiveTvChannelsInfo(
    @SerializedName("data")
    val liveChannelsWrapper: ArrayList<LiveTvChannelsWrapper>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is flag, then count, then each wrapper's own bytes, so an empty list writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (liveChannelsWrapper == null) {
            parcel.writeInt(0)
            return
        }

        parcel.writeInt(1)
        parcel.writeInt(liveChannelsWrapper.size)
        liveChannelsWrapper.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    data class LiveTvChannelsWrapper(
        @SerializedName("livetvs")
        val liveTvs: LiveTvWrapper?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes flag 1 and then the LiveTvWrapper's bytes inline, which the CREATOR below reads
         * back with LiveTvWrapper.CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (liveTvs == null) {
                parcel.writeInt(0)
                return
            }

            parcel.writeInt(1)
            liveTvs.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveTvChannelsWrapper> = object : Parcelable.Creator<LiveTvChannelsWrapper> {
                override fun createFromParcel(parcel: Parcel): LiveTvChannelsWrapper {
                    // A leading 0 yields a null liveTvs. Any other value means a LiveTvWrapper
                    // follows.
                    val isNotNull = parcel.readInt() == 0
                    return LiveTvChannelsWrapper(
                        if (isNotNull) null else LiveTvWrapper.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<LiveTvChannelsWrapper?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class LiveTvWrapper(
        val data: ArrayList<ListDataItem.LiveTv>?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same flag, count and items layout as the outer list, and each item writes
         * itself.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (data == null) {
                parcel.writeInt(0)
                return
            }

            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveTvWrapper> = object : Parcelable.Creator<LiveTvWrapper> {
                override fun createFromParcel(parcel: Parcel): LiveTvWrapper {
                    // isAnyItem is true when the flag is 0, which produces null data rather than
                    // an empty list.
                    val isAnyItem = parcel.readInt() == 0
                    val array = if (isAnyItem) {
                        null
                    } else {
                        val count = parcel.readInt()
                        ArrayList<ListDataItem.LiveTv>(count).apply {
                            repeat(count) {
                                // Items are rebuilt with the parcelize creator for LiveTv, so they
                                // must have been written in its layout.
                                add(parcelableCreator<ListDataItem.LiveTv>().createFromParcel(parcel))
                            }
                        }
                    }
                    return LiveTvWrapper(array)
                }

                override fun newArray(size: Int): Array<LiveTvWrapper?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTvChannelsInfo> = object : Parcelable.Creator<LiveTvChannelsInfo> {
            override fun createFromParcel(parcel: Parcel): LiveTvChannelsInfo {
                // Flag 0 gives a null liveChannelsWrapper. Otherwise count wrappers are read in
                // order, so bytes 1, 2, w1, w2 produce a two-element list.
                val isNotNull = parcel.readInt() == 0
                val array = if (isNotNull) {
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<LiveTvChannelsWrapper>(count).apply {
                        repeat(count) {
                            add(LiveTvChannelsWrapper.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return LiveTvChannelsInfo(
                    array
                )
            }

            override fun newArray(size: Int): Array<LiveTvChannelsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
