/*
 * Binds a LinearLayout root holding a gallery RecyclerView and a HeaderView. bind() looks up the
 * recycler, then the header, and casts the root only when both are present. Any miss ends in a
 * NullPointerException that names the ID that was not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.app.R;
import com.melvonex.app.widget.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView galleryRecycler;

    @NonNull
    public final HeaderView moreGalleries;

    private ItemHomeGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView galleryRecycler,
            @NonNull HeaderView moreGalleries) {
        this.rootView = rootView;
        this.galleryRecycler = galleryRecycler;
        this.moreGalleries = moreGalleries;
    }

    /**
     * Returns the same object as getRoot().
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeGalleryBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup, so on leaving this block it names the missing view.
        // If the recycler is absent, the header lookup never runs and the message names
        // item_home_gallery_inner_rv.
        missingId:
        {
            id = R.id.item_home_gallery_inner_rv;
            RecyclerView galleryRecycler = ViewBindings.findChildViewById(view, id);
            if (galleryRecycler != null) {
                id = R.id.item_home_more_galleries_container;
                HeaderView moreGalleries = ViewBindings.findChildViewById(view, id);
                if (moreGalleries != null) {
                    // The cast happens after both lookups, so a root that is not a LinearLayout
                    // throws ClassCastException only when both children exist.
                    return new ItemHomeGalleryBinding((LinearLayout) view, galleryRecycler,
                            moreGalleries);
                }
            }
        }
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
