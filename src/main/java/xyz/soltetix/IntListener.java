/*
 * Callback interface that receives a single integer index when it changes.
 */
package xyz.soltetix;

public interface IntListener {
    void onIndexChanged(int index);
}
