/*
 * A single-method callback, so a lambda can take the loaded Device2 list.
 */
package xyz.soltetix;

import java.util.List;

/**
 * Receives the list panel's items once they are loaded.
 */
public interface ItemDataCallback {
    void onDataLoaded(List<Device2> items);
}
