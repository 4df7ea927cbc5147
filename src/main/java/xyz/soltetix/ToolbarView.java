/*
 * Shows labels as a vertical RecyclerView list and turns a row tap into a listener call. The call
 * carries the object from items at the same position. Labels set the row count and text while
 * items only supplies the object, so both must line up index by index.
 */
package xyz.soltetix;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** A list of items whose taps go to an OnItemClickListener. */
public class ToolbarView extends RecyclerView {
    /**
     * Held as a raw list so any element type fits; the listener receives elements unchecked.
     */
    private List<?> items;
    protected OnItemClickListener listener;

    public ToolbarView(Context context) {
        super(context);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the items in a column, each by its label. */
    public void setItems(List<?> items, final String[] labels) {
        this.items = items;
        // Each call installs a fresh layout manager and adapter, replacing the earlier rows.
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The root of the platform's simple_list_item_1 layout is a TextView, which the
                // cast in onBindViewHolder relies on.
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
            }

            @Override
            public void onBindViewHolder(final BaseViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(labels[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than captured at bind. The
                        // listener field is also read at tap time, so a listener set after
                        // setItems still receives taps.
                        int at = holder.getAdapterPosition();
                        listener.onItemClick(ToolbarView.this, ToolbarView.this.items.get(at), at);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return labels.length;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
