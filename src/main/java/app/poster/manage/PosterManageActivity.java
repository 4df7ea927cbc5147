/*
 * Lists one poster category from the server and keeps the selection in two lists: localSelected
 * for posters whose file is already valid (the italic flag) and remoteSelected for the rest.
 * PosterPresenter fetches the list into showPosters; checks in PosterAdapter come back through
 * PosterSelectionCallback into updateSelection, which rebuilds both lists from each poster's bold
 * flag. startDownloads fetches every remote one, and broadcasts caught by PosterDownloadReceiver
 * drive refresh and the done count. Static accessors give the helper listener classes the live
 * fields, and downloadStatusMap is shared with the pager so a pause there is seen here.
 */
package app.poster.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.camera.main.CameraApplication;
import xyz.soltetix.Urls;
import app.poster.pager.PosterPagerActivity;
import ui.state.StateLayout;
import xgdk.xp.dzvhk.progress.DownloadStatusView;
import xyz.common.JsonUtil;
import xyz.soltetix.AdManager;
import xyz.soltetix.BackPressClickListener;
import xyz.soltetix.BaseActivity;
import xyz.soltetix.ConfigManager;
import xyz.soltetix.DownloadRequest;
import xyz.soltetix.EditConfig;
import xyz.soltetix.EmptyPosterListener;
import xyz.soltetix.FileHelper;
import android.support.v4.content.LocalBroadcastManager;
import xyz.soltetix.PosterAdapter;
import xyz.soltetix.PlayerState;
import xyz.soltetix.PosterDownloadAction;
import xyz.soltetix.PosterDownloadListener;
import xyz.soltetix.PosterDownloadReceiver;
import xyz.soltetix.PosterPageListener;
import xyz.soltetix.PosterPresenter;
import xyz.soltetix.PosterSelectionCallback;
import xyz.soltetix.PosterView;
import xyz.soltetix.PushInitializer;
import xyz.soltetix.SelectAllClickListener;
import xyz.soltetix.SelectToggleClickListener;
import xyz.soltetix.StringConstants3;
import xyz.soltetix.ViewState;

/**
 * One poster category: its posters from the server, select all or some, download the selected
 * ones (one status button: percent for one poster, done/total for several), open one in the pager.
 */
public class PosterManageActivity extends BaseActivity implements PosterView {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CATEGORY = "category";
    /** Downloads paused here, by key; the pager reads the same map. */
    private static final HashMap<String, Boolean> downloadStatusMap = new HashMap<>();

    /**
     * Public and set in onCreate; null before that.
     */
    public PushInitializer downloader;
    private final PosterPresenter presenter = new PosterPresenter();
    private PosterAdapter adapter;
    private List<EditConfig> posters = new ArrayList<>();
    /**
     * Selected posters already downloaded.
     */
    private final List<EditConfig> localSelected = new Selection();
    /**
     * Selected posters still to download; startDownloads works from this list.
     */
    private final List<EditConfig> remoteSelected = new Selection();
    /**
     * Recomputed by each updateCount; setAllSelected overrides it only until the next one.
     */
    private boolean allSelected;
    private int mode;
    /**
     * Number of downloads begun by the last startDownloads; doneCount counts those reported
     * finished through updateProgressText.
     */
    private int total;
    private int doneCount;
    private StateLayout stateLayout;
    private ImageView toggleIcon;
    private TextView countText;
    private DownloadStatusView statusView;
    private PosterPagerActivity pagerActivity;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver receiver = new PosterDownloadReceiver(this);

    /** A selection holds each poster once, however often a check or select-all adds it. */
    private static class Selection extends ArrayList<EditConfig> {
        @Override
        public boolean add(EditConfig poster) {
            // contains uses EditConfig.equals; a duplicate returns false and is not added.
            // Example: select-all adding a poster already checked leaves the size unchanged.
            return !contains(poster) && super.add(poster);
        }
    }

