/*
 * Backs the camera's filter strip with its own copy of FilterItem rows, each thumbnail drawn
 * through its row's color-matrix filter. A tap goes from Holder to select, which marks exactly one
 * row selected, redraws, then reports that row to the listener FilterListView holds at that
 * moment. clearSelection moves the mark back to the first row without reporting anything.
 */
package app.common;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;

import filter.FilterListView;
import xyz.soltetix.FilterFactory;
import xyz.soltetix.FilterItem;
import xyz.soltetix.FilterSelectCallback;

/**
 * Filter strip cells: the thumbnail drawn through the cell's own filter, and its name. A tap
 * selects the cell and tells the strip's listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    private final FilterListView listView;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; the caller's list is never kept.
     */
    private final List<FilterItem> items = new ArrayList<FilterItem>();

    public FilterAdapter(FilterListView listView, Context context) {
        this.listView = listView;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Copies data in, so later changes to the caller's list do not show; null leaves the strip
     * empty. It does not notify the RecyclerView itself.
     */
    public void setData(List<FilterItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    /** Selects the first ("None") item again. */
    public void clearSelection() {
        // With three rows the flags become true, false, false; on an empty list only the notify
        // happens.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == 0;
        }
        notifyDataSetChanged();
    }

    void select(int position) {
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) for a holder whose position is
        // not known at tap time, so such taps are dropped here.
        if (position < 0 || position >= items.size()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        notifyDataSetChanged();
        // The listener is looked up at tap time, so one set after the adapter was built is still
        // used; with none, the row is still marked selected.
        FilterSelectCallback callback = FilterListView.getFilterListener(listView);
        if (callback != null) {
            callback.onFilterSelected(items.get(position));
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(this, inflater.inflate(R.layout.camera_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        // A new ColorMatrixColorFilter is built on every bind from the row's filterType.
        holder.icon.setColorFilter(new ColorMatrixColorFilter(FilterFactory.createFilter(item.filterType)));
        holder.name.setText(item.path);
        // The selected flag drives the cell's selected view state, so a recycled cell never keeps
        // another row's highlight.
        holder.itemView.setSelected(item.selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final FilterAdapter adapter;
        final ImageView icon;
        final TextView name;

        /**
         * Keeps the adapter so a click can reach select.
         */
        Holder(FilterAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            icon = (ImageView) view.findViewById(R.id.camera_filter_icon);
            name = (TextView) view.findViewById(R.id.camera_filter_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.select(getAdapterPosition());
        }
    }
}
