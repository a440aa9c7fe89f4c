/*
 * Shows a header slider of promotional slides. The adapter inflates one layout for every view type
 * and hands each view to a holder built by the nested factory, passing along the image loader and
 * both click callbacks. On bind, the holder loads the cover and logo, fills the description and
 * label, and shows or hides the trailer and action buttons. Trailer taps go to the four-argument
 * link callback and action-button taps go to the three-argument action callback. A tap on the
 * cover image replays the action button's click.
 */
package app.movies.ui

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.adapter.BaseItemAdapter
import app.binding.HeaderSliderPromoBinding
import app.ui.base.BaseViewHolder
import app.ui.base.show
import com.melvonex.app.R
import com.melvonex.app.commons.asHtml
import com.melvonex.app.commons.getActivity
import com.melvonex.app.commons.isLandTablet
import com.melvonex.app.commons.rgbaToArgb
import com.melvonex.app.commons.into
import com.melvonex.app.commons.setBackgroundTintFromHex
import com.melvonex.app.commons.setForegroundTintFromHex
import com.melvonex.app.commons.toInvisible
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import kotlin.random.Random

class HeaderSliderAdapter(
    private val requestManager: RequestManager,
    private val linkClickListener: ((String?, LinkType?, String?, String?) -> Unit)?,
    private val actionClickListener: ((String?, LinkType?, String?) -> Unit)?
) :
    BaseItemAdapter<Any>() {

    /**
     * Returns the same layout whatever viewType is, so every slide shares one view structure.
     */
    @LayoutRes
    override fun getLayout(viewType: Int): Int {
        return R.layout.item_promo_header_slider
    }

    /**
     * Every holder gets the same loader and callbacks; which slide it shows is decided later, in
     * bind.
     */
    override fun getViewHolder(
        rootView: View,
        viewType: Int
    ): PromoHeaderSliderViewHolder {
        return PromoHeaderSliderViewHolder.create(
            requestManager,
            rootView,
            linkClickListener,
            actionClickListener
        )
    }

    class PromoHeaderSliderViewHolder private constructor(
        private val requestManager: RequestManager,
        private val binding: HeaderSliderPromoBinding,
        private val linkCallback: ((String?, LinkType?, String?, String?) -> Unit)?,
        private val actionCallback: ((String?, LinkType?, String?) -> Unit)?
    ) : BaseViewHolder(binding.root) {
        /**
         * Filled from the activity's display in init; if no activity is found, the metrics keep
         * the 0 they start with.
         */
        private var screenHeight: Int
        private var screenWidth: Int
        /**
         * Shared by the cover loads on this holder: it caches images on disk, center-crops them
         * and shows a dark grey fill until the image arrives.
         */
        private val placeholderOptions: RequestOptions

        init {
            val displayMetrics = DisplayMetrics()
            itemView.context.getActivity()?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            screenHeight = displayMetrics.heightPixels
            screenWidth = displayMetrics.widthPixels
            placeholderOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.md_grey_900
                        )
                    )
                )
        }

        override fun bind(item: Any?) {
            // Throws ClassCastException if the item at this position is anything other than a
            // HeaderSlider.
            bindSlider(item as ListDataItem.HeaderSlider)
        }

        fun bindSlider(item: ListDataItem.HeaderSlider) {

            val context = itemView.context

            // Landscape tablets use the desktop covers. The pick is seeded by the slide, so a
            // rebind shows the same cover, and an empty list gives none.
            val imageUrl = if (context.isLandTablet())
                item.headerSliderDesktopCover?.randomOrNull(Random(System.identityHashCode(item)))
            else item.headerSliderCover?.randomOrNull(Random(System.identityHashCode(item)))

            // load promo image
            requestManager.load(imageUrl)
                .apply(placeholderOptions.override(binding.promoItemImage.width, binding.promoItemImage.height))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.promoItemImage)
            // The logo is loaded without the placeholder options, so it gets the loader's default
            // behaviour.
            requestManager.load(item.logo).into(binding.logoImage)

            // set description
            val desc = item.desc?.asHtml() ?: ""
            // A null description becomes an empty string, so a recycled holder does not keep the
            // previous slide's text.
            binding.descText.text = desc

            val trailerItemLink = item.getPlayButton()
            val actionButton = item.getActionButton()
            val label = item.label

            // Holders are recycled, so the label, trailer and action button are each either filled
            // and shown or hidden here; without the hide branches a slide would keep the previous
            // slide's parts.
            if (label != null) {
                binding.labelButton.show()
                binding.labelButton.text = label.text
                // The color passes through rgbaToArgb first; when that yields null, the button
                // keeps whatever background it already had.
                label.backgroundColor?.rgbaToArgb()?.let {
                    binding.labelButton.setBackgroundColor(it)
                }
                label.textColor?.rgbaToArgb()?.let {
                    // The text color also tints the icon, so icon and text match.
                    binding.labelButton.iconTint = ColorStateList.valueOf(it)
                    binding.labelButton.setTextColor(it)
                }
                requestManager.load(label.iconUrl).into(binding.labelButton)
            } else {
                binding.labelButton.toInvisible()
            }

            // set trailer action
            if (trailerItemLink != null) {

                binding.trailerImage.show()
                // The listener captures this bind's item and link, and it is replaced on every
                // bind, so it reports the slide currently shown.
                binding.trailerImage.setOnClickListener {
                    // The callback gets the first phone cover, not the cover chosen above, or null
                    // when that list is empty.
                    linkCallback?.invoke(
                        trailerItemLink.link_key,
                        trailerItemLink.link_type,
                        item.desc,
                        item.headerSliderCover?.firstOrNull()
                    )
                }
            } else {
                binding.trailerImage.toInvisible()
            }

            // set button action
            if (actionButton != null) {
                binding.button.apply {
                    text = actionButton.link_text
                    // Both tints are taken from the same colorHex value.
                    setBackgroundTintFromHex(hexColor = actionButton.colorHex)
                    setForegroundTintFromHex(hexColor = actionButton.colorHex)
                }

                requestManager.load(actionButton.iconUrl)
                    .into(binding.button)
                binding.button.show()
                binding.button.setOnClickListener {
                    actionCallback?.invoke(
                        actionButton.link_key,
                        actionButton.link_type, item.desc
                    )
                }
                // Tapping the cover runs the action button's listener, so both report the same
                // link key, link type and description.
                binding.promoItemImage.setOnClickListener {
                    binding.button.callOnClick()
                }
            } else {
                binding.button.toInvisible()
                // Clears the cover's listener left from an earlier bind, so a slide without an
                // action button does nothing when tapped.
                binding.promoItemImage.setOnClickListener(null)
            }
        }

        /**
         * Binds the generated view binding to the inflated root and builds the holder; the
         * constructor is private, so this is the only way to create one.
         */
        companion object Factory {
            fun create(
                requestManager: RequestManager,
                rootView: View,
                linkCallback: ((String?, LinkType?, String?, String?) -> Unit)?,
                actionCallback: ((String?, LinkType?, String?) -> Unit)?
            )
                    : PromoHeaderSliderViewHolder {
                val binding = HeaderSliderPromoBinding.bind(rootView)
                return PromoHeaderSliderViewHolder(
                    requestManager,
                    binding,
                    linkCallback,
                    actionCallback
                )
            }
        }
    }

}
