package com.melvonex.app.features.player

class ExoUtilSortTracksListComparator : Comparator<PlaybackTrack> {
    override fun compare(o1: PlaybackTrack, o2: PlaybackTrack): Int {
        // Orders by format?.bitrate ascending. compareValues puts null before any value.
        return compareValues(o1.format?.bitrate, o2.format?.bitrate)
    }
}
