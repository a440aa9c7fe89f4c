/*
 * RecyclerView adapter base whose list operations all forward to ItemsAdapter.DefaultImpls,
 * passing this adapter as the target, so item storage and change notification follow those shared
 * default implementations. Subclasses stay abstract-free of list logic and only supply view holder
 * creation and binding for BaseViewHolder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.BaseViewHolder;

public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder>
        implements ItemsAdapter {

    /**
     * Constant with value zero; nothing in this class reads it.
     */
    public static final int $stable = 0;


    public void add(Object object) {
        ItemsAdapter.DefaultImpls.add(this, object);
    }

    @Override
    public void addAll(@NonNull List<Object> items) {
        ItemsAdapter.DefaultImpls.addAll(this, items);
    }

    public void addAllSilent(@NonNull List<Object> items) {
        ItemsAdapter.DefaultImpls.addAllSilent(this, items);
    }

    public void addToPosition(Object item, int position) {
        ItemsAdapter.DefaultImpls.addToPosition(this, item, position);
    }

    public void clear() {
        ItemsAdapter.DefaultImpls.clear(this);
    }

    public void removePosition(int position) {
        ItemsAdapter.DefaultImpls.removePosition(this, position);
    }


    public void update(Object member, int position) {
        ItemsAdapter.DefaultImpls.update(this, member, position);
    }


    public void update(Object member, int position, @Nullable Object payload) {
        ItemsAdapter.DefaultImpls.update(this, member, position, payload);
    }

    /**
     * Intentionally empty hook; subclasses override it to resize an item's views for the given
     * screen width.
     */
    public void updateItemViewParams(int position, int screenWidth) {
        //do nothing
    }
}
