/*
 * Compares badge infos for list diffing: items match only when equal as whole values, and their
 * contents match when their texts are equal.
 */
package com.melvonex.app.features.vitrine

import androidx.recyclerview.widget.DiffUtil
import app.content.Badge2

class VitrineDiffCallback2 : DiffUtil.ItemCallback<Badge2.Info>() {
    override fun areItemsTheSame(oldItem: Badge2.Info, newItem: Badge2.Info): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Badge2.Info, newItem: Badge2.Info): Boolean {
        return oldItem.text == newItem.text
    }
}
