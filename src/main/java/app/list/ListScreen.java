/*
 * Builds the tab rows from FilterUtils.loadList, falling back to EditorPresenter2.defaultTabs when
 * nothing is saved, each with delete and move-to-top buttons. A button calls applyAction through
 * ListActionClickListener with its row's position; the rebuilt list goes to ListUpdateCallback and
 * the result becomes RESULT_OK so the caller knows to reload. The back button only finishes.
 */
package app.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.Device2;
import xyz.soltetix.DeviceListCallback;
import xyz.soltetix.EditorPresenter2;
import xyz.soltetix.FilterUtils;
import xyz.soltetix.ListAction;
import xyz.soltetix.ListActionClickListener;
import xyz.soltetix.ListUpdateCallback;

/**
 * Manages the editor's sticker toolbar (the saved tabs, else the built-in ones): delete a row or
 * move it to the top. The order is saved and the editor reloads it when this screen returns.
 */
public class ListScreen extends Activity {
    private ArrayAdapter<Device2> adapter;
    /**
     * Created in onCreate; applyAction needs it set.
     */
    private DeviceListCallback listCallback;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ListScreen.class), requestCode);
    }

    public static ArrayAdapter<Device2> getAdapter(ListScreen screen) {
        return screen.adapter;
    }

    /**
     * Applies the action to the row at position and hands the new list on.
     */
    public static void applyAction(ListScreen screen, ListAction action, int position) {
        // Works on a copy of the adapter rows; the adapter itself is not changed here.
        List<Device2> items = new ArrayList<>();
        for (int i = 0; i < screen.adapter.getCount(); i++) {
            items.add(screen.adapter.getItem(i));
        }
        // position must be below the row count, else ArrayList.remove throws
        // IndexOutOfBoundsException.
        Device2 item = items.remove(position);
        // DELETE leaves the row removed; MOVETOP puts it first. On A, B, C: MOVETOP at 2 gives C,
        // A, B; DELETE at 1 gives A, C.
        if (action == ListAction.MOVETOP) {
            items.add(0, item);
        }
        screen.listCallback.onListChanged(items);
        // Set on every change, so leaving by back still reports RESULT_OK.
        screen.setResult(RESULT_OK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        List<Device2> items = FilterUtils.loadList(this);
        if (items.isEmpty()) {
            // An empty saved list means the built-in tabs are shown.
            items = EditorPresenter2.defaultTabs();
        }
        adapter = new RowAdapter(this, items);
        ((ListView) findViewById(R.id.list_screen_list)).setAdapter(adapter);
        listCallback = new ListUpdateCallback(this);
        findViewById(R.id.list_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    static class RowAdapter extends ArrayAdapter<Device2> {
        private final ListScreen screen;

        RowAdapter(ListScreen screen, List<Device2> items) {
            // The title TextView id lets ArrayAdapter fill the row; getView then overwrites that
            // text.
            super(screen, R.layout.list_row, R.id.list_row_title, items);
            this.screen = screen;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            Device2 item = getItem(position);
            ((TextView) row.findViewById(R.id.list_row_title)).setText(item.getTitle() != null ? item.getTitle() : item.getName());
            // Listeners are replaced on each getView, so a recycled row carries its current
            // position.
            row.findViewById(R.id.list_row_delete).setOnClickListener(new ListActionClickListener(screen, ListAction.DELETE, position));
            row.findViewById(R.id.list_row_top).setOnClickListener(new ListActionClickListener(screen, ListAction.MOVETOP, position));
            return row;
        }
    }
}
