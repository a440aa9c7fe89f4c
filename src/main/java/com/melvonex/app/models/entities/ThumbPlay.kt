/*
 * Holds four nullable strings, three thumbnail images and one video, with no behavior.
 */
package com.melvonex.app.models.entities

data class ThumbPlay(
    val thumbplay_img_s: String?,
    val thumbplay_img_m: String?,
    val thumbplay_img_b: String?,
    val thumbplay_video: String?
)
