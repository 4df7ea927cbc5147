/*
 * Builds the filter strip's items and stores the sticker tab list as a JSON array under one
 * settings key. execute reads that list on the main thread and falls back to
 * EditorPresenter2.defaultTabs, so saveList and loadList form the round trip behind the toolbar.
 */
package xyz.soltetix;

import android.os.Handler;
import android.os.Looper;

import app.camera.main.CameraApplication;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import xyz.common.JsonUtil;

/**
 * Lists the filters for the filter strips, and keeps the sticker list.
 */
public class FilterUtils {
    public static final String KEY_STICKER_LIST = "sticker_list";

    /** One item per FilterType, "None" first and selected; all use the "None" thumbnail. */
    public static List<FilterItem> loadFilters(Context context) {
        List<FilterItem> items = new ArrayList<FilterItem>();
        for (FilterType type : FilterType.values()) {
            // The context argument is not read; every item gets the same drawable, and only NULL
            // starts selected.
            items.add(new FilterItem(type, com.bcweneri.molop.camrot.R.drawable.lz, type.title, type == FilterType.NULL));
        }
        return items;
    }

    /** Numbers list items by their place, the first one first. */
    public static void assignPriorities(Context context, List<Device2> items, int first) {
        for (int i = 0; i < items.size(); i++) {
            // With first = 1 and three items, the priorities become 1, 2 and 3.
            items.get(i).setPriority(first + i);
        }
    }

    /**
     * Hands the list panel its items on a later main-loop turn: the saved sticker list, or the
     * built-in groups when none was saved.
     */
    public static void execute(final ItemDataCallback callback) {
        // Posted even when already on the main thread, so the callback always runs on a later
        // turn.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Device2> tabs = loadList(CameraApplication.getInstance());
                // A null list and an empty list both mean nothing was saved.
                if (tabs == null || tabs.isEmpty()) {
                    tabs = EditorPresenter2.defaultTabs();
                }
                callback.onDataLoaded(tabs);
            }
        });
    }

    /**
     * Saves the sticker list in its order; loadList reads it back.
     */
    public static void saveList(Context context, List<Device2> list) {
        SettingsStore.get(context).edit().putString(KEY_STICKER_LIST, JsonUtil.toJsonArray(list)).apply();
    }

    /**
     * The saved sticker list, empty when none was saved.
     */
    public static List<Device2> loadList(Context context) {
        return JsonUtil.parseList(SettingsStore.get(context).getString(KEY_STICKER_LIST, "[]"), Device2.class);
    }
}
