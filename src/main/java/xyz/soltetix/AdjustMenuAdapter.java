/*
 * Binds each map in items to an inflated row: the icon resource id under keyItemIcon and the label
 * under keyItemLabel. Both are cast, so a missing or mistyped value fails at bind time. Each
 * Holder is its own row's click listener and maps the row's position to a listener method by fixed
 * index 0 to 3. The list passed in must keep that order; taps beyond index 3, or with no listener
 * set, do nothing.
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
 * The adjust menu's items (label and icon), in the order of their labels: crop, rotate,
 * brightness, contrast. A tap goes to the matching listener method.
 */
public class AdjustMenuAdapter extends RecyclerView.Adapter<AdjustMenuAdapter.Holder> {

    private final LayoutInflater inflater;
    private final ArrayList<Map<String, Object>> items;
    private OnAdjustIconClickListener listener;

    public AdjustMenuAdapter(Context context, ArrayList<Map<String, Object>> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setOnAdjustIconClickListener(OnAdjustIconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.adjust_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Map<String, Object> item = items.get(position);
        // A missing icon entry unboxes null and throws.
        holder.icon.setImageResource((Integer) item.get(StringConstants3.keyItemIcon));
        holder.label.setText((String) item.get(StringConstants3.keyItemLabel));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView label;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.adjust_item_icon);
            label = (TextView) itemView.findViewById(R.id.adjust_item_label);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener may be set after rows exist; it is read at tap time.
            if (listener == null) {
                return;
            }
            // During adapter updates getAdapterPosition returns NO_POSITION (-1), which falls to
            // default, so the tap is ignored.
            switch (getAdapterPosition()) {
                case 0:
                    listener.onCrop();
                    break;
                case 1:
                    listener.onRotate();
                    break;
                case 2:
                    listener.onBrightness();
                    break;
                case 3:
                    listener.onContrast();
                    break;
                default:
                    break;
            }
        }
    }
}
