/*
 * Acts as a singleton lifecycle callback that lists every created and not yet destroyed activity,
 * so it sees only activities created after registration. open finishes each listed activity whose
 * class is exactly the one given; subclasses are left alone.
 */
package xyz.soltetix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the app's live screens (registered at start through ConfigManager.init) and leaves one:
 * open(cls) closes the screens of that class, so the screen under them, or one just started,
 * is shown.
 */
public class ActivityRouter implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final ActivityRouter instance = new ActivityRouter();
    private final List<Activity> screens = new ArrayList<>();

    public static ActivityRouter getInstance() {
        return instance;
    }

    public void open(Class<?> screen) {
        // Loops over a copy, so the list can change while screens are finishing.
        for (Activity activity : new ArrayList<>(screens)) {
            if (activity.getClass() == screen) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added on create and removed on destroy, so a finishing screen stays listed until it is
        // destroyed.
        screens.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        screens.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
