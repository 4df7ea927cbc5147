/*
 * Binds a list of maps, one per tool, to rows of icon and title. Rows whose clickable flag is
 * false are dimmed, and taps are sent by position to an EditActionCallback. The maps are read live
 * on every bind and click, so a flag changed in a map affects clicks at once and the row's look at
 * the next bind.
 */
package xyz.soltetix;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The paint tool row: icon and title of each item. Items 0 and 1 (cancel, confirm) are always
 * clickable; 2, 3 and 4 (redo, undo, clear) follow their "clickable" flag. A tap on a clickable
 * item goes to the matching callback method.
 */
public class GraffitiAdapter extends RecyclerView.Adapter<GraffitiAdapter.Holder> {

    private final LayoutInflater inflater;
    /**
     * Each map must hold "icons" as an Integer, "iconTitle" as a String and "clickable" as a
     * Boolean; a missing icon or flag fails on unboxing.
     */
    private final ArrayList<Map<String, Object>> items;
    private EditActionCallback clickListener;

    public GraffitiAdapter(Context context, ArrayList<Map<String, Object>> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setClickListener(EditActionCallback listener) {
        clickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.graffiti_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Map<String, Object> item = items.get(position);
        holder.icon.setImageResource((Integer) item.get("icons"));
        holder.title.setText((String) item.get("iconTitle"));
        boolean clickable = (Boolean) item.get("clickable");
        holder.itemView.setEnabled(clickable);
        // Disabled rows are drawn at 40% opacity so they read as unavailable.
        holder.itemView.setAlpha(clickable ? 1f : 0.4f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.graffiti_item_icon);
            title = (TextView) itemView.findViewById(R.id.graffiti_item_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This is NO_POSITION (-1) while the row is being removed or laid out, which is why
            // the position is checked.
            int position = getAdapterPosition();
            // The flag is checked again here, from the map itself, so a change made since the last
            // bind still blocks the tap.
            if (clickListener == null || position < 0 || !(Boolean) items.get(position).get("clickable")) {
                return;
            }
            switch (position) {
                case 0:
                    clickListener.onCancel();
                    break;
                case 1:
                    clickListener.onConfirm();
                    break;
                case 2:
                    clickListener.onRedo();
                    break;
                case 3:
                    clickListener.onUndo();
                    break;
                // Position 4, and any row past it, means clear all.
                default:
                    clickListener.onClearAll();
                    break;
            }
        }
    }
}
