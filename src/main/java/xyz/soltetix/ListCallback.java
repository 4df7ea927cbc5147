/*
 * Receives a list of photo strings, such as the picker's selection after a removal.
 */
package xyz.soltetix;

import java.util.List;

public interface ListCallback {

    void onList(List<String> photoList);

}
