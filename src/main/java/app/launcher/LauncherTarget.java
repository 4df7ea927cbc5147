package app.launcher;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bcweneri.molop.camrot.R;

import xyz.soltetix.ClickDelegate;
import xyz.soltetix.DialogBuilder;
import xyz.soltetix.FinishCallback;

/**
 * The main screen.
 */
public class LauncherTarget extends FragmentActivity {

    /** Shows the exit dialog: confirm clears the cache and finishes, cancel finishes. */
    public static void exit(LauncherTarget target) {
        new DialogBuilder().setListener(new FinishCallback(target))
                .setContent(target.getString(R.string.exit)).build(target).show();
    }

    public static void toggle(LauncherTarget target) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.exit).setOnClickListener(new ClickDelegate(this));
    }
}
