package xyz.soltetix;

/**
 * Stand-in for the ad service's listener of the ad shown before a download.
 */
public interface DownloadObserver {
    void onUpdated(Object data);

    void onRemoved(Object data);

    void onDetached(Object data);

    void onHidden(Object data);

    void onAttached(Object data);

    void onClicked(Object data);

    void onSelected(Object data);

    void onIndexChanged(Object data, int position);
}
