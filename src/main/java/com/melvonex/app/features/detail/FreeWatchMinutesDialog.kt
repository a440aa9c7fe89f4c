/*
 * Shows a non-cancelable dialog built from a BoxInfo. show() stores the BoxInfo in the fragment
 * arguments and keeps the callback in onDismissedAction. onCreateView then inflates the layout,
 * and bindFreeWatchView fills in the title, the HTML description, an optional icon and up to two
 * buttons in the actions container. The big button may set an OK result on the host activity and
 * hand its link to LinkNavigator, then either finishes the activity or calls back and dismisses;
 * the small button always calls back and dismisses.
 */
package com.melvonex.app.features.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.base.invokeAndTrue
import app.ui.base.show
import colors.parseColor
import com.melvonex.app.R
import com.melvonex.app.commons.getColorFromAttr
import com.melvonex.app.commons.getDrawabeFromAttr
import com.melvonex.app.features.vitrine.models.LinkType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import core.LinkNavigator
import app.device.LanguageManager
import io.github.inflationx.calligraphy3.TypefaceUtils
import timber.log.Timber
import toast.ToastHelper.showToast

class FreeWatchMinutesDialog : DialogFragment() {

    /**
     * Receives the clicked button's link type, which may be null, just before dismiss. It is not
     * stored in the arguments, so only show() or the caller sets it, and a button click before it
     * is set calls nothing.
     */
    var onDismissedAction: ((LinkType?) -> Unit)? = null

    /**
     * Read on first access. onCreateView force-unwraps it, so the dialog must be created with
     * ARG_BOX_INFO in its arguments, as show() does.
     */
    private val boxInfo by lazy {
        arguments?.getParcelable<BoxInfo>(
            ARG_BOX_INFO
        )
    }

    private fun bindFreeWatchView(freeWatchView: View, boxInfo: BoxInfo) {
        Timber.d("bindFreeWatchView(), boxInfo:[%s]", boxInfo)

        freeWatchView.findViewById<TextView>(R.id.free_watch_title_tv)!!.text = boxInfo.title
        // Newlines become <br/> because HTML rendering collapses plain newlines, so "Line1\nLine2"
        // shows on two lines. A null description renders as empty text.
        freeWatchView.findViewById<TextView>(R.id.free_watch_desc_tv)!!.text =
            Html.fromHtml(boxInfo.htmlDesc.orEmpty().replace("\n", "<br/>"))

        // The divider and icon are revealed only for a non-empty icon URL; otherwise they keep the
        // visibility set in the layout. Glide loads the icon resized to 64x64 pixels.
        if (!boxInfo.icon.isNullOrEmpty()) {
            freeWatchView.findViewById<View>(R.id.free_watch_divider_view)!!.show()
            freeWatchView.findViewById<ImageView>(R.id.free_watch_icon_iv)!!.apply {
                show()
                Glide.with(this)
                    .load(boxInfo.icon)
                    .apply(RequestOptions().override(64, 64))
                    .into(this)
            }
        }

        // A color string that parseColor cannot parse is skipped, so the button keeps its theme
        // color.
        boxInfo.btnBig?.let { btnBig ->
            MaterialButton(activity!!).apply {
                // MULTIPLY blends the parsed color into the existing background drawable rather
                // than replacing the drawable.
                btnBig.colorBg?.parseColor()?.let {
                    background?.setColorFilter(it, PorterDuff.Mode.MULTIPLY)
                }
                btnBig.colorTxt?.parseColor()?.let {
                    setTextColor(it)
                }

                text = btnBig.txt
                cornerRadius = 64
                // Padding and cornerRadius are raw pixels, while the text size is given in sp.
                setPadding(44, 22, 44, 22)
                typeface = TypefaceUtils.load(activity?.assets, LanguageManager.getBoldFontPath(requireContext()))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setOnClickListener {
                    // Navigation happens only when the link has both an itemId and a type, and the
                    // OK result carrying SHOULD_REFRESH_DETAIL_INFO is set on the host activity
                    // before LinkNavigator is called.
                    if (activity != null && btnBig.link?.itemId != null && btnBig.link.type != null) {
                        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("SHOULD_REFRESH_DETAIL_INFO", true))
                        LinkNavigator.createIntentWithHostUri(activity!!, btnBig.link.itemId, btnBig.link.type)
                    }

                    // Any type other than LIST, CLOSE and NO_LINK, including a missing link or
                    // type, finishes the host activity without calling onDismissedAction. For
                    // example, CLOSE calls back with CLOSE and dismisses, while a null link
                    // finishes the activity.
                    if (btnBig.link?.type != LinkType.LIST && btnBig.link?.type != LinkType.CLOSE && btnBig.link?.type != LinkType.NO_LINK) {
                        getActivity()?.finish()
                    } else {
                        onDismissedAction?.invoke(btnBig.link?.type)
                        dismiss()
                    }
                }
                setOnLongClickListener {
                    showToast(
                        requireContext(),
                        btnBig.toString(),
                        1
                    )
                    true
                }
            }.let { btnBig ->
                freeWatchView.findViewById<LinearLayout>(R.id.free_watch_actions_container)!!.addView(btnBig)
            }
        }


