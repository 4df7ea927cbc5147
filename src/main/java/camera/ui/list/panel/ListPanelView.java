/*
 * A horizontal RecyclerView of text tabs, one for each Device2, with at most one tab highlighted.
 * setData copies the items and refreshes the list. refreshItems scrolls to startFrom when it is a
 * valid index, and to the first tab otherwise. A tap marks its tab selected, rebinds all tabs so
 * only that one is highlighted, and reports the item and its position to the listener. refresh and
 * dismiss clear the selection. release drops the listener.
 */
package camera.ui.list.panel;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.Device2;
import xyz.soltetix.OnItemClickListener;
import xyz.soltetix.ToolbarView;

// The sticker toolbar: one tab a Device2 (a sticker group, the store, search or settings).
public class ListPanelView extends FrameLayout {
    public ToolbarView recyclerView;
    private final TabAdapter adapter = new TabAdapter();
    /**
     * Owned by this view: setData copies the caller's list, so later changes to that list are not
     * shown.
     */
    private List<Device2> items = new ArrayList<>();
    private OnItemClickListener<Device2> listener;
    /**
     * -1 means no tab is highlighted.
     */
    private int selected = -1;
    private int startFrom = -1;

    public ListPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new ToolbarView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    public void setData(List<? extends Device2> items) {
        // The copy is made before refreshItems rebinds, so the adapter always reads this view's
        // own list.
        this.items = new ArrayList<Device2>(items);
        refreshItems();
    }

    // The tab shown first; -1 for the first.
    public void setStartFrom(int startFrom) {
        this.startFrom = startFrom;
    }

    public void setOnItemClickListener(OnItemClickListener<Device2> listener) {
        this.listener = listener;
    }

    public void clearSelection() {
        selected = -1;
        // Rebinding all tabs is what turns the highlighted tab back to white.
        adapter.notifyDataSetChanged();
    }

    public void refreshItems() {
        adapter.notifyDataSetChanged();
        // An out-of-range start falls back to the first tab: with 5 items, startFrom 7 scrolls to
        // 0, as does -1.
        recyclerView.scrollToPosition(startFrom >= 0 && startFrom < items.size() ? startFrom : 0);
    }

    // Shows the tabs from the first again, none selected.
    public void refresh() {
        // startFrom is reset before refreshItems, so the scroll goes to the first tab.
        startFrom = -1;
        clearSelection();
        refreshItems();
    }

    // Closes the panel, as when the camera screen goes away.
    public void dismiss() {
        setVisibility(GONE);
        // The selection is cleared as well, so the panel shows no highlighted tab when it is shown
        // again.
        clearSelection();
    }

    public void release() {
        // After this, taps still move the highlight but no longer reach any listener.
        listener = null;
    }

    class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            tab.setPadding(24, 24, 24, 24);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(tab) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final Device2 item = items.get(position);
            TextView tab = (TextView) holder.itemView;
            // A tab with no title shows the item's name.
            tab.setText(item.getTitle() != null ? item.getTitle() : item.getName());
            tab.setTextColor(position == selected ? Color.YELLOW : Color.WHITE);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = position;
                    // Every tab is rebound so the previously selected one loses its yellow.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemClick(recyclerView, item, position);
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
