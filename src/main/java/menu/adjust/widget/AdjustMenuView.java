/*
 * Builds a horizontal RecyclerView menu with one entry per label and icon, backed by
 * AdjustMenuAdapter. Every constructor calls setupViews, so the adapter exists before
 * setAdjustIconClickListener can forward a listener to it.
 */
package menu.adjust.widget;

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

import xyz.soltetix.AdjustMenuAdapter;
import xyz.soltetix.OnAdjustIconClickListener;
import xyz.soltetix.StringConstants3;

public class AdjustMenuView extends FrameLayout {

    private RecyclerView recyclerView;
    private AdjustMenuAdapter adapter;

    /**
     * Paired by index with icons; icons must have at least as many entries as labels.
     */
    private String[] labels = new String[]{StringConstants3.adjustLabelFirst, StringConstants3.adjustLabelSecond,
            StringConstants3.adjustLabelThird, StringConstants3.adjustLabelFourth};
    private Integer[] icons = new Integer[]{
            R.drawable.jh, R.drawable.ji, R.drawable.jf,
            R.drawable.jg};
    private ArrayList<Map<String, Object>> data;


    public AdjustMenuView(Context context) {
        super(context);
        setupViews();
    }

    public AdjustMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public AdjustMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    // One label/icon entry per menu item
    public ArrayList<Map<String, Object>> getData() {
        // Builds a new list on each call, so changing the result does not change the list the
        // adapter already holds.
        ArrayList<Map<String, Object>> items = new ArrayList();
        for (int i = 0; i < labels.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringConstants3.keyItemLabel, labels[i]);
            // Example: index 2 pairs adjustLabelThird with the third drawable.
            map.put(StringConstants3.keyItemIcon, icons[i]);
            items.add(map);
        }
        return items;
    }

    public void setupViews() {
        // Attaches the inflated layout to this view, so findViewById below searches it.
        LayoutInflater.from(getContext()).inflate(R.layout.g4, this, true);
        recyclerView = findViewById(R.id.xz);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Items scroll side by side instead of in a vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        data = getData();
        adapter = new AdjustMenuAdapter(getContext(), data);
        // Adds spacing between items, using the value 10 as passed to SpacingItemDecoration.
        recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        recyclerView.setAdapter(adapter);
    }

    public void setAdjustIconClickListener(OnAdjustIconClickListener listener) {
        // Depends on setupViews having created the adapter, which each constructor does.
        adapter.setOnAdjustIconClickListener(listener);
    }
}
