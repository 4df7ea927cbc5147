package xyz.soltetix;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: a support FragmentActivity, so screens reach their fragments
 * through getSupportFragmentManager().
 */
public class BaseActivity extends FragmentActivity {
}