    /**
     * The title goes to the header and the category is appended to the poster list URL.
     */
    public static void openPoster(Context context, String title, String category) {
        Intent intent = new Intent(context, PosterManageActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CATEGORY, category);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poster_manage);
        downloader = PushInitializer.getInstance();
        stateLayout = (StateLayout) findViewById(R.id.poster_manage_state);
        toggleIcon = (ImageView) findViewById(R.id.poster_manage_toggle);
        countText = (TextView) findViewById(R.id.poster_manage_count);
        statusView = (DownloadStatusView) findViewById(R.id.poster_manage_download);
        ((TextView) findViewById(R.id.poster_manage_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.poster_manage_back).setOnClickListener(new BackPressClickListener(this));
        toggleIcon.setOnClickListener(new SelectToggleClickListener(this));
        countText.setOnClickListener(new SelectAllClickListener(this));
        statusView.setOnClickProgressBarListener(new PosterDownloadAction(this));
        adapter = new PosterAdapter(this);
        adapter.setPosterChangeListener(new PosterSelectionCallback(this));
        adapter.setOnItemSelectListener(new PosterPageListener(this));
        RecyclerView list = (RecyclerView) findViewById(R.id.poster_manage_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Listens for both the refresh action and the ACTION_POSTER broadcast the pager sends when
        // a download completes.
        IntentFilter filter = new IntentFilter(CameraApplication.refreshAction);
        filter.addAction("ACTION_POSTER");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        // Before any data arrives this shows zero selected and leaves allSelected false.
        updateCount(this);
        // Attach comes before track so the first results have a view to reach.
        presenter.attach(this);
        presenter.track(Urls.POSTER_LIST + "/" + getIntent().getStringExtra(EXTRA_CATEGORY));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach and register calls in onCreate.
        presenter.detach();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void showPosters(String json) {
        // The whole list is replaced; each poster's italic flag is then set from whether its file
        // is already valid.
        posters = JsonUtil.parseList(json, EditConfig.class);
        for (EditConfig poster : posters) {
            poster.setItalic(downloader.isFileValid(FileHelper.toFile(pathOf(poster))));
        }
        adapter.setItems(posters);
        updateCount(this);
    }

    @Override
    public void showError(String message) {
        stateLayout.setState(ViewState.ERROR);
    }

    @Override
    public void showContent() {
        stateLayout.setState(ViewState.CONTENT);
    }

    @Override
    public void showLoading() {
        stateLayout.setState(ViewState.LOADING);
    }

    private static String pathOf(EditConfig poster) {
        // Path of the poster file: id, a slash, color, then the poster extension; id 5 and color
        // 12 give "5/12." plus the extension. The pager's reload builds the same string, so both
        // must change together.
        return poster.getId() + "/" + poster.getColor() + "." + StringConstants3.POSTER_FILE_EXT;
    }

    private static DownloadRequest requestOf(EditConfig poster) {
        // The download URL comes from the poster's color.
        return new DownloadRequest(pathOf(poster), ConfigManager.getDownloadUrl(poster.getColor()),
                poster.getText(), poster.getTimestamp(), 0L, 0);
    }

    /** Downloads every selected poster not yet downloaded; a paused one starts again. */
    public static void startDownloads(PosterManageActivity host) {
        // AdManager is called with the poster download slot before any download starts.
        AdManager.getInstance().loadFont(host, null, StringConstants3.POSTER_DOWNLOAD_SLOT, true, new EmptyPosterListener(host));
        // Only remote posters count; local ones are already on disk.
        host.total = host.remoteSelected.size();
        host.doneCount = 0;
        host.statusView.setStatus(PlayerState.STARTING);
        // Iterates a copy, so rebuilding remoteSelected during the loop cannot cause a
        // ConcurrentModificationException.
        for (EditConfig poster : new ArrayList<>(host.remoteSelected)) {
            DownloadRequest request = requestOf(poster);
            // Removing the key both reads and clears a pause mark left by a stopped download; the
            // fifth argument is true only when that mark was true.
            Boolean paused = downloadStatusMap.remove(request.getKey());
            host.downloader.download(request.getPath(), 2, request.getKey(), request,
                    paused != null && paused, Boolean.FALSE, new PosterDownloadListener(host, request));
        }
    }

    /** The pause control: stops the selected posters' downloads. */
    public static void startDownloadFlow(PosterManageActivity host) {
        for (EditConfig poster : host.remoteSelected) {
            // checkStatus returns -1 for a path with no known task (the pager uses the same test);
            // only known tasks are removed.
            if (host.downloader.checkStatus(pathOf(poster)) != -1) {
                host.downloader.removeFile(pathOf(poster));
            }
        }
    }

    /** One more download is done: the count shows it. */
    public static void updateProgressText(PosterManageActivity host) {
        // doneCount grows by one for each finished download; updateCount then redraws the count
        // text.
        host.doneCount++;
        updateCount(host);
    }

    /** The selection from the posters' checks: downloaded ones are local, the others remote. */
    public static void updateSelection(PosterManageActivity host) {
        // Both lists are rebuilt from scratch each time. Example: A checked and downloaded, B
        // checked and not, C unchecked gives local [A] and remote [B].
        host.localSelected.clear();
        host.remoteSelected.clear();
        for (EditConfig poster : host.posters) {
            if (poster.isBold()) {
                (poster.isItalic() ? host.localSelected : host.remoteSelected).add(poster);
            }
        }
        // The same list is set again so the checks are redrawn.
        host.adapter.setItems(host.posters);
        updateCount(host);
    }

    /** Shows the selected count; all are selected when every selectable poster is. */
    public static void updateCount(PosterManageActivity host) {
        int selectable = 0;
        for (EditConfig poster : host.posters) {
            // A poster counts as selectable when it is downloaded or its style index is 0.
            if (poster.isItalic() || poster.getStyleIndex() == 0) {
                selectable++;
            }
        }
        int selected = host.localSelected.size() + host.remoteSelected.size();
        // selectable > 0 keeps an empty category from reading as all selected; >= rather than ==
        // because checked posters outside the selectable set still add to selected, so two
        // selectable and three checked still reads as all selected.
        host.allSelected = selectable > 0 && selected >= selectable;
        host.countText.setText(host.getString(R.string.store_selected, selected));
    }

    /** Checks again which posters are downloaded. */
    public static void refresh(PosterManageActivity host) {
        // Re-reads the file state, so updateSelection moves newly finished posters from remote to
        // local.
        for (EditConfig poster : host.posters) {
            poster.setItalic(host.downloader.isFileValid(FileHelper.toFile(pathOf(poster))));
        }
        updateSelection(host);
    }

    /**
     * Returns the static map itself, not a copy; the pager reads and writes it through its own
     * getDownloadStatusMap.
     */
    public static HashMap<String, Boolean> getDownloadStatusMap() {
        return downloadStatusMap;
    }

    /**
     * These accessors return the live fields, not copies, so changes through them act on this
     * screen's state.
     */
    public static List<EditConfig> getPosters(PosterManageActivity host) {
        return host.posters;
    }

    public static List<EditConfig> getLocalSelected(PosterManageActivity host) {
        return host.localSelected;
    }

    public static List<EditConfig> getRemoteSelected(PosterManageActivity host) {
        return host.remoteSelected;
    }

    public static int getTotal(PosterManageActivity host) {
        return host.total;
    }

    public static int getDoneCount(PosterManageActivity host) {
        return host.doneCount;
    }

    public static DownloadStatusView getStatusView(PosterManageActivity host) {
        return host.statusView;
    }

    public static PosterAdapter getAdapter(PosterManageActivity host) {
        return host.adapter;
    }

    public static int getMode(PosterManageActivity host) {
        return host.mode;
    }

    public static PosterPagerActivity getPagerActivity(PosterManageActivity host) {
        return host.pagerActivity;
    }

    public static boolean isAllSelected(PosterManageActivity host) {
        return host.allSelected;
    }

    public static void setAllSelected(PosterManageActivity host, boolean allSelected) {
        host.allSelected = allSelected;
    }

    public static ImageView getToggleIcon(PosterManageActivity host) {
        return host.toggleIcon;
    }
}
