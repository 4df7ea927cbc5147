/*
 * Shows filter choices in one horizontally scrolling list inside a frame; the constructor inflates
 * the layout and wires the list's layout manager, adapter and spacing. The adapter receives this
 * view. Callers supply data through setFilters and a selection callback through
 * setOnFilterSelectedListener, which the static getter exposes.
 */
package filter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.photo.editor.camera.R;

import app.recycler.PagerAwareRecyclerView;

import java.util.List;

import xyz.soltetix.Analytics;
import xyz.soltetix.FilterItem;
import xyz.soltetix.FilterSelectCallback;
import app.common.SpacingItemDecoration;
import app.common.FilterAdapter;

public class FilterListView extends FrameLayout {
    private FilterAdapter adapter;
    public PagerAwareRecyclerView recyclerView;
    private FilterSelectCallback filterListener;


    public FilterListView(Context context) {
        this(context, null);
    }

    public FilterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.g8, this);
        recyclerView = (PagerAwareRecyclerView) findViewById(R.id.nb);
        initRecyclerView();

    }

    public static FilterSelectCallback getFilterListener(FilterListView view) {
        return view.filterListener;
    }


    private void initRecyclerView() {
        // Horizontal, so the filters scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        Analytics.init();
        adapter = new FilterAdapter(this, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(10));
    }


    /**
     * Clears the adapter's current selection; the null check only matters before initRecyclerView
     * has run.
     */
    public void resetSelection() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }


    /**
     * Replaces the adapter's data and then notifies a full change, so every visible item rebinds.
     */
    public void setFilters(List<FilterItem> filters) {
        adapter.setData(filters);
        adapter.notifyDataSetChanged();
    }


    /**
     * Stores the callback as given, so passing null clears it; getFilterListener reads it back.
     */
    public void setOnFilterSelectedListener(FilterSelectCallback listener) {
        filterListener = listener;
    }

}
