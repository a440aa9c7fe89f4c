package app.entity

import app.content.Badge

/**
 * 徽章实体
 *
 * @param id 实体Id
 * @param parentMovieRowId 父项的Id
 * @param backgroundColor 背景颜色
 * @param textColor 文本颜色
 * @param text 文本
 * @param icon 图标
 * @param type 徽章类型
 *
 */
data class BadgeEntity(
    val id: Long = 0L,
    val parentMovieRowId: String,
    val backgroundColor: String?,
    val textColor: String?,
    val text: String?,
    val icon: String?,
    val type: Badge.Info.BadgeType
)
