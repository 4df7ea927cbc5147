package xyz.soltetix;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that use AppCompat widgets.
 */
public class AppCompatBaseActivity extends AppCompatActivity {
}
