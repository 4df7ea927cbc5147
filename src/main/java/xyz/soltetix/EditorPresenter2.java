/*
 * Builds the sticker toolbar's tabs and hands them to an attached EditorCallback. load signals
 * onLoadStart at once, then FilterUtils.execute supplies the saved tabs or defaultTabs. The
 * callback field is read again when the tabs arrive, so calling detach before that drops both
 * onStickersLoaded and onLoadEnd.
 */
package xyz.soltetix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

// Loads the sticker toolbar: the tab list the settings list screen saved (FilterUtils.saveList),
// or the built-in groups and the settings tab. Delivered on a later main-loop turn, so the views
// exist by then.
public class EditorPresenter2 {
    /**
     * Each row is one tab: element 0 is its title, and every later element becomes one sticker
     * label.
     */
    static final String[][] GROUPS = {{"Shapes", "\u2605", "\u2665", "\u25CF", "\u25B2"},
            {"Signs", "\u2600", "\u2602", "\u266B", "\u2714"}};
    private EditorCallback callback;

    public void attach(EditorCallback callback) {
        this.callback = callback;
    }

    public void detach() {
        callback = null;
    }

    public void load() {
        if (callback != null) {
            callback.onLoadStart();
        }
        FilterUtils.execute(new ItemDataCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataLoaded(List<Device2> items) {
                if (callback != null) {
                    callback.onStickersLoaded((List<Device2>) (List<?>) items);
                    callback.onLoadEnd();
                }
            }
        });
    }

    public static List<Device2> defaultTabs() {
        List<Device2> tabs = new ArrayList<>();
        for (String[] group : GROUPS) {
            Device2 tab = new Device2();
            tab.setTitle(group[0]);
            Vector<Reading> stickers = new Vector<>();
            for (String label : Arrays.asList(group).subList(1, group.length)) {
                Reading sticker = new Reading();
                sticker.setLabel(label);
                stickers.add(sticker);
            }
            tab.setItems(stickers);
            // TabType.values().length equals no TabType ordinal, so a sticker group never matches
            // the settings, store or search checks in the tab click listener.
            tab.setMode(TabType.values().length);
            tabs.add(tab);
        }
        Device2 settings = new Device2();
        // The settings tab always comes last and carries no items.
        settings.setTitle(TabType.SETTINGS.name());
        settings.setMode(TabType.SETTINGS.ordinal());
        tabs.add(settings);
        return tabs;
    }
}
