/*
 * Shows a list of badge infos whose changes ListAdapter works out with VitrineDiffCallback2. Each
 * row is a MovieBadgeViewHolder created from the parent and bound to the item at its position.
 */
package app.movies.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.content.Badge2
import app.vitrine.viewholders.MovieBadgeViewHolder
import com.melvonex.app.features.vitrine.VitrineDiffCallback2

class VitrineItemAdapter :
    ListAdapter<Badge2.Info, MovieBadgeViewHolder>(VitrineDiffCallback2()) {

    override fun onBindViewHolder(holder: MovieBadgeViewHolder, adapterPosition: Int) {
        holder.bind(getItem(adapterPosition))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieBadgeViewHolder {
        return MovieBadgeViewHolder.create(parent)
    }

}
