package camera.capture.screen;

import app.launcher.LauncherTarget;

/**
 * The camera screen under the name the player's capture control opens: the main screen.
 */
public class CaptureActivity extends LauncherTarget {
}
