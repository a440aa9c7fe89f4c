/*
 * Holds a click action as one of six kinds plus a single raw argument string.
 */
package app.entity

/** 点击动作
 */
data class ClickActionEntity(
    val type: ClickActionType,
    val args: String,
) {
    enum class ClickActionType {
        TAG,
        CATEGORY,
        DETAIL,
        PLAYER,
        LIVE_PLAYER,
        MORE,
    }
}
