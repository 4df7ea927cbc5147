/*
 * Binds one font config to two rows of the same layout; setData swaps the config and redraws both
 * rows.
 */
package xyz.soltetix;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

/**
 * The font detail's preview: the font's name, then a sample line.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    private final Context context;
    private EditConfig font;

    public FontAdapter(Context context) {
        this.context = context;
    }

    public void setData(EditConfig font) {
        this.font = font;
        // Redraws everything, since the row count may change between 0 and 2.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Any row other than 0 shows the sample text, read from the string resources at bind time.
        holder.title.setText(position == 0 ? font.getTitle() : context.getString(R.string.store_sample));
    }

    @Override
    public int getItemCount() {
        // No font means no rows, so onBindViewHolder never sees a null font.
        return font == null ? 0 : 2;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.store_item_title);
        }
    }
}
