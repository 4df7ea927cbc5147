/*
 * onCreate hands the fragment to CollageFragmentBuilder.injectArguments, and onCreateView builds
 * the layout in code. onResume reloads the poster list, and that reload picks a poster through
 * PosterSelectListener just as a tap does. The poster area's listener is an ImagePickListener.
 * onActivityResult writes the returned photo into slot reselectIndex. selectedPosition is shared
 * with the adapter as an index into its items, and 0 means the store entry.
 */
package xyz.soltetix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;

import sticker.layout.grid.widget.StickerLayout;

/**
 * The poster collage: a row of the downloaded posters (the first entry opens the poster store)
 * and the chosen poster with the photos laid into its slots. A slot's button picks another photo.
 */
public class PosterCollageFragment extends Fragment {
    ArrayList<String> selectPhotos;
    /**
     * Index into the adapter's items. reload reads it to keep the same poster and then resets it
     * to 0.
     */
    int selectedPosition;
    /**
     * The slot that onActivityResult writes the returned photo to; it must be set before the
     * picker starts.
     */
    int reselectIndex;
    PosterListAdapter posterAdapter;
    public StickerLayout posterContainer;

    /** The poster's size on screen: the screen's width, and the height of the poster art's shape. */
    static Point fitSize(PosterCollageFragment fragment, PosterTemplate template) {
        int width = fragment.getResources().getDisplayMetrics().widthPixels;
        // Loaded anew on every call.
        Bitmap frame = template.loadFrame();
        // Keeps the frame's shape: a 1000 by 1500 frame on a 1080-pixel-wide screen gives 1080 *
        // 1500 / 1000 = 1620. Multiplying before dividing keeps the integer result exact to the
        // pixel. With no frame the poster is square.
        int height = frame == null ? width : width * frame.getHeight() / frame.getWidth();
        return new Point(width, height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so whatever it sets on the fragment is in place for
        // onCreateView and onResume.
        CollageFragmentBuilder.injectArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout holder = new FrameLayout(getContext());
        holder.setBackgroundColor(Color.DKGRAY);
        // Height 0 with weight 1 gives this area all the height the poster list below leaves.
        root.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        posterContainer = new StickerLayout(getContext());
        posterContainer.setListener(new ImagePickListener(this));
        // Wrap-content and centred, so the poster sits in the middle of the grey area at its own
        // size.
        holder.addView(posterContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ToolbarView list = new ToolbarView(getContext(), null);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        posterAdapter = new PosterListAdapter(list);
        list.setAdapter(posterAdapter);
        // 96 dp converted by density; at density 2 the list is 192 pixels tall.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (96 * getResources().getDisplayMetrics().density)));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // posters downloaded from the store meanwhile join the list
        posterAdapter.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, leaves the slot unchanged. Every request
        // code is handled the same way.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // getStringExtra gives null when the extra is absent, and that null is passed on.
            posterContainer.setPhoto(reselectIndex, data.getStringExtra(StringConstants3.EXTRA_IMAGE_PATH));
        }
    }

    /** Position 0 is the store entry; the posters follow. The list is read again when posters were added or removed. */
    class PosterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ToolbarView list;
        /**
         * Index 0 is always the store entry, a PosterItem with a null template; the posters follow
         * in loadAll order.
         */
        private final List<PosterItem> items = new ArrayList<>();
        private final PosterSelectListener listener = new PosterSelectListener(PosterCollageFragment.this);

        PosterListAdapter(ToolbarView list) {
            this.list = list;
        }

        PosterItem getItem(int position) {
            // Returns null for out-of-range positions, including -1, instead of throwing.
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        void reload() {
            List<PosterTemplate> templates = PosterTemplate.loadAll();
            // Returns early when the poster count is unchanged: 3 templates against 4 items (store
            // plus 3) keep the list and its selection. On the first resume the list is empty, so
            // it is always built.
            if (!items.isEmpty() && templates.size() == items.size() - 1) {
                return;
            }
            // Keeps the current poster by its id. Before any choice it falls back to the
            // activity's EXTRA_INDEX, or -1 when that is absent. It must run before items.clear,
            // which would lose the current item.
            int selectedId = selectedPosition > 0 ? items.get(selectedPosition).getTemplate().id
                    : getActivity().getIntent().getIntExtra(StringConstants3.EXTRA_INDEX, -1);
            items.clear();
            items.add(new PosterItem(null));
            for (PosterTemplate template : templates) {
                items.add(new PosterItem(template));
            }
            int position = 0;
            for (int i = 1; i < items.size(); i++) {
                // Starts at the first poster and moves to any poster whose id matches. With ids 5,
                // 7, 9 and selectedId 7 it ends at position 2. With no match the first poster
                // stays chosen.
                if (items.get(i).getTemplate().id == selectedId || position == 0) {
                    position = i;
                }
            }
            // Reset before the list is redrawn. With no posters it stays 0 and no poster is
            // chosen.
            selectedPosition = 0;
            notifyDataSetChanged();
            if (position > 0) {
                // Goes through the same listener as a tap, so a reload chooses the poster just as
                // a user tap would.
                listener.onItemClick(list, items.get(position), position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Cells are 80 dp square: 160 pixels at density 2, with a margin of a tenth of the
            // side, 16 pixels, on every edge.
            int side = (int) (80 * getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
            params.setMargins(side / 10, side / 10, side / 10, side / 10);
            cell.setLayoutParams(params);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            // Cells are reused, so old children are removed before the cell is filled again.
            cell.removeAllViews();
            PosterItem item = items.get(position);
            if (item.getTemplate() == null) {
                TextView store = new TextView(cell.getContext());
                store.setGravity(Gravity.CENTER);
                store.setText(R.string.poster_store_entry);
                store.setBackgroundColor(Color.LTGRAY);
                cell.addView(store);
            } else {
                ImageView art = new ImageView(cell.getContext());
                art.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The frame is loaded on the main thread during every bind.
                art.setImageBitmap(item.getTemplate().loadFrame());
                art.setBackgroundColor(Color.WHITE);
                cell.addView(art);
            }
            // Set on every bind, so a reused cell never keeps another item's check mark.
            cell.setForeground(item.isChecked() ? getResources().getDrawable(R.drawable.poster_checked) : null);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time because the bound position goes stale when rows change;
                    // NO_POSITION means the row is gone.
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) {
                        listener.onItemClick(list, items.get(at), at);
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
