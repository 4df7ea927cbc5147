/*
 * Shows one font store entry and drives its download. onCreate reads the id and type extras,
 * starts the FontTracker on Urls.baseUrl plus the id, and sets up the list, the click listeners
 * and a local broadcast receiver. The FontLoadCallback methods switch the StateLayout between
 * loading, content and error. onLoaded parses the font JSON, fills the adapter and marks the font
 * as downloaded when its zip key is already stored. Every download goes through startDownload,
 * which first calls AdManager.loadFont and then fontManager.download. The static accessors let the
 * helper objects built with this activity reach its private state.
 */
package app.font.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import ui.state.StateLayout;

import java.util.HashMap;

import xgdk.xp.dzvhk.progress.DownloadStatusView;

import xyz.soltetix.AdManager;
import xyz.soltetix.AppConstants;
import xyz.soltetix.BaseActivity;
import xyz.soltetix.ConfigManager;
import xyz.soltetix.DownloadRequest;
import xyz.soltetix.PlayerState;
import xyz.soltetix.EditConfig;
import xyz.soltetix.EmptyDownloadListener;
import xyz.soltetix.EventReporter;
import xyz.soltetix.FontAdapter;
import xyz.soltetix.FontDownloadListener;
import xyz.soltetix.FontDownloadReceiver;
import xyz.soltetix.FontDownloadTask;
import xyz.soltetix.FontLoadCallback;
import xyz.soltetix.FontTracker;
import xyz.common.JsonUtil;
import xyz.soltetix.ViewState;
import android.support.v4.content.LocalBroadcastManager;
import xyz.soltetix.MoreOptionsDialog;
import xyz.soltetix.PathUtil;
import xyz.soltetix.PlaybackListener;
import xyz.soltetix.PushInitializer;
import xyz.soltetix.Urls;

import app.camera.main.CameraApplication;

// Font detail screen with preview and download flow.
public class FontDetailActivity extends BaseActivity implements View.OnClickListener, FontLoadCallback {
    private RecyclerView recyclerView;
    private ImageView backButton;
    private TextView titleView;
    private ImageView moreButton;
    private DownloadStatusView progressButton;
    /**
     * Null until onLoaded parses the JSON; updateButtonState checks for that, but
     * checkDownloadedFont dereferences it directly.
     */
    private EditConfig fontInfo;
    private PushInitializer fontManager;
    private StateLayout stateLayout;
    /**
     * Both fontId and fontType fall back to -1 when the launching intent lacks the extra.
     */
    private int fontId;
    private int fontType;
    private FontAdapter fontAdapter;
    /**
     * Started in onCreate and stopped in onDestroy.
     */
    FontTracker fontTracker = new FontTracker();
    private PlaybackListener progressListener;
    /**
     * Built with this activity during field initialisation, before onCreate runs.
     */
    private BroadcastReceiver fontReceiver = new FontDownloadReceiver(this);
    /**
     * Static, so it is shared by every instance and outlives a single screen; this class exposes
     * it only through getDownloadStatusMap and never writes to it.
     */
    private static HashMap<String, Boolean> downloadStatusMap = new HashMap();

    // Listen for font download updates.
    private void registerFontReceiver() {
        // The filter receives both the CameraApplication.refreshAction action and "ACTION_FONT".
        // onDestroy unregisters the receiver.
        IntentFilter filter = new IntentFilter(CameraApplication.refreshAction);
        filter.addAction("ACTION_FONT");
        // LocalBroadcastManager delivers only broadcasts sent inside this process through the same
        // manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(fontReceiver, filter);
    }

