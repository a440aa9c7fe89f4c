/*
 * Renders a profile screen's list of ProfileItem entries as three kinds of row: an account status
 * header, menu rows, and a login action row. Each item's subtype picks a view-type constant, and
 * that constant then picks both the layout and the view holder, so the two mappings must stay in
 * step. Every clickable part forwards to the single optional onProfileMenuItemClick callback. It
 * passes the row's root view rather than the item, so the receiver must tell rows apart from the
 * view. The shared Glide RequestManager is handed to the holders that load images.
 */
package com.melvonex.app.features.profile

import colors.parseColor
import app.adapter.BaseItemAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import app.ui.base.BaseViewHolder
import app.ui.base.hide
import app.ui.base.show
import com.melvonex.app.R
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.vitrine.models.LinkAction
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import kotlin.math.max
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ProfileAccountTypeAdapter(
    val requestManager: RequestManager,
    val defaultItems: ArrayList<ProfileItem>?,
    private val onProfileMenuItemClick: ((View) -> Unit)? = null
) : BaseItemAdapter<ProfileItem>(defaultItems) {

    /**
     * These values are only compared with each other, in getItemViewType, getLayout, getViewHolder
     * and configOnClickListeners.
     */
    companion object {
        const val PROFILE_MENU_ITEM_VIEW_TYPE = 0
        const val PROFILE_STATUS_VIEW_TYPE = 1
        const val LOGIN_ACTION_VIEW_TYPE = 2
    }

    /**
     * The when has no else branch, so it compiles only because these three subtypes cover every
     * ProfileItem, and a new subtype must be added here.
     */
    override fun getItemViewType(position: Int): Int = when (mItems[position]) {
        is ProfileItem.Profile -> PROFILE_STATUS_VIEW_TYPE
        is ProfileItem.ProfileMenuItem -> PROFILE_MENU_ITEM_VIEW_TYPE
        is ProfileItem.Action -> LOGIN_ACTION_VIEW_TYPE
    }

    /**
     * Each holder finds its views with requireViewById, so the layout returned for a type must
     * contain every ID its holder looks up, or bind throws.
     */
    override fun getLayout(viewType: Int): Int {
        return when (viewType) {
            PROFILE_STATUS_VIEW_TYPE -> R.layout.item_profile_account_status
            PROFILE_MENU_ITEM_VIEW_TYPE -> R.layout.item_profile_menu
            LOGIN_ACTION_VIEW_TYPE -> R.layout.item_profile_login_action
            else -> R.layout.item_profile_account_status
        }
    }

    /**
     * All three holders share the adapter's optional callback, so a null callback makes every row
     * inert without any other check.
     */
    override fun getViewHolder(parent: View, viewType: Int): BaseViewHolder {
        return when (viewType) {
            PROFILE_STATUS_VIEW_TYPE -> ProfileStatusViewHolder(
                parent, requestManager, onProfileMenuItemClick
            )
            PROFILE_MENU_ITEM_VIEW_TYPE -> ProfileItemMenuViewHolder(
                parent, requestManager,
                onProfileMenuItemClick
            )
            LOGIN_ACTION_VIEW_TYPE -> LoginActionViewHolder(
                parent,
                onProfileMenuItemClick
            )
            else -> LoginActionViewHolder(parent, onProfileMenuItemClick)
        }
    }

    /**
     * Both listeners pass rootView, so the callback gets the same view whether the whole status
     * row or its button was tapped. Status layouts must therefore contain profile_item_status_bt,
     * or requireViewById throws here.
     */
    override fun configOnClickListeners(rootView: View, position: Int) {
        rootView.setOnClickListener {
            this.onProfileMenuItemClick?.invoke(it)
        }

        if (getItemViewType(position) == PROFILE_STATUS_VIEW_TYPE) {
            rootView.requireViewById<Button>(R.id.profile_item_status_bt).setOnClickListener {
                onProfileMenuItemClick?.invoke(rootView)
            }
        }
    }

    class ProfileItemMenuViewHolder(
        itemView: View,
        val requestManager: RequestManager,
        private val onProfileMenuItemClick: ((View) -> Unit)?
    ) : BaseViewHolder(itemView) {
        val requestOptions: RequestOptions =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()

        /**
         * Rebuilt on every icon load, so it always refers to the image view of the current bind.
         */
        private var glideRequestListener: RequestListener<Drawable>? = null

        private fun createGlideRequestListener(profileMenuItemImageView: ImageView) {
            glideRequestListener = object : RequestListener<Drawable> {
                // Returning false lets Glide go on and show the error drawable set in
                // loadProfileIcons.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                // Returning false lets Glide still put the drawable into the view, and the tint is
                // applied beside that. It runs only on success, so the error image is never
                // tinted.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    setTintForProfileIcons(profileMenuItemImageView)
                    return false
                }
            }
        }

        /**
         * While loading, the icon shows a flat colour from profile_icons_placeholder, and on
         * failure it shows profile_default_img.
         */
        private fun loadProfileIcons(iconUrl: String) {
            val icon: ImageView = itemView.requireViewById(R.id.profile_menu_item_iv)

            createGlideRequestListener(icon)

            requestManager.load(iconUrl)
                .apply(
                    RequestOptions()
                        .error(R.drawable.profile_default_img)
                        .placeholder(
                            ColorDrawable(
                                androidx.core.content.ContextCompat.getColor(
                                    itemView.context,
                                    R.color.profile_icons_placeholder
                                )
                            )
                        )
                )
                .listener(glideRequestListener)
                .into(icon)
        }

        /**
         * Only dark theme sets a tint, forcing loaded icons to white. In light theme this leaves
         * any existing tint as it is.
         */
        private fun setTintForProfileIcons(imageView: ImageView) {
            if (AppSettings.isDarkThemeEnabled) {
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.WHITE))
            }
        }

        /**
         * Any item that is not a ProfileMenuItem is ignored, leaving the row as it was.
         */
        override fun bind(currentItem: Any?) {
            (currentItem as? ProfileItem.ProfileMenuItem)?.let {
                val subtitle: TextView =
                    itemView.requireViewById(R.id.profile_menu_item_desc_tv)
                val darkModeSwitch: Switch =
                    itemView.requireViewById(R.id.profile_menu_item_switch)
                val moreInfoIntent: TextView =
                    itemView.requireViewById(R.id.profile_menu_item_edit_tv)
                val navigateToIcon: ImageView =
                    itemView.requireViewById(R.id.profile_menu_item_selection_iv)
                val title: TextView =
                    itemView.requireViewById(R.id.profile_menu_item_title_tv)

                title.text = it.title

                if (it.subtitle.isNullOrEmpty()) {
                    subtitle.hide()
                } else {
                    // Asterisks are removed before the digit test, so a masked value such as
                    // "12**56" becomes "1256", counts as numeric and is forced left-to-right even
                    // in an RTL layout.
                    if (it.subtitle?.replace(
                            "*",
                            ""
                        )?.let(TextUtils::isDigitsOnly) == true
                    ) {  // force ltr for numeric subtitles
                        subtitle.textDirection =
                            View.TEXT_DIRECTION_LTR
                    }
                    subtitle.text = it.subtitle
                    subtitle.show()
                }

                // The theme row shows a switch reflecting the current dark-theme setting in place
                // of the edit label and chevron. Every other row hides the switch and shows those
                // two views.
                if (it.linkAction == LinkAction.THEME) {
                    darkModeSwitch.isChecked = AppSettings.isDarkThemeEnabled
                    darkModeSwitch.show()

                    // Attached after isChecked is assigned, so this bind's own assignment does not
                    // trigger it. Toggling forwards itemView to the shared callback rather than
                    // the new checked state.
                    darkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
                        onProfileMenuItemClick?.invoke(itemView)
                    }
                    moreInfoIntent.hide()
                    navigateToIcon.hide()
                } else {
                    darkModeSwitch.hide()
                    moreInfoIntent.show()
                    navigateToIcon.show()
                }

                // Only items with an icon start a Glide load.
                if (it.icon != null) {
                    loadProfileIcons(it.icon!!)
                }
            }
        }
    }

    /**
     * Its bind ignores the item entirely and only wires the login button to the shared callback.
     */
    class LoginActionViewHolder(
        itemView: View,
        private val onProfileMenuItemClick: ((View) -> Unit)?
    ) : BaseViewHolder(itemView) {

        private fun revealItem(holder: LoginActionViewHolder) {
            val cx = holder.itemView.measuredWidth / 2
            val cy = holder.itemView.measuredHeight / 2
            val finalRadius = max(holder.itemView.width, holder.itemView.height)
            val disappearingAnim =
                ViewAnimationUtils.createCircularReveal(
                    holder.itemView,
                    cx,
                    cy,
                    0f,
                    finalRadius.toFloat()
                )
            disappearingAnim.duration = 500
            holder.itemView.visibility = View.VISIBLE
            disappearingAnim.start()
        }


        /**
         * The button passes itemView, not itself, matching what the other rows send to the
         * callback.
         */
        override fun bind(currentItem: Any?) {
            itemView.requireViewById<MaterialButton>(
                R.id.profile_login_item_login_tv
            ).setOnClickListener {
                onProfileMenuItemClick?.invoke(itemView)
            }

            itemView.visibility = View.VISIBLE
        }
    }

    class ProfileStatusViewHolder(
        itemView: View,
        val requestManager: RequestManager,
        private val onProfileMenuItemClick: ((View) -> Unit)?
    ) : BaseViewHolder(itemView) {

        /**
         * Caches both the original and the transformed profile picture on disk, and is applied to
         * every status image load.
         */
        var requestOptions: RequestOptions =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        override fun bind(currentItem: Any?) {
            (currentItem as? ProfileItem.Profile)?.let {
                itemView.requireViewById<ImageView>(
                    R.id.profile_item_status_iv
                ).apply {
                    // With no profile_state_info, the picture, description and button are left
                    // untouched.
                    val profileItem = currentItem.profile_state_info
                    if (profileItem != null) {
                        this@ProfileStatusViewHolder.requestManager
                            .load(profileItem.pic)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(this)

                        itemView.requireViewById<TextView>(R.id.profile_item_status_tv).let {
                            // A null or malformed color string is skipped and the current text
                            // color is kept.
                            profileItem.descr?.color?.parseColor()?.let { color -> it.setTextColor(color) }
                            // Assigned even when descr is null, which clears any earlier text.
                            it.text = profileItem.descr?.text
                        }

                        // The button appears only when btn is present, with its background and
                        // text colours taken from btn_color and text_color.
                        itemView.requireViewById<MaterialButton>(R.id.profile_item_status_bt).let {
                            if (profileItem.btn != null) {
                                it.show()
                                it.text = profileItem.btn.text
                                it.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor(profileItem.btn.btn_color))
                                it.setTextColor(Color.parseColor(profileItem.btn.text_color))
                            } else {
                                it.hide()
                            }
                        }
                    }
                }
            }
        }
    }
}
