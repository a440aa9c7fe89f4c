/*
 * Hosts a ViewPager2 of promotion slides with a dot indicator for one header row. The pager's
 * adapter is built once in init and given two callbacks: one opens a link, and the other logs a
 * select_promotion analytics event before opening the link. Each bind replaces the adapter's
 * slides in place and reattaches the indicator.
 */
package app.vitrine.viewholders

import app.movies.ui.HeaderSliderAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseViewHolder
import com.melvonex.app.features.vitrine.models.LinkType
import com.bumptech.glide.RequestManager
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.PromoHeaderBinding
import core.LinkNavigator
import app.vitrine.items.HeaderSliderListRow

class HeaderSliderViewHolder private constructor(
    private val binding: PromoHeaderBinding,
    private val requestManager: RequestManager,
) : BaseViewHolder(binding.root) {

    init {
        binding.pager.run {
            // Inside run, this is the pager, so both callbacks receive it for its context; the
            // adapter decides when each one fires.
            adapter = HeaderSliderAdapter(
                requestManager,
                { id, type, url, target ->
                    openLink(this, id, type, url, target)
                },
            ) { id, type, url ->
                trackPromotionClick(this@run, id, type, url)
            }
        }
    }

    override fun bind(item: Any?) {
        // Throws ClassCastException when the item is not a HeaderSliderListRow.
        bindItem(item as HeaderSliderListRow)
    }

    fun bindItem(currentItem: HeaderSliderListRow) {
        (binding.pager.adapter as HeaderSliderAdapter).apply {
            // Clearing first leaves the adapter holding only this row's slides, because the holder
            // is reused across rows.
            clear()
            addAllSilent(currentItem.headerSliderWrapper.headerSliders)
        }
        binding.wormDotsIndicator.setViewPager2(binding.pager)
    }

    private fun openLink(
        viewPager2: ViewPager2,
        promotionId: String?,
        linkType: LinkType?,
        data: String?,
        referer: String?
    ) {
        // A null id becomes an empty key and a null link type becomes NO_LINK before the call.
        LinkNavigator.createIntentWithHostUri(
            viewPager2.context,
            linkKey = promotionId.orEmpty(),
            linkType = linkType ?: LinkType.NO_LINK,
            title = data,
            extra = referer
        )
    }

    // Logs the promotion selection, then opens the link; the data argument is not forwarded.
    private fun trackPromotionClick(
        viewPager2: ViewPager2,
        id: String?,
        linkType: LinkType?,
        data: String?
    ) {
        FirebaseAnalytics.getInstance(itemView.context)
            .logEvent(
                "select_promotion",
                Bundle().apply {
                    putString("promotion_id", id)
                    // The link type's enum name is logged as the promotion name, and a null type
                    // stores a null value.
                    putString("promotion_name", linkType?.name)
                }
            )
        LinkNavigator.createIntentWithHostUri(
            viewPager2.context,
            linkKey = id.orEmpty(),
            linkType = linkType ?: LinkType.NO_LINK
        )
    }

    companion object HeaderSliderFactory {
        fun create(
            parent: View,
            requestManager: RequestManager,
        ): HeaderSliderViewHolder {
            // bind() does not inflate anything, so parent must already be the root view of the
            // promo header layout.
            return HeaderSliderViewHolder(
                PromoHeaderBinding.bind(parent),
                requestManager
            )
        }
    }
}
