/*
 * Gson model of the legacy filter list, where each wrapper is one group and its type decides how
 * the items are drawn. Any field missing from the JSON is null. isExpanded and selected are
 * mutable so the screen can keep its state on the parsed objects.
 */
package com.melvonex.app.features.filter

import com.google.gson.annotations.SerializedName

/**
 * One filter group of the legacy filter list: its slug, title, kind and the options it offers.
 */
data class FilterItemsWrapper(
    val slug: String?,
    val title: String?,
    val type: FilterType?,
    val items: List<FilterItem>?,
) {
    /**
     * Whether the group's options are shown in the accordion layout; UI state, not sent by the
     * server.
     */
    var isExpanded: Boolean = false

    /**
     * One selectable option of a group; selected is toggled by the filter screen.
     */
    data class FilterItem(
        val tagID: Int?,
        var selected: Boolean,
        val title: String?,
        val slug: String?,
    )

    /**
     * How a group is shown: a single check box, a list of options, or not at all.
     */
    enum class FilterType {
        /**
         * Gson matches these lower-case names; an unrecognised value leaves type null.
         */
        @SerializedName("none")
        NONE,

        @SerializedName("checkbox")
        CHECK_BOX,

        @SerializedName("radio")
        RADIO,
    }
}
