/*
 * Shows the help layout and nothing else.
 */
package help;

import android.app.Activity;
import android.os.Bundle;

import com.bcweneri.molop.camrot.R;

/**
 * How to use the app, opened from the settings screen.
 */
public class HelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }
}
