/*
 * Serves two screens, and whether a change listener is set decides how a row is bound. Click and
 * check listeners are attached at bind time and close over that item. The click reports the
 * holder's current position. setItems keeps the caller's list rather than a copy, so edits to that
 * list appear after a refresh.
 */
package xyz.soltetix;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The poster store's items. In the store list an item is a category (its note text); with a
 * change listener (the manage screen) an item is a poster with its photo count, a downloaded mark
 * (italic) and a selection check (bold).
 */
public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.Holder> {
    private final Context context;
    /**
     * Starts empty. setItems may replace it with null, which getItemCount counts as zero rows.
     */
    private List<EditConfig> items = new ArrayList<>();
    private OnItemClickListener itemSelectListener;
    private PosterChangeListener changeListener;

    public PosterAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemSelectListener(OnItemClickListener listener) {
        this.itemSelectListener = listener;
    }

    public void setPosterChangeListener(PosterChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Does the same as setItems.
     */
    public void setPosters(List<EditConfig> posters) {
        setItems(posters);
    }

    public void setItems(List<EditConfig> posters) {
        this.items = posters;
        notifyDataSetChanged();
    }

    public List<EditConfig> getItems() {
        return items;
    }

    public void refreshItem(int position) {
        // Rebinds only this row, so its text, mark and check are read from the item again.
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final EditConfig item = items.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (itemSelectListener != null) {
                // The view argument is null. The position is read at click time so it stays right
                // after rows move; it is NO_POSITION if the row is gone.
                itemSelectListener.onItemClick(null, item, holder.getAdapterPosition());
            }
        });
        // In the store list only the title is set, and the state and check views keep their look
        // from the layout.
        if (changeListener == null) {
            holder.title.setText(item.getNoteText());
            return;
        }
        // The title is getColor's text, two spaces, then the store_photos string filled in with
        // getTitle.
        holder.title.setText(item.getColor() + "  " + context.getString(R.string.store_photos, item.getTitle()));
        holder.state.setVisibility(item.isItalic() ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(View.VISIBLE);
        // Cleared before setChecked, so binding a reused holder does not fire the previous item's
        // listener with a change nobody made.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.isBold());
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            // The item is updated before the listener is told, so the listener reads the new
            // state.
            item.setBold(checked);
            changeListener.onPosterChanged(item);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView state;
        final CheckBox check;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.store_item_title);
            state = (TextView) view.findViewById(R.id.store_item_state);
            check = (CheckBox) view.findViewById(R.id.store_item_check);
        }
    }
}
