package main;

import android.support.v4.app.FragmentActivity;

// The main screen under the name PhotoEditFragment checks for its host; app.launcher.LauncherTarget
// is this screen.
public class MainActivity extends FragmentActivity {
}
