/*
 * Click action naming a movie id and icon, printed under the label Player.
 */
package app.content

data class Player2(
    val movieId: String,
    val icon: CoverArt
) : ClickAction() {
    override fun toString(): String {
        return "Player(movieId=$movieId, icon=$icon)"
    }

}
