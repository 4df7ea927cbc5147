/*
 * Shows picked photos as either a photo collage or a poster, switching between two fragments kept
 * in one container, and saves the result with a progress dialog. start opens the screen in collage
 * mode. startWithIndex also passes EXTRA_INDEX, which becomes selectedIndex and switches the
 * screen to poster mode. Save hands collage mode to photoFragment.applyTemplate with a
 * BitmapCallback, and runs a ProcessRunnable on a new thread in poster mode. The static accessors
 * give code outside this class, such as those helpers, access to the result bitmap, file name,
 * dialog and poster view. An ExtrasReceiver listening for ACTION_SELECT_INDEX is registered for
 * the screen's lifetime.
 */
package compose.photo.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RadioGroup;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;

import xyz.soltetix.BaseActivity;
import xyz.soltetix.BitmapCallback;
import xyz.soltetix.CollageFragmentBuilder;
import xyz.soltetix.ExtrasReceiver;
import xyz.soltetix.PhotoCollageFragment;
import xyz.soltetix.PosterCollageFragment;
import xyz.soltetix.ProcessRunnable;
import xyz.soltetix.RadioCheckListener;
import xyz.soltetix.StringConstants3;

/**
 * Lays the picked photos into a simple collage or a poster, and saves the picture, which then
 * opens in the preview.
 */
public class ComposeActivity extends BaseActivity implements View.OnClickListener {
    /** The broadcast that tells the screen its selected index (ExtrasReceiver). */
    public static final String ACTION_SELECT_INDEX = "compose_select_index";

    /**
     * Defaults to 0 when EXTRA_INDEX is absent, which is the case when the screen is opened
     * through start.
     */
    public int selectedIndex;
    private ArrayList<String> photos;
    private PhotoCollageFragment photoFragment;
    private PosterCollageFragment posterFragment;
    private Fragment currentFragment;
    /**
     * Set and read only through setResultBitmap and getResultBitmap, by code outside this class.
     */
    private Bitmap resultBitmap;
    private String fileName;
    private ProgressDialog progressDialog;
    private ExtrasReceiver extrasReceiver;

    public static void start(Context context, ArrayList<String> photos) {
        Intent intent = new Intent(context, ComposeActivity.class);
        intent.putStringArrayListExtra(StringConstants3.KEY_PHOTO_LIST, photos);
        context.startActivity(intent);
    }

    /**
     * Opens the poster mode on the poster with the given id.
     */
    public static void startWithIndex(Context context, ArrayList<String> photos, int posterId) {
        Intent intent = new Intent(context, ComposeActivity.class);
        intent.putStringArrayListExtra(StringConstants3.KEY_PHOTO_LIST, photos);
        // Having the extra at all is what makes onCreate check the poster button, whatever its
        // value.
        intent.putExtra(StringConstants3.EXTRA_INDEX, posterId);
        context.startActivity(intent);
    }

    public static void setResultBitmap(ComposeActivity activity, Bitmap bitmap) {
        activity.resultBitmap = bitmap;
    }

    public static Bitmap getResultBitmap(ComposeActivity activity) {
        return activity.resultBitmap;
    }

    public static void setFileName(ComposeActivity activity, String name) {
        activity.fileName = name;
    }

    public static String getFileName(ComposeActivity activity) {
        return activity.fileName;
    }

    public static Dialog getProgressDialog(ComposeActivity activity) {
        return activity.progressDialog;
    }

    /** The poster as it is shown: the view that the poster mode saves. */
    public static View getComposeView(ComposeActivity activity) {
        return activity.posterFragment.posterContainer;
    }

    /** The view drawn into a bitmap of its size. */
    public static Bitmap renderBitmap(ComposeActivity activity, View view) {
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out (0x0)
        // gives a 1x1 bitmap instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Shows the simple collage, or the poster mode for its radio button. */
    public static void selectOption(ComposeActivity activity, int checkedId) {
        Fragment next = checkedId == R.id.compose_poster ? activity.posterFragment : activity.photoFragment;
        // Re-selecting the shown mode does nothing, which avoids a hide and show of the same
        // fragment.
        if (next == activity.currentFragment) {
            return;
        }
        // commitNow applies the switch at once, so currentFragment matches what is shown when the
        // next line runs.
        activity.getSupportFragmentManager().beginTransaction()
                .hide(activity.currentFragment).show(next).commitNow();
        activity.currentFragment = next;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compose);
        photos = getIntent().getStringArrayListExtra(StringConstants3.KEY_PHOTO_LIST);
        selectedIndex = getIntent().getIntExtra(StringConstants3.EXTRA_INDEX, 0);
        // Each fragment gets its own copy of the photo paths.
        photoFragment = PhotoCollageFragment.newInstance(new ArrayList<>(photos));
        posterFragment = new CollageFragmentBuilder(new ArrayList<>(photos)).build();
        // Both fragments are added in one synchronous transaction with the poster hidden. Later
        // switches only hide and show them, so each keeps its state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.compose_container, photoFragment)
                .add(R.id.compose_container, posterFragment)
                .hide(posterFragment)
                .commitNow();
        currentFragment = photoFragment;
        RadioGroup mode = (RadioGroup) findViewById(R.id.compose_mode);
        // The listener is set before check below, so checking the poster button goes through the
        // same mode switch a user tap would.
        mode.setOnCheckedChangeListener(new RadioCheckListener(this));
        // Only the presence of EXTRA_INDEX is tested here; its value was already stored in
        // selectedIndex.
        if (getIntent().hasExtra(StringConstants3.EXTRA_INDEX)) {
            mode.check(R.id.compose_poster);
        }
        findViewById(R.id.compose_back).setOnClickListener(this);
        findViewById(R.id.compose_save).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.compose_saving));
        extrasReceiver = new ExtrasReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(extrasReceiver, new IntentFilter(ACTION_SELECT_INDEX));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.compose_back) {
            finish();
        } else if (v.getId() == R.id.compose_save) {
            progressDialog.show();
            // currentFragment decides which save path runs. The dialog is shown first in both
            // cases, and neither path dismisses it here.
            if (currentFragment == photoFragment) {
                photoFragment.applyTemplate(new BitmapCallback(this));
            } else {
                new Thread(new ProcessRunnable(this)).start();
            }
        }
    }

    /** A photo picked for a cell comes back here (the request code is the cell's index). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 102) {
            // Requests with code 102 stop here; every other result is forwarded to the mode
            // currently shown.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(extrasReceiver);
        // The dialog is dismissed before the window goes away, so a save still running does not
        // leave it attached to a destroyed screen.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
