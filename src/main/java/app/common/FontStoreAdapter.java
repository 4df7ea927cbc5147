/*
 * Lists font names from EditConfig items for the store grid. The list given to setData is kept by
 * reference and redrawn at once; null counts as zero items. Each bind sets a click handler that
 * reports the bound item and the holder's current position to the select listener.
 */
package app.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.EditConfig;
import xyz.soltetix.OnItemClickListener;

/**
 * The font store's grid: one font name an item; a tap goes to the item select listener.
 */
public class FontStoreAdapter extends RecyclerView.Adapter<FontStoreAdapter.Holder> {
    private final Context context;
    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<EditConfig> items = new ArrayList<>();
    private OnItemClickListener itemSelectListener;

    public FontStoreAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemSelectListener(OnItemClickListener listener) {
        this.itemSelectListener = listener;
    }

    public void setData(List<EditConfig> fonts) {
        this.items = fonts;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final EditConfig item = items.get(position);
        holder.title.setText(item.getTitle());
        // The handler is replaced on every bind so it always carries the item now bound; the
        // listener field is read at click time, so setting it later still works.
        holder.itemView.setOnClickListener(v -> {
            if (itemSelectListener != null) {
                // The first argument is always null; the position is read at click time and can be
                // -1 (NO_POSITION).
                itemSelectListener.onItemClick(null, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.store_item_title);
        }
    }
}
