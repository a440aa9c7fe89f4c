/*
 * Fills a badge view from Badge2.Info in a fixed order: colors, then the title, then an icon
 * loaded asynchronously. Text and background colors are parsed from strings and applied only when
 * parsing succeeds, and the text color also tints the icon. Visibility is set in two places: the
 * title sets it for the container and the text, and the icon load callback later sets the icon's
 * visibility and calls show() on the container.
 */
package app.vitrine.viewholders

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.show
import colors.parseColor
import com.melvonex.app.commons.inflater
import app.content.Badge2
import app.binding.ItemMovieBadgeBinding
import app.image2.ImageTransform
import app.image2.loadInto

class MovieBadgeViewHolder(
    private val binding: ItemMovieBadgeBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(badgeInfo: Badge2.Info) {
        bindColors(badgeInfo.textColor, badgeInfo.backgroundColor)
        bindTitle(badgeInfo.text)
        bindIcon(badgeInfo.iconUrl, badgeInfo.textColor)
    }

    private fun bindIcon(iconUrl: String?, textColor: String?) {
        val iconView = binding.badgeIcon
        // The icon is tinted with the badge's text color when it can be parsed.
        val transformations =
            textColor?.parseColor()?.let { tintColor ->
                listOf(ImageTransform.ColorTransform(tintColor))
            }.orEmpty()
        // For example, a null or unparseable text color gives an empty transform list, so the icon
        // loads without a tint; onIconLoaded runs once the drawable arrives.
        iconView.loadInto(
            data = iconUrl,
            transforms = transformations,
        ) { drawable ->
            onIconLoaded(iconView, iconUrl, drawable)
        }
    }

    private fun onIconLoaded(
        iconView: ImageView,
        iconUrl: String?,
        drawable: Drawable
    ) {
        // A null or blank URL makes the icon GONE rather than INVISIBLE.
        iconView.isVisible = !iconUrl.isNullOrBlank()
        binding.badgeContainer.show()
    }

    private fun bindTitle(text: String?) {
        binding.badgeContainer.apply {
            // Blank text makes the container INVISIBLE, so it keeps its layout space, while the
            // text view below becomes GONE.
            isInvisible = text.isNullOrBlank()
        }
        binding.badgeText.apply {
            this.text = text
            isVisible = !text.isNullOrBlank()
        }
    }

    private fun bindColors(textColor: String?, backgroundColor: String?) {
        textColor?.parseColor()?.let { binding.badgeText.setTextColor(it) }
        backgroundColor?.parseColor()?.let {
            binding.badgeContainer.backgroundTintList = ColorStateList.valueOf(it)
        }
    }

    companion object MovieBadgeFactory {
        fun create(parent: ViewGroup): MovieBadgeViewHolder {
            val binding = ItemMovieBadgeBinding.inflate(parent.inflater(), parent, false)
            return MovieBadgeViewHolder(binding)
        }
    }
}
