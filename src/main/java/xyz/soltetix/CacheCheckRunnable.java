/*
 * Clears the cache on a worker thread and waits one second. It then posts message 0 to the
 * settings handler only if the reported size starts with a zero.
 */
package xyz.soltetix;

import settings.photo.main.SettingsActivity;

public class CacheCheckRunnable implements Runnable {

    final SettingsActivity activity;

    CacheCheckRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            CacheUtils.clearCache(activity);
            Thread.sleep(1000);

            if (CacheUtils.getCacheSize(activity).startsWith("0")) {
                // we can consider the cache is cleared.
                SettingsActivity.getHandler(activity).sendEmptyMessage(0);
            }
        } catch (Exception ex) {

        }
    }
}
