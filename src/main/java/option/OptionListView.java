/*
 * Fills a horizontal RecyclerView with either six colour swatches or the layouts LayoutRepository
 * returns for a photo count. setPhotoCount rebuilds the shared items list and notifies the inner
 * adapter, which reads that same list for item count, binding and clicks. Layout items are drawn
 * as grey-on-white square thumbnails, made fresh on every bind. Clicks go to the listener
 * inherited from ToolbarView.
 */
package option;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.BackgroundItem;
import xyz.soltetix.BitmapUtils;
import xyz.soltetix.CollageItem;
import xyz.soltetix.ConfigList;
import xyz.soltetix.LayoutRepository;
import xyz.soltetix.Segments;
import xyz.soltetix.ToolbarView;

/**
 * A row of collage options: the layouts for the photo count, or (tagged "background" in the
 * layout) the backgrounds. A tap tells the listener the item and its position.
 */
public class OptionListView extends ToolbarView {
    /**
     * Colour resources used as swatch backgrounds, in list order; the position a background click
     * reports is an index into this order.
     */
    private static final int[] BACKGROUNDS = {R.color.pick_bg_white, R.color.pick_bg_black,
            R.color.pick_bg_pink, R.color.pick_bg_blue, R.color.pick_bg_yellow, R.color.pick_bg_green};
    /**
     * Holds only BackgroundItem or Segments objects, depending on the tag. onBindViewHolder casts
     * by type, so anything else added here would throw there.
     */
    private final List<Object> items = new ArrayList<>();

    public OptionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new OptionAdapter());
    }

    /**
     * The tag is read on each call, so it must be set before the first call; the count matters
     * only for the layout list.
     */
    public void setPhotoCount(int count) {
        items.clear();
        if ("background".equals(getTag())) {
            for (int resId : BACKGROUNDS) {
                items.add(new BackgroundItem(resId));
            }
        } else {
            // BitmapUtils.getLayoutType turns the count into the key LayoutRepository.of looks up,
            // and every layout it returns is listed.
            items.addAll(LayoutRepository.of(getContext(), BitmapUtils.getLayoutType(count)).getLayouts());
        }
        // A full refresh, since the whole list was replaced rather than edited.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Makes a new side×side bitmap on every call. Each cell's ConfigList entries go into a
     * CollageItem with null for the other two arguments. Its outline path for that square, with 2
     * as the third argument, is filled grey, since a new Paint fills by default.
     */
    private Bitmap thumbnail(Segments layout, int side) {
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        for (Object cell : layout.getItems()) {
            CollageItem item = new CollageItem(null, ((ConfigList) cell).getEntries(), null);
            canvas.drawPath(item.outline(side, side, 2), paint);
        }
        return bitmap;
    }

    private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 64 dp in pixels: at density 2.0 each item is 128 px square, with 16 px margins (side
            // / 8) on every side.
            int side = (int) (getResources().getDisplayMetrics().density * 64);
            ImageView view = new ImageView(getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
            params.setMargins(side / 8, side / 8, side / 8, side / 8);
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            ImageView view = (ImageView) holder.itemView;
            if (item instanceof BackgroundItem) {
                // Clears any layout thumbnail left on a recycled holder, which would otherwise
                // cover the swatch background.
                view.setImageDrawable(null);
                view.setBackgroundResource(((BackgroundItem) item).getResId());
            } else {
                // The thumbnail side is the view's layout width, so the bitmap matches the item's
                // pixel size.
                view.setImageBitmap(thumbnail((Segments) item, view.getLayoutParams().width));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so a list
                    // changed since binding still reports the current item. NO_POSITION, for a
                    // holder without an adapter position, is ignored.
                    int position = holder.getAdapterPosition();
                    if (listener != null && position != NO_POSITION) {
                        listener.onItemClick(OptionListView.this, items.get(position), position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
