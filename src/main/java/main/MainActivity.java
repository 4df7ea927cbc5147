package main;

import app.launcher.LauncherTarget;

// The main screen under the name PhotoEditFragment checks for its host.
public class MainActivity extends LauncherTarget {
}
