/*
 * Shows one saved file on a preview screen with a back button, an action button and ads. onCreate
 * finds the views and binds both clicks to onClick. It then starts loading an interstitial and a
 * banner ad, reads the position extra, and finally calls loadPreview. loadPreview builds a file
 * path from the file-name extra and adds the page view built by PreviewPageFactory to the content
 * container. launch opens the screen for a result, and onClick sets that result.
 */
package app.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import action.PreviewAction;

import xyz.soltetix.AdManager;
import xyz.soltetix.BaseActivity;
import xyz.soltetix.EventTracker;
import xyz.soltetix.FileSource;
import xyz.soltetix.ListenerAdapter;
import xyz.soltetix.PreviewItem;
import xyz.soltetix.PreviewPageFactory;
import xyz.soltetix.PrefKeys;
import xyz.soltetix.StringConstants3;

import app.camera.main.CameraApplication;

public class PreviewActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * launch writes the position under this key and onCreate reads it back, so the two must stay
     * the same.
     */
    public static final String EXTRA_POSITION = StringConstants3.KEY_POSITION;

    private TextView titleView;
    private LinearLayout contentContainer;

    private List<PreviewItem> items;
    private int position;

    private ImageView shareButton;
    private ImageView backButton;
    private String filePath;
    private RelativeLayout bannerContainer;

    private void loadPreview() {
        items = new ArrayList<>();

        String fileTitle = getIntent().getStringExtra(StringConstants3.KEY_FILE_NAME);

        // Without a file-name extra nothing is added, and the content container stays empty.
        if (fileTitle != null) {
            // The path is the output directory, a separator, the title, a dot and the extension
            // constant. For example, a directory D and a title t give D/t.EXT, where EXT is
            // FILE_EXTENSION.
            filePath = PrefKeys.outputDir + File.separator + fileTitle + "." + StringConstants3.FILE_EXTENSION;
            FileSource fileSource = new FileSource(filePath);
            // The factory receives position, so position must already be read; onCreate reads it
            // just before calling this method.
            PreviewPageFactory factory = new PreviewPageFactory(this, fileSource, position);
            View pageView = factory.createView(null);
            contentContainer.addView(pageView);
        }
    }

    public static void launch(Activity activity, String filename, int position) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(StringConstants3.KEY_FILE_NAME, filename);
        intent.putExtra(EXTRA_POSITION, position);
        // Request code 102 lets the calling activity recognise this screen's result: 203 after
        // back, or 202 after the action button.
        activity.startActivityForResult(intent, 102);
        EventTracker.track(StringConstants3.EVENT_PREVIEW, StringConstants3.EVENT_PREVIEW, null, null);
    }

    private static void loadInterstitial() {
        AdManager.getInstance().load(CameraApplication.getInstance(), null, StringConstants3.AD_PREVIEW_INTERSTITIAL, true, null);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void loadBannerAd() {
        ViewGroup adContainer = (ViewGroup) findViewById(R.id.gx);
        AdManager.getInstance().load(this, adContainer, StringConstants3.AD_PREVIEW_BANNER, true, new ListenerAdapter(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr:
                // Back sets 203 and closes the screen at once.
                setResult(203);
                finish();
                break;
            case R.id.gv:
                // The screen stays open after the action and 202 is only recorded as the result.
                // If back is pressed later, 203 replaces it.
                PreviewAction.perform(this);
                setResult(202);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab);
        titleView = (TextView) findViewById(R.id.gu);
        contentContainer = (LinearLayout) findViewById(R.id.gw);
        shareButton = (ImageView) findViewById(R.id.gv);
        backButton = (ImageView) findViewById(R.id.fr);
        bannerContainer = (RelativeLayout) findViewById(R.id.gx);
        titleView.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);

        bindListeners();
        loadInterstitial();
        loadBannerAd();

        // Defaults to -1 when the extra is missing. It is read before loadPreview because the
        // factory needs it.
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        loadPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
