package app.launcher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import main.MainActivity;
import android.support.v4.app.FragmentManager;

import com.bcweneri.molop.camrot.R;

import xyz.soltetix.ClickDelegate;
import xyz.soltetix.DialogBuilder;
import xyz.soltetix.EditEvent;
import xyz.soltetix.EditorFragment;
import xyz.soltetix.EventFragment;
import xyz.soltetix.EventListener;
import xyz.soltetix.FinishCallback;
import xyz.soltetix.PhotoEditFragment;
import xyz.soltetix.SettingsOpenListener;

/**
 * The main screen: the camera (EditorFragment) and, after a capture, the fragment editor
 * (PhotoEditFragment) on the photo. Each fragment gets this screen as its editor before its views
 * are made; SHOWEDITFRAGMENT switches to the editor, BACKTOHOME (or back, or a finished save)
 * returns to the camera, which then opens again.
 */
public class LauncherTarget extends MainActivity implements EventListener {
    static final String CAMERA_TAG = "camera";
    static final String EDITOR_TAG = "editor";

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
        findViewById(R.id.settings).setOnClickListener(new SettingsOpenListener(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new EditorFragment(), CAMERA_TAG).commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof EventFragment) {
            ((EventFragment) fragment).setEditor(this);
        }
    }

    @Override
    public void onEvent(EditEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment camera = manager.findFragmentByTag(CAMERA_TAG);
        Fragment editor = manager.findFragmentByTag(EDITOR_TAG);
        if (camera == null) {
            return;
        }
        if (event == EditEvent.SHOWEDITFRAGMENT && editor == null) {
            manager.beginTransaction().detach(camera)
                    .add(R.id.main_container, new PhotoEditFragment(), EDITOR_TAG).commit();
        } else if ((event == EditEvent.BACKTOHOME || event == EditEvent.EDITSVAEFINISH) && editor != null) {
            manager.beginTransaction().remove(editor).attach(camera).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentByTag(EDITOR_TAG) != null) {
            onEvent(EditEvent.BACKTOHOME);
        } else {
            super.onBackPressed();
        }
    }
}
