/*
 * Shows comments in a recycler list, all rows using one layout, with each row's like, dislike,
 * header and sensitive-content areas forwarding the row's root view to optional callbacks. The
 * holder draws a whole comment in bindComment, or only its vote counts, colors and sending
 * spinners in updateVotes when a Comment payload arrives. Both paths call updateSendingState
 * first, and bindComment then changes some of the same views for top comments. Spoiler comments
 * get their body blurred and the row faded, and every other comment resets those effects because
 * holders are recycled.
 */
package com.melvonex.app.ui.adapters

import app.adapter.BaseItemAdapter
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.app.R
import com.melvonex.app.commons.asHtml
import com.melvonex.app.commons.toInvisible
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.models.entities.Comment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import app.binding.CommentItemBinding
import app.ui.base.BaseViewHolder
import app.ui.base.hide
import app.ui.base.show

class CommentAdapter(
    private val requestManager: RequestManager,
    private val onLikeStatusClick: ((View, UserRate.LikeStatus) -> Unit)?,
    private val onSensitiveClick: ((View) -> Unit)?,
    private val onHeadClick: ((View) -> Unit)? = null,
) : BaseItemAdapter<Comment>() {

    /**
     * Every listener passes the row's root view rather than the tapped child, so callers locate
     * the comment from the root. Callbacks that are null turn a tap into nothing. The `!!` makes a
     * layout missing any of these four ids fail at once.
     */
    override fun configOnClickListeners(rootView: View, viewType: Int) {
        rootView.findViewById<ImageView>(R.id.item_comment_like_iv)!!.setOnClickListener {
            onLikeStatusClick?.invoke(
                rootView,
                UserRate.LikeStatus.LIKE
            )
        }
        rootView.findViewById<ImageView>(R.id.item_comment_dislike_iv)!!.setOnClickListener {
            onLikeStatusClick?.invoke(
                rootView,
                UserRate.LikeStatus.DISLIKE
            )
        }
        rootView.findViewById<ConstraintLayout>(R.id.item_comment_head_container)!!.setOnClickListener {
            onHeadClick?.invoke(
                rootView
            )
        }
        rootView.findViewById<LinearLayout>(R.id.comment_row_item_sensitive_container)!!
            .setOnClickListener {
                onSensitiveClick?.invoke(
                    rootView
                )
            }
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_comment_row
    }

    /**
     * Ignores viewType because the adapter only ever uses the single comment row layout.
     */
    override fun getViewHolder(
        parent: View,
        viewType: Int
    ): CommentAdapterHolder {
        return CommentAdapterHolder.create(
            parent,
            requestManager
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindWithPayloads(holder as CommentAdapterHolder, position, payloads)
    }

    /**
     * Only the first payload is checked: if it is a Comment, for example one passed to
     * notifyItemChanged(pos, updatedComment), just the vote views are refreshed from it. Any other
     * or empty payload list falls through to a full rebind through the base adapter.
     */
    fun bindWithPayloads(
        holder: CommentAdapterHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty() && payloads[0] is Comment) {
            holder.updateVotes(payloads[0] as Comment)
        } else {
            super.onBindViewHolder(
                holder,
                position,
                payloads
            )
        }
    }

    /**
     * Keeps the view binding and the Glide request manager shared with the adapter, and can only
     * be built through create.
     */
    class CommentAdapterHolder private constructor(
        private val binding: CommentItemBinding,
        private val requestManager: RequestManager,
    ) : BaseViewHolder(binding.root) {

        override fun bind(o: Any?) {
            bindComment(o as Comment)
        }

        fun bindComment(currentItem: Comment): Unit = with(binding) {
            // Both branches set alpha, layer type, mask filter, background and the sensitive
            // container, so a recycled row never keeps a previous comment's spoiler look.
            if (currentItem.spoil == Comment.isSpoil.YES) {
                itemRoot.alpha = 0.1f
                // The blur mask filter is applied through the paint, so the body is moved to a
                // software layer where such filters are drawn.
                body.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                body.paint.setMaskFilter(
                    BlurMaskFilter(
                        10f,
                        BlurMaskFilter.Blur.NORMAL
                    )

                )
                // Pairs the blur with a dark translucent text background so the spoiler text stays
                // unreadable.
                body.paint.bgColor = Color.parseColor("#90000000")
                sensitiveContainer.show()
            } else {
                itemRoot.alpha = 1.0f
                body.setLayerType(View.LAYER_TYPE_NONE, null)
                body.paint.maskFilter = null
                body.paint.bgColor = Color.TRANSPARENT
                sensitiveContainer.hide()
            }
            // The default profile image covers both the wait while loading and a failed load.
            requestManager.load(currentItem.profile_img)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.profile_default_img)
                        .error(R.drawable.profile_default_img)
                )
                .into(profileImage)
            name.text = currentItem.name.asHtml()
            body.text = currentItem.body.asHtml()
            date.text = currentItem.sdate

            rate.apply {
                // A movie_rate of 0 means no rating and hides the view; for example a rate of 4 is
                // shown through the comment_rate_format string.
                if (currentItem.movie_rate == 0) {
                    hide()
                } else {
                    show()
                    text = itemView.resources.getString(
                        R.string.comment_rate_format,
                        currentItem.movie_rate
                    )
                }
            }
            // Runs before the top-comment branch, which then hides the dislike views again
            // regardless of the sending state.
            updateSendingState(currentItem)
            // A top comment shows a fixed label in the like counter and a disabled, tinted like
            // icon instead of counts, and the dislike controls are hidden.
            if (currentItem.isTopComment()) {
                likeIcon.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.thumb_up
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
                dislikeIcon.hide()
                dislikeCounter.hide()
                dislikeProgress.hide()
                likeIcon.apply {
                    isEnabled = false
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The margin is zeroed here and restored from item_comment_thumb_padding
                        // in the other branch, because the holder may be reused for either kind of
                        // comment.
                        leftMargin = 0
                    }
                }
                likeCounter.apply {
                    text = itemView.context.getString(R.string.top_comment)
                    setTextColor(ContextCompat.getColor(context, R.color.thumb_up))
                }
            } else {
                dislikeIcon.show()
                dislikeCounter.show()
                dislikeCounter.text = currentItem.dislikeCount.toString()
                likeIcon.apply {
                    isEnabled = true
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = resources.getDimension(R.dimen.item_comment_thumb_padding)
                            .toInt()
                    }
                }
                likeCounter.apply {
                    text = currentItem.likeCount.toString()
                    setTextColor(ContextCompat.getColor(context, R.color.like_toggle_color))
                }
                updateLikeColors(currentItem.likeStatus)
            }
        }

        /**
         * Partial refresh used for Comment payloads: it touches only counters, spinners and tints,
         * and leaves spoiler, text, image and top-comment layout as they were.
         */
        fun updateVotes(newComment: Comment) {
            updateSendingState(newComment)
            binding.likeCounter.text = newComment.likeCount.toString()
            binding.dislikeCounter.text = newComment.dislikeCount.toString()
            updateLikeColors(newComment.likeStatus)
        }

        /**
         * LIKE tints like up and dislike grey, DISLIKE the reverse, and null or any other status
         * tints both with the neutral toggle color.
         */
        private fun updateLikeColors(likeStatus: UserRate.LikeStatus?) {
            val mode = PorterDuff.Mode.SRC_ATOP
            when (likeStatus) {
                UserRate.LikeStatus.LIKE -> {
                    binding.likeIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.thumb_up
                        ),
                        mode
                    )
                    binding.dislikeIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.md_grey_400
                        ),
                        mode
                    )
                }
                UserRate.LikeStatus.DISLIKE -> {
                    binding.likeIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.md_grey_400
                        ),
                        mode
                    )
                    binding.dislikeIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.thumb_down
                        ),
                        mode
                    )
                }
                else -> {
                    binding.likeIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.like_toggle_color
                        ),
                        mode
                    )
                    binding.dislikeIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.like_toggle_color
                        ),
                        mode
                    )
                }
            }
        }

        /**
         * Swaps an icon for its progress spinner while that vote is being sent, checking like
         * first, so a comment flagged as sending both shows only the like spinner. With neither
         * flag set, both icons and counters come back and both spinners are hidden.
         */
        private fun updateSendingState(comment: Comment) {
            binding.apply {
                if (comment.isSendingLikeThumb) {
                    dislikeIcon.show()
                    dislikeProgress.toInvisible()
                    likeProgress.show()
                    likeIcon.toInvisible()
                    likeCounter.toInvisible()
                    dislikeCounter.show()
                } else if (comment.isSendingDislikeThumb) {
                    dislikeIcon.toInvisible()
                    dislikeProgress.show()
                    likeProgress.toInvisible()
                    likeIcon.show()
                    likeCounter.show()
                    dislikeCounter.toInvisible()
                } else {
                    dislikeIcon.show()
                    dislikeProgress.toInvisible()
                    likeProgress.toInvisible()
                    likeIcon.show()
                    likeCounter.show()
                    dislikeCounter.show()
                }
            }
        }

        companion object {

            fun create(
                parent: View,
                requestManager: RequestManager
            ): CommentAdapterHolder {
                // Binds the views already present under the given view rather than inflating a new
                // layout.
                val binding = CommentItemBinding.bind(parent)
                return CommentAdapterHolder(
                    binding,
                    requestManager
                )
            }
        }
    }
}
