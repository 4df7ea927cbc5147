/*
 * Hosts the photo editor: onCreate loads the bitmap named by the path extra into the static
 * PhotoEditFragment.sourceBitmap, then sets the editor view to filter mode with this activity as
 * its proxy. The launch helpers pack the path, the mode ordinal and an optional index into the
 * intent. A preset index is replayed 500 ms later by a FrameActionTask posted on the handler.
 * Editor events start or finish a save on the panel or close the screen, and onDestroy releases
 * the shared bitmap.
 */
package app.editor3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bcweneri.molop.camrot.R;

import app.editor.panel.EditPanel;
import app.editor.EditorView;

import xyz.soltetix.AppConstants;
import xyz.soltetix.BaseActivity;
import xyz.soltetix.BitmapLoader;
import xyz.soltetix.EditEvent;
import xyz.soltetix.PickSource;
import xyz.soltetix.EventListener;
import xyz.soltetix.FileResolver;
import xyz.soltetix.FrameActionTask;
import xyz.soltetix.FunctionMode;
import xyz.soltetix.PhotoEditFragment;

// Photo editor screen, opened in filter mode.
public class EditorActivity extends BaseActivity implements EventListener {
    public static final String EXTRA_PATH = AppConstants.EDIT_PATH_KEY;
    public static final String EXTRA_MODE = AppConstants.EDIT_MODE_KEY;
    public static final String EXTRA_INDEX = AppConstants.EDIT_INDEX_KEY;
    private EditPanel editPanel;
    private EditorView editorView;
    /**
     * Created when the activity object is built, so it posts to that thread's looper.
     */
    Handler handler = new Handler();

    /**
     * Static bridge that hands the editor view to outside code; it is null until onCreate has run.
     */
    public static EditorView getEditorView(EditorActivity activity) {
        return activity.editorView;
    }

    /**
     * The mode is sent as its ordinal, so reordering PickSource changes the meaning of every
     * launch.
     */
    public static void launch(Context context, String path, PickSource mode) {
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_MODE, mode.ordinal());
        context.startActivity(intent);
    }

    // Launches editor with a function index preset.
    public static void launch(Context context, String path, PickSource mode, int filterIndex) {
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_MODE, mode.ordinal());
        intent.putExtra(EXTRA_INDEX, filterIndex);
        context.startActivity(intent);
    }

    private void scheduleIntentIndex(Intent intent, boolean isCollage) {
        // A missing extra gives -1, which is still passed to the task; the task runs on the
        // handler 500 ms after this call.
        int index = intent.getIntExtra(EXTRA_INDEX, -1);
        handler.postDelayed(new FrameActionTask(this, index, isCollage), 500L);
    }

    private void setupEditor(FunctionMode functionType) {
        // The proxy is set before showEditor so that the editor can report events back through
        // onEvent.
        editorView.setProxy(this);
        editorView.showEditor();
        editorView.setFunctionType(functionType);

        if (getIntent() != null) {
            Intent intent = getIntent();
            int index = intent.getIntExtra(EXTRA_INDEX, -1);
            // scheduleIntentIndex reads the extra again itself; an index of 0 or a missing one
            // (-1) schedules nothing here.
            if (index > 0) scheduleIntentIndex(intent, true);
        }
    }

    private void loadPathFromIntent(Intent intent) {
        String path = intent.getStringExtra(EXTRA_PATH);
        String key = FileResolver.resolve(this, path);
        // The bitmap lives in a static field, so each load replaces the one every holder of that
        // field sees.
        PhotoEditFragment.sourceBitmap = BitmapLoader.load(path, key);
    }

    @Override
    public void onEvent(EditEvent event) {
        // Both BACKTOHOME and EDITSVAEFINISH close the screen, while EDITSAVEFINISH only tells the
        // panel the save is done.
        if (event == EditEvent.BACKTOHOME) finish();
        else switch (event) {
            case EDITSAVESTART:
                editPanel.startSave();
                break;
            case EDITSAVEFINISH:
                editPanel.finishSave();
                break;
            case EDITSVAEFINISH:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        editorView.handleActivityResult(requestCode, resultCode, data);
        // The editor view sees every result first; for request 102 only result 202 closes the
        // screen, and 203 or any other code leaves it open.
        if (requestCode == 102 && resultCode != 203) if (resultCode == 202) finish();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back alone never closes the screen; it only asks the editor to
        // show its dialog.
        if (editorView != null) editorView.showDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        editPanel = (EditPanel) findViewById(R.id.fp);
        editorView = (EditorView) findViewById(R.id.fo);

        // The bitmap is loaded before setupEditor calls showEditor.
        loadPathFromIntent(getIntent());
        setupEditor(FunctionMode.MODE_FUNCTION_FILTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the static bitmap that loadPathFromIntent filled.
        PhotoEditFragment.releaseBitmap();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the static bitmap, shows it and schedules its index with isCollage
        // false, whatever the index is.
        loadPathFromIntent(intent);
        editorView.showEditor();
        scheduleIntentIndex(intent, false);
    }
}
