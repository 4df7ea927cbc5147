/*
 * Receives a list position, as the adapter click listener sends it.
 */
package xyz.soltetix;

public interface PositionCallback {

    void onPosition(int position);

}
