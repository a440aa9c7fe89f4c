/*
 * Compares old and new snapshots of profile list items for DiffUtil. Item identity uses equals on
 * the whole item. The content check depends on the old item's ProfileItem subtype and casts the
 * new item to that same subtype.
 */
package com.melvonex.app.features.profile.edit

import androidx.recyclerview.widget.DiffUtil
import com.melvonex.app.features.profile.ProfileItem

class ProfileDiffUtil(
    private val oldData: List<ProfileItem>, private val newData: List<ProfileItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs that this method reports as the same.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newData[newItemPosition]
        val oldItem = oldData[oldItemPosition]
        // The when has no else branch and covers all three subtypes. Each branch assumes the new
        // item has the old item's subtype; otherwise the cast throws ClassCastException.
        return when (oldItem) {
            is ProfileItem.Action -> oldItem.action === (newItem as ProfileItem.Action).action
            is ProfileItem.Profile -> {
                newItem as ProfileItem.Profile
                // Profile contents match when pic, descr and btn all match. If profile_state_info
                // is null on one side only, the pair still counts as equal when the other side's
                // three fields are all null.
                oldItem.profile_state_info?.pic == newItem.profile_state_info?.pic &&
                        oldItem.profile_state_info?.descr == newItem.profile_state_info?.descr &&
                        oldItem.profile_state_info?.btn == (newItem.profile_state_info?.btn)
            }

            is ProfileItem.ProfileMenuItem -> oldItem.title == (newItem as ProfileItem.ProfileMenuItem).title
        }
    }
}
