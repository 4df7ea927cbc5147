/*
 * Keeps two fragments in main_container, found again by tag: the camera, added only on a fresh
 * start, and the editor, added on the first switch. onAttachFragment hands this screen to every
 * EventFragment, including ones the framework restores. Events and back both go through toggle,
 * which needs the camera fragment present. Sticker list results with request code 9527 are passed
 * on to the editor fragment.
 */
package app.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import main.MainActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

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
 * returns to the camera. The switch hides one fragment and shows the other.
 */
public class LauncherTarget extends MainActivity implements EventListener {
    /**
     * The tags are how both fragments are found again after the activity is recreated.
     */
    static final String CAMERA_TAG = "camera";
    static final String EDITOR_TAG = "editor";

    /** Shows the exit dialog: confirm clears the cache and finishes, cancel finishes. */
    public static void exit(LauncherTarget target) {
        new DialogBuilder().setListener(new FinishCallback(target))
                .setContent(target.getString(R.string.exit)).build(target).show();
    }

    /** Hides the fragment that shows and shows the other; the editor is added the first time. */
    public static void toggle(LauncherTarget target) {
        FragmentManager manager = target.getSupportFragmentManager();
        Fragment camera = manager.findFragmentByTag(CAMERA_TAG);
        Fragment editor = manager.findFragmentByTag(EDITOR_TAG);
        FragmentTransaction transaction = manager.beginTransaction();
        // Three cases: no editor yet, so hide the camera and add one; editor hidden, so swap to
        // it; editor showing, so swap back to the camera.
        if (editor == null) {
            transaction.hide(camera).add(R.id.main_container, new PhotoEditFragment(), EDITOR_TAG);
        } else if (editor.isHidden()) {
            transaction.hide(camera).show(editor);
        } else {
            transaction.hide(editor).show(camera);
        }
        // commit is scheduled rather than run at once; the switch shows when the fragment manager
        // executes it.
        transaction.commit();
    }

    static boolean editorShows(LauncherTarget target) {
        Fragment editor = target.getSupportFragmentManager().findFragmentByTag(EDITOR_TAG);
        // Showing means added and not hidden; before the first switch there is no editor, so this
        // is false.
        return editor != null && !editor.isHidden();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.exit).setOnClickListener(new ClickDelegate(this));
        findViewById(R.id.settings).setOnClickListener(new SettingsOpenListener(this));
        // On recreation the fragment manager restores the camera itself, so adding it only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new EditorFragment(), CAMERA_TAG).commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // This runs before the fragment's views are made, so setEditor is in place by then.
        if (fragment instanceof EventFragment) {
            ((EventFragment) fragment).setEditor(this);
        }
    }

    @Override
    public void onEvent(EditEvent event) {
        boolean editorShows = editorShows(this);
        // SHOWEDITFRAGMENT switches only while the camera shows; BACKTOHOME and EDITSVAEFINISH
        // only while the editor shows; other events do nothing. Example: BACKTOHOME with the
        // editor hidden is ignored, so toggle cannot flip to the editor.
        if (event == EditEvent.SHOWEDITFRAGMENT ? !editorShows
                : (event == EditEvent.BACKTOHOME || event == EditEvent.EDITSVAEFINISH) && editorShows) {
            toggle(this);
        }
    }

    /** The fragment editor's sticker tabs open the list screen from this screen: its result goes to the editor. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment editor = getSupportFragmentManager().findFragmentByTag(EDITOR_TAG);
        // Only code 9527 is forwarded, and only when the editor has been added.
        if (requestCode == 9527 && editor != null) {
            editor.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the editor; only on the camera does it reach the default handling.
        if (editorShows(this)) {
            toggle(this);
        } else {
            super.onBackPressed();
        }
    }
}
