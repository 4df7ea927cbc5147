/*
 * Builds a horizontal strip of five graffiti tools inside a FrameLayout. Every constructor calls
 * initView, which inflates the layout and fills a RecyclerView from getData. Each item is a map
 * holding a title, an icon resource id and a clickable flag. The first two items are always
 * clickable, and the last three start disabled until setIconsClickable updates those same maps in
 * place and notifies the adapter.
 */
package app.graffiti.menu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bcweneri.molop.camrot.R;

import app.common.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import xyz.soltetix.Analytics;
import xyz.soltetix.GraffitiAdapter;
import xyz.soltetix.EditActionCallback;
import xyz.soltetix.StatsLogger;

// Horizontal row of graffiti tool icons.
public class GraffitiMenu extends FrameLayout {
    private RecyclerView recyclerView;
    private ArrayList<Map<String, Object>> graffitiItems;
    private ArrayList<Map<String, Object>> adapterItems;
    private GraffitiAdapter adapter;
    /**
     * Field initializers run after super() and before the constructor body, so getResources is
     * usable here; both arrays must have the same length because getData indexes them together.
     */
    private String[] iconTitles = new String[] {getResources().getString(R.string.fk), getResources().getString(R.string.fi), getResources().getString(R.string.fh), getResources().getString(R.string.fl), getResources().getString(R.string.fj)};
    private Integer[] iconResIds = new Integer[] {Integer.valueOf(R.drawable.l6), Integer.valueOf(R.drawable.nh), Integer.valueOf(R.drawable.o1), Integer.valueOf(R.drawable.rn), Integer.valueOf(R.drawable.lj)};

    public GraffitiMenu(Context context) {
        super(context);
        initView();
    }

    public GraffitiMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GraffitiMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // Build icon items and click states.
    public ArrayList<Map<String, Object>> getData() {
        // Each call builds a new list and stores it in graffitiItems, so setIconsClickable edits
        // the adapter's list only until getData is called again.
        graffitiItems = new ArrayList();

        for (int i = 0; i < iconTitles.length; i++) {
            Map<String, Object> item = new HashMap();
            item.put("iconTitle", iconTitles[i]);
            item.put("icons", iconResIds[i]);

            // Items 0 and 1 are always clickable, while items 2 to 4 start disabled.
            if (i < 2) item.put("clickable", Boolean.valueOf(true));
            else item.put("clickable", Boolean.valueOf(false));

            graffitiItems.add(item);
        }

        return graffitiItems;
    }

    // Initialize RecyclerView with icon data.
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.g9, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.xz);
        StatsLogger.logScreen();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // adapterItems and graffitiItems are the same list object, so edits to the maps show up in
        // the adapter.
        adapterItems = getData();
        adapter = new GraffitiAdapter(getContext(), adapterItems);
        // Adds spacing of 5 between the tool items.
        recyclerView.addItemDecoration(new SpacingItemDecoration(5));
        recyclerView.setAdapter(adapter);
        Analytics.track("");
    }

    // Updates the clickable state of the last three icons.
    public void setIconsClickable(boolean redo, boolean undo, boolean clear) {
        // Indices 2, 3 and 4 map to redo, undo and clear in that order, so this requires at
        // least five items.
        for (int i = 2; i < 5; i++) {
            // Edits the maps the adapter already holds, and notifyDataSetChanged redraws them all.
            Map<String, Object> map = graffitiItems.get(i);
            if (i == 2) map.put("clickable", Boolean.valueOf(redo));
            else if (i == 3) map.put("clickable", Boolean.valueOf(undo));
            else map.put("clickable", Boolean.valueOf(clear));
        }

        adapter.notifyDataSetChanged();
    }

    // Wire click callback to adapter.
    public void setOnGraffitiIconClickListener(EditActionCallback listener) {
        // initView creates the adapter in every constructor, so it is set once construction has
        // finished.
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }
}
