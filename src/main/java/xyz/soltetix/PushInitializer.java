package xyz.soltetix;

import android.content.Context;

/**
 * The app's download manager.
 */
public class PushInitializer {
    private static final PushInitializer instance = new PushInitializer();
    private Context context;

    public static PushInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