        // The small button is a plain TextView added after the big one in the same container, with
        // a 64-pixel right margin.
        boxInfo.btnSmall?.let { btnSmall ->
            TextView(activity).apply {
                btnSmall.colorTxt?.parseColor()?.let {
                    setTextColor(it)
                }
                text = btnSmall.txt
                typeface = TypefaceUtils.load(activity?.assets, LanguageManager.getBoldFontPath(requireContext()))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(44, 22, 44, 22)
                // Unlike the big button, it never navigates or finishes the activity; it always
                // reports its link type and dismisses.
                setOnClickListener {
                    onDismissedAction?.invoke(btnSmall.link?.type)
                    dismiss()
                }
                setOnLongClickListener {
                    showToast(
                        requireContext(),
                        btnSmall.toString(),
                        1
                    )
                    true
                }
                // invokeAndTrue() chooses between the theme's selectableItemBackground and a
                // transparent background.
                if (invokeAndTrue()) {
                    background = context?.getDrawabeFromAttr(android.R.attr.selectableItemBackground)
                } else {
                    background = ColorDrawable(Color.TRANSPARENT)
                }

            }.let { btnSmall ->
                freeWatchView.findViewById<LinearLayout>(R.id.free_watch_actions_container)!!.addView(btnSmall,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        rightMargin = 64
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_free_watch_layout, container, false)
            .also {
                // Binding runs on every view creation, so the buttons are rebuilt from boxInfo
                // each time and the container must start empty in the layout.
                bindFreeWatchView(it, boxInfo!!)

                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A window feature must be requested before the dialog's content is set, which is
                // why this runs here in onCreateView.
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                it.findViewById<LinearLayout>(R.id.free_watch_dialog_root)!!
                    .setBackgroundColor(requireContext().getColorFromAttr(R.attr.themeBackColor))
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("view:[%s]", view)
    }

    /**
     * The getter always reports false, whatever was set through the setter in show().
     */
    override fun isCancelable(): Boolean = false


    companion object {

        const val TAG = "[FreeWatchMinutesDialog]"
        private const val ARG_BOX_INFO = "arg_box_info"

        /**
         * Builds the dialog, attaches the BoxInfo and the callback, disables cancelling and shows
         * it under TAG, returning the same instance.
         */
        fun show(
            fragmentManager: FragmentManager,
            boxInfo: BoxInfo,
            onDismissedAction: (LinkType?) -> Unit
        ): FreeWatchMinutesDialog {
            return FreeWatchMinutesDialog().also { dialog ->
                dialog.arguments =
                    bundleOf(ARG_BOX_INFO to boxInfo)
                dialog.onDismissedAction = onDismissedAction
            }.also {
                it.isCancelable = false
                it.show(fragmentManager, TAG)
            }
        }

    }
}
