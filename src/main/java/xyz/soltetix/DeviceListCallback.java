/*
 * Lets a list screen report its whole updated list in one call.
 */
package xyz.soltetix;

import java.util.List;

/**
 * Receives a changed list of items, for example after a row is deleted or moved.
 */
public interface DeviceListCallback {

    void onListChanged(List<Device2> list);

}
