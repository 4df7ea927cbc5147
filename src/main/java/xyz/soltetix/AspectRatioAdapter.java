/*
 * Takes its item count from RatioStore's shared list, so a change there needs notifyDataSetChanged
 * here. Binding passes only the position to ItemViewHolder.bindItem. Clicks go through an
 * AdapterClickListener built with this adapter and the holder.
 */
package xyz.soltetix;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.photo.editor.camrot.R;

import editor.CropActivity;
import ratio.RatioStore;

/** The ratio popup's grid: icon and name of each ratio, a badge on the selected one. */
public class AspectRatioAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Package-private and null until setItemSelectListener is called.
     */
    PositionCallback itemSelectListener;

    public AspectRatioAdapter(Context context, CropActivity activity) {
        inflater = LayoutInflater.from(context);
    }

    public void setItemSelectListener(AspectRatioSelectListener listener) {
        itemSelectListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(inflater.inflate(R.layout.crop_ratio_item, parent, false));
        holder.itemView.setOnClickListener(new AdapterClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindItem(position);
    }

    @Override
    public int getItemCount() {
        return RatioStore.getRatioItems().size();
    }
}
