/*
 * Builds a market: URI for a package and starts a view intent on it.
 */
package xyz.soltetix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the store.
 */
public class MarketHelper {

    public static String storePage(String packageName) {
        return "market://details?id=" + packageName;
    }

    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(packageName)));
        // NEW_TASK lets a context that is not an activity start the store screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
