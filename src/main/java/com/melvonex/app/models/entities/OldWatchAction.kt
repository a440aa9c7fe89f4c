/*
 * Holds one watch action's playback details: stream sources, alerts, subtitles, resume position,
 * download and payment info, link data and surveys. Gson fills it by the serialized names, and it
 * can also be passed through Android Parcels. writeToParcel and Creator.createFromParcel must
 * visit the fields in the same order and encode them the same way, so changing one means changing
 * the other. The companion's from builds an instance from a MovieResponse.WatchAction plus the
 * movie's General data.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.melvonex.app.details.models.PayDirect
import com.melvonex.app.details.models.WatchType
import com.melvonex.app.features.detail.Box
import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.features.player.PlayAlert
import com.melvonex.app.features.vitrine.models.LinkType
import com.google.gson.annotations.SerializedName

@Keep
data class OldWatchAction(
    val type: WatchType?,
    val movie_src: String?,
    val movie_src_dash: String?,
    @SerializedName("on_play_alert")
    val playAlert: PlayAlert?,
    val txt: String?,
    val subtitle: List<Subtitle>,
    @SerializedName("last_watch_position")
    var lastWatchedPositionSec: Long?,
    val can_download: Boolean,
    val can_download_txt: String?,
    val pay_direct: PayDirect?,
    val btn_txt: String?,
    val pre_play_alert: PrePlayAlert?,
    @SerializedName("box")
    val box: Box?,
    @SerializedName("link_key")
    val linkKey: String?,
    @SerializedName("link_type")
    val linkType: LinkType?,
    @SerializedName("survey")
    val surveys: List<MovieResponse.WatchAction.SurveyDto>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable non-String value is preceded by an int marker, 0 for null and 1 for present,
     * and the value is written only when the marker is 1. Strings go straight to writeString,
     * which accepts null. For example, with type null and movie_src set, the parcel holds 0 and
     * then the source string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are stored by name and read back with valueOf, so a name missing from the
            // reading enum makes valueOf throw.
            dest.writeString(type.name)
        }
        dest.writeString(movie_src)
        dest.writeString(movie_src_dash)
        if (playAlert == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            playAlert.writeToParcel(dest, flags)
        }
        dest.writeString(txt)
        // subtitle is non-null, so its count is written with no presence marker, followed by that
        // many entries.
        dest.writeInt(subtitle.size)
        for (s in subtitle) {
            s.writeToParcel(dest, flags)
        }
        if (lastWatchedPositionSec == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is required because a var property cannot be smart-cast; the null check just
            // above guarantees a value.
            dest.writeLong(lastWatchedPositionSec!!)
        }
        // The Boolean is stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (can_download) 1 else 0)
        dest.writeString(can_download_txt)
        if (pay_direct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pay_direct.writeToParcel(dest, flags)
        }
        dest.writeString(btn_txt)
        if (pre_play_alert == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pre_play_alert.writeToParcel(dest, flags)
        }
        if (box == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            box.writeToParcel(dest, flags)
        }
        dest.writeString(linkKey)
        if (linkType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(linkType.name)
        }
        // The marker comes before the size, so a null list and an empty list stay distinct: null
        // writes 0, while an empty list writes 1 and then 0.
        if (surveys == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(surveys.size)
            for (s in surveys) {
                s.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<OldWatchAction> {
        override fun createFromParcel(parcel: Parcel): OldWatchAction {
            // Every read consumes the next value in the order writeToParcel wrote it, so one
            // skipped or extra read shifts all the reads after it.
            val type = if (parcel.readInt() == 0) null else WatchType.valueOf(parcel.readString()!!)
            val movieSrc = parcel.readString()
            val movieSrcDash = parcel.readString()
            // parcelableCreator looks up PlayAlert's CREATOR and reads one PlayAlert from the
            // current position.
            val playAlert =
                if (parcel.readInt() == 0) null else parcelableCreator<PlayAlert>().createFromParcel(parcel)
            val txt = parcel.readString()
            val subtitleSize = parcel.readInt()
            // The list is created with capacity equal to the read count, then filled with exactly
            // that many entries.
            val subtitle = ArrayList<Subtitle>(subtitleSize).apply {
                repeat(subtitleSize) {
                    add(parcelableCreator<Subtitle>().createFromParcel(parcel))
                }
            }
            val lastWatch = if (parcel.readInt() == 0) null else parcel.readLong()
            val canDownload = parcel.readInt() != 0
            val canDownloadTxt = parcel.readString()
            val payDirect =
                if (parcel.readInt() == 0) null else PayDirect.CREATOR.createFromParcel(parcel)
            val btnTxt = parcel.readString()
            val preAlert =
                if (parcel.readInt() == 0) null else parcelableCreator<PrePlayAlert>().createFromParcel(parcel)
            val box = if (parcel.readInt() == 0) null else Box.CREATOR.createFromParcel(parcel)
            val linkKey = parcel.readString()
            val linkType = if (parcel.readInt() == 0) null else LinkType.valueOf(parcel.readString()!!)
            val surveys = if (parcel.readInt() == 0) null else {
                val surveysSize = parcel.readInt()
                ArrayList<MovieResponse.WatchAction.SurveyDto>(surveysSize).apply {
                    repeat(surveysSize) {
                        add(parcelableCreator<MovieResponse.WatchAction.SurveyDto>().createFromParcel(parcel))
                    }
                }
            }
            return OldWatchAction(
                type = type,
                movie_src = movieSrc,
                movie_src_dash = movieSrcDash,
                playAlert = playAlert,
                txt = txt,
                subtitle = subtitle,
                lastWatchedPositionSec = lastWatch,
                can_download = canDownload,
                can_download_txt = canDownloadTxt,
                pay_direct = payDirect,
                btn_txt = btnTxt,
                pre_play_alert = preAlert,
                box = box,
                linkKey = linkKey,
                linkType = linkType,
                surveys = surveys,
            )
        }

        /**
         * Parcelable.Creator requires newArray for building typed arrays; it returns an array of
         * nulls of the requested length.
         */
        override fun newArray(size: Int): Array<out OldWatchAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OldWatchAction> = Creator()

        /**
         * Nullable nested fields are flattened here. can_download is true only when
         * canDownload.enable is exactly true, so a null enable gives false. pay_direct is always
         * created, even when link_key is null. pre_play_alert is always null.
         */
        fun from(
            newWatchAction: MovieResponse.WatchAction,
            general: MovieResponse.General
        ): OldWatchAction {
            return OldWatchAction(
                type = newWatchAction.type,
                movie_src = newWatchAction.movie_src,
                movie_src_dash = newWatchAction.movie_src_dash,
                playAlert = newWatchAction.onPlayAlert,
                txt = newWatchAction.text,
                subtitle = general.subtitlesList
                    ?.takeIf { it.enable == true }
                    ?.data
                    ?.map {
                        // Subtitles come from general, not from the watch action, and only when
                        // subtitlesList.enable is exactly true. If enable is false or null, or the
                        // list or its data is null, the result is an empty list. Only lng, lng_fa
                        // and src_vtt are copied.
                        Subtitle(
                            lng = it.lng,
                            lng_fa = it.lng_fa,
                            src_vtt = it.src_vtt
                        )
                    }
                    ?: emptyList(),
                lastWatchedPositionSec = newWatchAction.lastWatchPosition?.lastWatchInSec,
                can_download = newWatchAction.canDownload?.enable == true,
                can_download_txt = newWatchAction.canDownload?.text,
                pay_direct = PayDirect(
                    newWatchAction.link_key
                ),
                btn_txt = newWatchAction.button?.text,
                pre_play_alert = null,
                box = newWatchAction.box,
                linkKey = newWatchAction.link_key,
                linkType = newWatchAction.link_type,
                surveys = newWatchAction.surveys
            )
        }
    }
}