    // Setup list for font preview.
    private void setupFontList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        fontAdapter = new FontAdapter(this);
        recyclerView.setAdapter(fontAdapter);
    }

    public static void launch(Context context, int fontId, int fontType) {
        Intent intent = new Intent(context, FontDetailActivity.class);
        // The literal "id" key must match the one onCreate reads.
        intent.putExtra("id", fontId);
        intent.putExtra(AppConstants.FONT_TYPE_KEY, fontType);
        context.startActivity(intent);
    }

    // Start download for a selected font entry.
    private void startDownload(DownloadRequest item, boolean force, boolean showToast) {
        // Every download first calls downloadFontPackage, then passes the request path, type 2,
        // the key PathUtil derives from that path, the two flags and a listener bound to the item.
        downloadFontPackage(this);
        fontManager.download(item.getPath(), 2, PathUtil.toKey(item.getPath()), item, force, showToast, new FontDownloadListener(this, item));
    }

    /**
     * These static bridges let outside classes call private methods and read private fields of a
     * given instance.
     */
    public static void refreshStatus(FontDetailActivity activity) {
        activity.updateButtonState();
    }

    public static void startFontDownload(FontDetailActivity activity, DownloadRequest item, boolean force, boolean showToast) {
        activity.startDownload(item, force, showToast);
    }

    public static void onDownloadCompleted(FontDetailActivity activity, int type) {
        activity.checkDownloadedFont(type);
    }

    public static int getFontType(FontDetailActivity activity) {
        return activity.fontType;
    }

    public static DownloadStatusView getProgressButton(FontDetailActivity activity) {
        return activity.progressButton;
    }

    public static EditConfig getFontInfo(FontDetailActivity activity) {
        return activity.fontInfo;
    }

    public static PushInitializer getFontManager(FontDetailActivity activity) {
        return activity.fontManager;
    }

    public static int getFontId(FontDetailActivity activity) {
        return activity.fontId;
    }

    /**
     * Returns the live shared map rather than a copy, so callers can change it.
     */
    public static HashMap getDownloadStatusMap() {
        return downloadStatusMap;
    }

    // Update button label based on download state.
    private void updateButtonState() {
        // The italic flag serves as the "already downloaded" marker, which onLoaded sets; with no
        // fontInfo yet the button is left as it is.
        if (fontInfo != null) if (fontInfo.isItalic()) {
            progressButton.setStatus(PlayerState.FINISH);
        } else {
            progressButton.setStatus(PlayerState.NOT_START);
            // Both style branches currently set the same text and icon.
            if (fontInfo.getStyleIndex() == 0) {
            progressButton.setButtonText(getString(R.string.il));
            progressButton.setDownloadIconRes(R.drawable.sy);
        } else {
            progressButton.setButtonText(getString(R.string.il));
            progressButton.setDownloadIconRes(R.drawable.sy);
        }
        }
    }

    private void checkDownloadedFont(int type) {
        // Only acts when the completed type equals the font's color value, and it must run only
        // after onLoaded has set fontInfo.
        if (fontInfo.getColor() == type) {
            // With id 7 and color 3 the path is "7/3.zip", the same format onLoaded uses, so the
            // storage keys match.
            String path = fontInfo.getId() + "/" + fontInfo.getColor() + ".zip";
            // The request carries the download URL for the color, the font's text and timestamp,
            // and zeros for the last two fields; force and showToast are both false.
            startDownload(new DownloadRequest(path, ConfigManager.getDownloadUrl(fontInfo.getColor()), fontInfo.getText(), fontInfo.getTimestamp(), 0L, 0), false, false);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // Kept in a field, so the progress button holds this same FontDownloadTask while the
        // screen lives.
        progressListener = new FontDownloadTask(this);
        progressButton.setOnClickProgressBarListener(progressListener);
    }

    public void downloadFontPackage(Context context) {
        // Passes null and AppConstants.FONT_DOWNLOAD_SLOT with true, and an EmptyDownloadListener
        // bound to this activity.
        AdManager.getInstance().loadFont(context, null, AppConstants.FONT_DOWNLOAD_SLOT, true, new EmptyDownloadListener(this));
    }

    @Override
    public void onError(String error) {
        // The error state leaves the progress button's visibility as it was.
        stateLayout.setState(ViewState.ERROR);
    }

    @Override
    public void showContent() {
        stateLayout.setState(ViewState.CONTENT);
        progressButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        stateLayout.setState(ViewState.LOADING);
        // The button stays hidden while loading and becomes visible again only in showContent.
        progressButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // R.id.ha is the more button and R.id.fr the back button; clicks from any other view are
        // ignored.
        switch (v.getId()) {
            case R.id.ha:
                new MoreOptionsDialog().show(this);
                break;
            case R.id.fr:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ah);
        recyclerView = (RecyclerView) findViewById(R.id.hd);
        backButton = (ImageView) findViewById(R.id.fr);
        titleView = (TextView) findViewById(R.id.h7);
        moreButton = (ImageView) findViewById(R.id.ha);
        progressButton = (DownloadStatusView) findViewById(R.id.hb);
        stateLayout = (StateLayout) findViewById(R.id.h8);
        fontId = getIntent().getIntExtra("id", -1);
        fontType = getIntent().getIntExtra(AppConstants.FONT_TYPE_KEY, -1);
        fontManager = PushInitializer.getInstance();
        // The tracker is started before it is given the detail URL built from the font id.
        fontTracker.start(this);
        fontTracker.track(Urls.baseUrl + fontId);
        setupFontList();
        bindListeners();
        // Registered last and paired with the unregister call in onDestroy.
        registerFontReceiver();
        EventReporter.getInstance().logEvent("store_font_detail", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fontTracker.stop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fontReceiver);
    }

    // Parse font info JSON and refresh the download button.
    @Override
    public void onLoaded(String json) {
        // The button text and icon are refreshed once fontInfo is set, at the end of this method.
        fontInfo = JsonUtil.fromJson(json, EditConfig.class);
        titleView.setText(getString(R.string.dz));
        fontAdapter.setData(fontInfo);
        String path = fontInfo.getId() + "/" + fontInfo.getColor() + ".zip";
        // When the zip is already stored, setting the italic flag makes updateButtonState keep the
        // FINISH status instead of resetting it to NOT_START.
        if (fontManager.isDownloaded(PathUtil.toKey(path))) {
            progressButton.setStatus(PlayerState.FINISH);
            fontInfo.setItalic(true);
        }

        updateButtonState();
    }
}
