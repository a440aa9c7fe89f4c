/*
 * Lists download entries with a thumbnail, title, size label, progress, status and a seek bar. A
 * full bind sets every view from a DownloadItem. A diff with a Bundle payload from
 * DownloadDiffCallback instead writes only the changed fields into both the stored item and the
 * holder. updateProgress, updateStatus and updateSeekBar serve both paths, and setSizeText
 * rewrites the size label. The integer status code chooses which views are visible, the status
 * icon and the status text.
 */
package com.melvonex.app.ui.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import app.adapter.BaseItemAdapter
import app.binding.DownloadItemFileBinding
import app.device.DownloadDiffCallback
import app.download.DownloadItem
import app.ui.base.BaseViewHolder
import app.ui.base.hide
import app.ui.base.show
import com.melvonex.app.R
import com.melvonex.app.commons.toInvisible
import com.melvonex.app.ui.adapters.DownloadFileAdapter.DownloadFileViewHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import app.image.ImageRequestOptions
import transform.BlurTransformation
import transform.ColorFilterTransformation
import util.ToastHelper

/**
 * Each callback is optional; a null one makes that tap do nothing.
 */
class DownloadFileAdapter(
    private val requestManager: RequestManager,
    private val rootClickListener: ((View) -> Unit)?,
    private val statusClickListener: ((View) -> Unit)?,
    private val actionsClickListener: ((View) -> Unit)?
) : BaseItemAdapter<DownloadItem>() {

    override fun getLayout(viewType: Int): Int {
        return R.layout.new_item_download_file_layout
    }

    override fun getViewHolder(parent: View, viewType: Int): DownloadFileViewHolder {
        return DownloadFileViewHolder.create(requestManager, parent)
    }

    /**
     * Handles partial updates so a changing download redraws only the affected views instead of
     * rebinding the whole row.
     */
    override fun onBindViewHolder(
        baseHolder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = baseHolder as DownloadFileViewHolder
        // No payload means a full rebind through the base class, which ends in
        // DownloadFileViewHolder.bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read; if it is not a Bundle, nothing is updated.
            val bundle = payloads[0].takeIf { it is Bundle } as? Bundle
            bundle?.let {
                it.keySet()
                    .forEach { key ->
                        key.let { _ ->
                            when (key) {
                                DownloadDiffCallback.KEY_POSITION -> {
                                    // The stored item is updated too, so a later full bind of this
                                    // row shows the same value as the partial update.
                                    mItems[position].position = bundle.getInt(key)
                                    // If the bundle has no KEY_LAST_MODIFIED, getLong gives 0, and
                                    // updateProgress then skips the size text. The one exception
                                    // is 100%, where setSizeText(0) still writes nothing.
                                    holder.updateProgress(
                                        bundle.getInt(key),
                                        bundle.getLong(DownloadDiffCallback.KEY_LAST_MODIFIED)
                                    )
                                }
                                DownloadDiffCallback.KEY_STATUS -> {
                                    mItems[position].status = bundle.getInt(key)
                                    holder.updateStatus(
                                        bundle.getInt(key),
                                        bundle.getLong(DownloadDiffCallback.KEY_LAST_MODIFIED)
                                    )
                                }
                                DownloadDiffCallback.KEY_DOWNLOADED_BYTES -> {
                                    mItems[position].downloadedBytes = bundle.getLong(key)
                                    // The item's current offsetBytes is used as the seek bar
                                    // maximum.
                                    holder.updateSeekBar(
                                        bundle.getLong(key),
                                        mItems[position].offsetBytes
                                    )
                                }
                                DownloadDiffCallback.KEY_OFFSET_BYTES -> {
                                    // Only stored here; it reaches the seek bar on the next
                                    // downloaded-bytes update or full bind.
                                    mItems[position].offsetBytes = bundle.getLong(key)
                                }
                                else -> {

                                }
                            }
                        }
                    }
            }

        }

    }


    /**
     * All three callbacks get the row's root view, not the tapped icon. A missing icon view is
     * skipped by the safe call.
     */
    override fun configOnClickListeners(rootView: View, viewType: Int) {
        rootView.setOnClickListener { rootClickListener?.invoke(rootView) }
        rootView.findViewById<ImageView>(R.id.download_item_file_status_iv)
            ?.setOnClickListener { statusClickListener?.invoke(rootView) }
        rootView.findViewById<ImageView>(R.id.download_item_file_actions_iv)
            ?.setOnClickListener { actionsClickListener?.invoke(rootView) }
    }


    class DownloadFileViewHolder private constructor(
        private val requestManager: RequestManager,
        private val binding: DownloadItemFileBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Gray fill shown while the thumbImage load is pending.
         */
        private val placeholderDrawable = ColorDrawable(Color.GRAY)

        /**
         * The enum name is printed as the unit text in the size label.
         */
        enum class SizeUnit { Mb, Gb }

        companion object {
            fun create(requestManager: RequestManager, parent: View): DownloadFileViewHolder {
                val itemBinding = DownloadItemFileBinding.bind(parent)
                return DownloadFileViewHolder(
                    requestManager,
                    itemBinding
                )
            }
        }

        /**
         * Tint used by ColorFilterTransformation when blur is not chosen.
         */
        private val tintColor = Color.parseColor("#80000000")
        /**
         * Black placeholder and error fill for the cover image. It is a var because bind replaces
         * it with a transformed copy on every call.
         */
        private var thumbRequestOptions = RequestOptions()
            .apply {
                placeholder(
                    ColorDrawable(
                        itemView.resources.getColor(R.color.black)
                    )
                )
                error(
                    ColorDrawable(
                        itemView.resources.getColor(R.color.black)
                    )
                )
            }

        /**
         * Options for thumbImage: center crop, with both source and result cached on disk.
         */
        private var centerCropOptions: RequestOptions =
            (RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).centerCrop()

        /**
         * Adds the card placeholder drawable as the error image and the gray fill as the loading
         * image.
         */
        init {
            centerCropOptions.error(R.drawable.movie_card_place_holder)
                .placeholder(placeholderDrawable)
        }



        override fun bind(item: Any?) {
            val currentItem = item as DownloadItem
            val downloadItemFileBinding = binding

            requestManager.load(currentItem.extra)
                .apply(centerCropOptions)
                .transition(ImageRequestOptions().build())
                .into(downloadItemFileBinding.thumbImage)

            // Both parentheses must be present for the size split. For example, "Name (700 Mb)"
            // puts "700 Mb" in sizeText. Without them the whole url becomes the title and sizeText
            // is left alone.
            currentItem.url?.let {
                if (it.indexOf('(') == -1
                    || it.indexOf(')') == -1
                ) {
                    downloadItemFileBinding.titleText.text = it
                } else {
                    downloadItemFileBinding.run {
                        titleText.text =
                            it.split(*charArrayOf()).first()
                        sizeText.text =
                            it.substring(it.indexOf('(') + 1, it.indexOf(')'))
                    }
                }
            }

            // The cover is center-cropped, then blurred with radius 5 when ToastHelper.shouldBlur
            // is true, and tinted otherwise.
            thumbRequestOptions =
                if (currentItem.isRetryEnabled) {
                    thumbRequestOptions.transform(
                        CenterCrop(),
                       if (ToastHelper.shouldBlur(itemView.context))
                            BlurTransformation(5)
                        else ColorFilterTransformation(tintColor)
                    ) as RequestOptions
                } else {
                    thumbRequestOptions.transform(
                        CenterCrop(),
                        if (ToastHelper.shouldBlur(itemView.context))
                            BlurTransformation(5)
                        else ColorFilterTransformation(tintColor)
                    ) as RequestOptions
                }

            // The cover is loaded as a bitmap from subtitle, with the extra image shown as its
            // thumbnail until the main one arrives.
            requestManager
                .asBitmap()
                .load(currentItem.subtitle)
                .thumbnail(requestManager.asBitmap().load(currentItem.extra))
                .apply(thumbRequestOptions)
                .into(downloadItemFileBinding.coverIcon)


            downloadItemFileBinding.percentText.text =
                itemView.resources.getString(
                    R.string.percentage,
                    currentItem.position
                )

            downloadItemFileBinding.statusProgress.progress =
                currentItem.position.toFloat()

            // Progress is applied before status, so any views updateStatus hides stay hidden.
            // status is asserted non-null, so a null status throws here.
            updateProgress(currentItem.position, currentItem.lastModified)
            // Call updates status according to the status coming from item
            updateStatus(currentItem.status!!, currentItem.lastModified)
            updateSeekBar(currentItem.downloadedBytes, currentItem.offsetBytes)
            // For status 0 the size label shows only the total, without a downloaded part.
            if (currentItem.status == 0) {
                setSizeText(currentItem.lastModified)
            }
        }

        /**
         * A progress of 0 shows the placeholder percent. Otherwise the percent is shown and, where
         * possible, the size label becomes downloaded/total. Example: progress 40 with
         * lastModified 2500 gives itemSize 1000, shown as 1/2 Gb because integer division
         * truncates.
         */
        fun updateProgress(progress: Int, lastModified: Long) {
            when (progress) {
                0 -> {
                    binding.percentText.text = "%--"
                }
                else -> {
                    binding.percentText.text = "%$progress"
                    // thumbContainer is GONE only after status 0, so ready rows keep the label
                    // that setSizeText wrote.
                    if (lastModified != 0L &&
                        binding.thumbContainer.visibility != View.GONE
                    ) {
                        val subtitleSize =
                            if (lastModified >= 1000) SizeUnit.Gb else SizeUnit.Mb
                        // The first space-separated word of the current label is reused as the
                        // bold prefix, so it carries over from one update to the next.
                        val plugin =
                            binding.sizeText.text.split(' ').first().trim()
                        // Computed in the same unit as lastModified; the Gb branch below divides
                        // both parts by 1000.
                        val itemSize =
                            progress * lastModified / 100
                        val totalSize =
                            if (subtitleSize === SizeUnit.Gb)
                                (lastModified / 1000).toString() else
                                "$lastModified"
                        itemView.resources.getString(
                            R.string.download_file_size_format,
                            plugin,
                            (if (subtitleSize === SizeUnit.Gb) itemSize / 1000 else itemSize).toString() + "/" + totalSize + " " +
                                    subtitleSize.name
                        ).also {
                            // Change the selected word to bold in size TextView
                            SpannableString(it).apply {
                                // Bolds the prefix word inside the formatted label.
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    it.indexOf(plugin),
                                    plugin.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }.also {
                                binding.sizeText.text = it
                            }
                        }
                    } else {
                        // With no size value or a hidden container, the label is refreshed only at
                        // completion. setSizeText ignores a non-positive lastModified.
                        if (progress == 100) {
                            setSizeText(lastModified)
                        }
                    }
                }
            }

            // The circular progress is set in every branch, including 0.
            binding.statusProgress.progress = progress.toFloat()
        }

        /**
         * Every view is reset to the downloading layout first, so a recycled row does not keep
         * visibility left over from an earlier status.
         */
        fun updateStatus(status: Int, lastModified: Long) {
            binding.run {
                thumbContainer.show()
                statusProgress.show()
                percentText.show()
                statusIcon.show()
                seekPosBar.hide()
                thumbPlayIcon.hide()
            }

            binding.run {
                statusText.text =
                    when (status) {
                        // Codes 1, 2 and 9 show a refresh icon with their failure text. Codes 3
                        // and 4 hide the icon. Each of these also hides the percent and progress.
                        1 -> {
                            statusProgress.toInvisible()
                            percentText.hide()
                            statusIcon.setImageResource(R.drawable.ic_action_refresh)
                            itemView.resources.getString(R.string.failed)
                        }
                        2 -> {
                            statusProgress.toInvisible()
                            percentText.hide()
                            statusIcon.setImageResource(R.drawable.ic_action_refresh)
                            itemView.resources.getString(R.string.failed_low_storage)
                        }
                        3 -> {
                            statusProgress.toInvisible()
                            percentText.hide()
                            statusIcon.hide()
                            itemView.resources.getString(R.string.failed_app_not_found)
                        }
                        4 -> {
                            statusProgress.toInvisible()
                            percentText.hide()
                            statusIcon.hide()
                            itemView.resources.getString(R.string.failed_app_not_found)
                        }
                        // The ready state swaps the progress views for the seek bar and play icon.
                        // It also hides thumbContainer, which keeps updateProgress from
                        // overwriting the size label.
                        0 -> {
                            thumbContainer.hide()
                            statusProgress.toInvisible()
                            percentText.hide()
                            seekPosBar.show()
                            thumbPlayIcon.show()
                            statusIcon.hide()

                            setSizeText(lastModified)

                            itemView.resources.getString(R.string.ready_to_play)
                        }
                        // Codes 5 to 8 keep the progress views that the reset made visible and
                        // change only the icon and text.
                        5 -> {
                            statusIcon.setImageResource(R.drawable.ic_action_play_movie)
                            itemView.resources.getString(R.string.pause)
                        }
                        6 -> {
                            statusIcon.setImageResource(R.drawable.ic_action_pause)
                            itemView.resources.getString(R.string.currently_in_download_list)
                        }
                        7 -> {
                            statusIcon.setImageResource(R.drawable.ic_action_pause)
                            itemView.resources.getString(R.string.downloading)
                        }
                        8 -> {
                            // Pending clears the percent text while leaving it visible.
                            percentText.text = ""
                            statusIcon.setImageResource(R.drawable.ic_action_checking)
                            itemView.resources.getString(R.string.download_pending)
                        }
                        9 -> {
                            statusProgress.toInvisible()
                            percentText.hide()
                            statusIcon.setImageResource(R.drawable.ic_action_refresh)
                            itemView.resources.getString(R.string.link_expired)
                        }
                        else -> {
                            // An unknown code is shown as its number, with the reset layout.
                            status.toString()
                        }
                    }
            }
        }

        /**
         * Shows currVal as a percentage of maxVal. For example, 30 of 120 gives 25. A zero maximum
         * shows 0 instead of dividing by zero.
         */
        fun updateSeekBar(currVal: Long, maxVal: Long) {
            if (maxVal != 0L) {
                binding.seekPosBar.progress = (currVal * 100 / maxVal).toInt()
            } else {
                binding.seekPosBar.progress = 0
            }
        }

        /**
         * Writes total size only. For example, 700 gives "700 Mb" and 2500 gives "2 Gb". A value
         * of 0 or less leaves the label as it is.
         */
        private fun setSizeText(lastModified: Long) {
            if (lastModified > 0) {
                // Values of 1000 and above are shown in Gb
                val subtitleSize = if(lastModified >=1000) SizeUnit.Gb else SizeUnit.Mb
                // Same prefix reuse as in updateProgress, taking the first word of whatever
                // sizeText holds now.
                val plugin = binding.sizeText.text.split(' ').first().trim()
                val totalSize =
                    if (subtitleSize === SizeUnit.Gb)
                        (lastModified / 1000).toString() else "$lastModified"

                itemView.resources.getString(
                    R.string.download_file_size_format,
                    plugin,
                    totalSize + " " + subtitleSize.name
                ).also {
                    // Change the selected word to bold in size TextView
                    SpannableString(it).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            it.indexOf(plugin),
                            plugin.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }.also {
                        binding.sizeText.text = it
                    }
                }
            }
        }
    }
}
