package animator

import androidx.recyclerview.widget.DefaultItemAnimator

/** The item animator of the profile's list: RecyclerView's default add, remove and change animations. */
class ListItemAnimator : DefaultItemAnimator()
