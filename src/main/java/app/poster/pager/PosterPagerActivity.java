/*
 * Shows posters one per page from a list handed over in a static field by openPager, starting at
 * the requested index. reload sets the status button for the current page from the file and task
 * state, using the same path as the manage screen. startDownload feeds a download's progress to
 * the button, marks paused keys in the shared downloadStatusMap, and on completion broadcasts
 * ACTION_POSTER with the poster id; PosterReceiver catches that, and onPosterDownloaded reloads
 * only if the finished poster is on screen.
 */
package app.poster.pager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.camera.main.CameraApplication;
import app.poster.manage.PosterManageActivity;
import xgdk.xp.dzvhk.progress.DownloadStatusView;
import xyz.soltetix.AdManager;
import xyz.soltetix.BaseActivity;
import xyz.soltetix.BaseDownloadListener;
import xyz.soltetix.ConfigManager;
import xyz.soltetix.DownloadRequest;
import xyz.soltetix.DownloadTask;
import xyz.soltetix.EditConfig;
import xyz.soltetix.EmptyPageListener;
import xyz.soltetix.FileHelper;
import xyz.soltetix.ItemClickListener;
import android.support.v4.content.LocalBroadcastManager;
import xyz.soltetix.NavBackClickListener;
import xyz.soltetix.OnItemTapListener;
import xyz.soltetix.OptionsClickListener;
import xyz.soltetix.PageChangeListener;
import xyz.soltetix.PlayerState;
import xyz.soltetix.PosterDeleteAction;
import xyz.soltetix.PosterReceiver;
import xyz.soltetix.PushInitializer;
import xyz.soltetix.StringConstants3;

/**
 * Pages through a category's posters. The status button downloads the shown poster (its pause
 * control stops and deletes it) and, once it is downloaded, uses it.
 */
public class PosterPagerActivity extends BaseActivity {
    private static final String EXTRA_MODE = "mode";
    /** The posters handed to the last openPager. */
    private static List<EditConfig> posterList = new ArrayList<>();

    /**
     * The public fields are read and written by the helper listener classes.
     */
    public ViewPager pager;
    public List<EditConfig> posters;
    public DownloadStatusView statusView;
    /**
     * Starting index from the intent, default 0.
     */
    public int currentIndex;
    public TextView pageText;
    /**
     * Read from the intent, default 0; getPosterType hands it out.
     */
    private int mode;
    private PushInitializer downloadManager;
    private final BroadcastReceiver receiver = new PosterReceiver(this);

    public static void openPager(Context context, List<EditConfig> posters, int position, int mode) {
        // The list travels through this static field, not the intent, so a later openPager
        // replaces it for any pager created after.
        posterList = posters;
        Intent intent = new Intent(context, PosterPagerActivity.class);
        intent.putExtra(StringConstants3.KEY_POSITION, position);
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poster_pager);
        downloadManager = PushInitializer.getInstance();
        // Shares the caller's list and its poster objects, so italic flags set here show in the
        // caller's list too.
        posters = posterList;
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        currentIndex = getIntent().getIntExtra(StringConstants3.KEY_POSITION, 0);
        pager = (ViewPager) findViewById(R.id.poster_pager_pages);
        pageText = (TextView) findViewById(R.id.poster_pager_label);
        statusView = (DownloadStatusView) findViewById(R.id.poster_pager_download);
        findViewById(R.id.poster_pager_back).setOnClickListener(new NavBackClickListener(this));
        findViewById(R.id.poster_pager_options).setOnClickListener(new OptionsClickListener(this));
        statusView.setOnClickProgressBarListener(new PosterDeleteAction(this));
        pager.setAdapter(new PageAdapter(new ItemClickListener(this)));
        // The current item is set before the page listener is added, so this initial jump does not
        // reach PageChangeListener.
        pager.setCurrentItem(currentIndex);
        pager.addOnPageChangeListener(new PageChangeListener(this));
        // The label is one-based: index 0 shows page 1.
        pageText.setText(formatPageLabel(this, currentIndex + 1));
        IntentFilter filter = new IntentFilter(CameraApplication.refreshAction);
        filter.addAction("ACTION_POSTER");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        // reload reads the current page's poster, so the list must not be empty.
        reload(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    public static PushInitializer getDownloadManager(PosterPagerActivity host) {
        return host.downloadManager;
    }

    /**
     * The same map the manage screen uses, so a pause recorded here is seen by its startDownloads.
     */
    public static Map<String, Boolean> getDownloadStatusMap() {
        return PosterManageActivity.getDownloadStatusMap();
    }

    public static int getPosterType(PosterPagerActivity host) {
        return host.mode;
    }

    public static List<EditConfig> getPosterList() {
        return posterList;
    }

    public static String formatPageLabel(PosterPagerActivity host, int page) {
        // Example: page 3 of 10 posters formats store_page with 3 and 10.
        return host.getString(R.string.store_page, page, host.posters.size());
    }

    public static void startDownload(final PosterPagerActivity host, final DownloadRequest request, boolean force, boolean showToast) {
        // AdManager is called before each download, as on the manage screen.
        AdManager.getInstance().loadFont(host, null, StringConstants3.POSTER_DOWNLOAD_SLOT, true, new EmptyPageListener(host));
        // force and showToast pass straight to the download manager; the path and key come from
        // the request.
        host.downloadManager.download(request.getPath(), 2, request.getKey(), request, force, showToast, new BaseDownloadListener() {
            @Override
            public void onStarted(DownloadTask task) {
                host.statusView.setStatus(PlayerState.STARTING);
            }

            @Override
            public void onProgress(DownloadTask task, long downloaded) {
                // Percent uses long arithmetic, multiplying before dividing: 512000 of 2048000
                // gives 25.
                host.statusView.setProgressPercent(downloaded * 100L / request.getSize());
            }

            @Override
            public void onStopped(DownloadTask task, boolean paused, String url) {
                // A paused stop is marked true in the shared map; the manage screen's
                // startDownloads later removes the mark and restarts with its flag set.
                if (paused) {
                    getDownloadStatusMap().put(task.key, true);
                }
                // Any stop, paused or not, shows PAUSE.
                host.statusView.setStatus(PlayerState.PAUSE);
            }

            @Override
            public void onCompleted(DownloadTask task) {
                // Completion is not shown here directly; the broadcast reaches both screens'
                // receivers. getId must hold a decimal integer, else parseInt throws
                // NumberFormatException.
                Intent intent = new Intent("ACTION_POSTER");
                intent.putExtra("download_item_id", Integer.parseInt(request.getId()));
                LocalBroadcastManager.getInstance(host).sendBroadcast(intent);
            }
        });
    }

    /** The status button for the shown poster: downloaded, downloading or not yet. */
    public static void reload(PosterPagerActivity host) {
        EditConfig poster = host.posters.get(host.pager.getCurrentItem());
        // Must match PosterManageActivity.pathOf.
        String path = poster.getId() + "/" + poster.getColor() + "." + StringConstants3.POSTER_FILE_EXT;
        // The italic flag is refreshed from the file, so the poster object shared with the manage
        // screen's list stays current.
        poster.setItalic(host.downloadManager.isFileValid(FileHelper.toFile(path)));
        // Order matters: a valid file wins over a task still known for the path; no file and no
        // task means not started.
        if (poster.isItalic()) {
            host.statusView.setStatus(PlayerState.FINISH);
        } else if (host.downloadManager.checkStatus(path) != -1) {
            host.statusView.setStatus(PlayerState.STARTING);
        } else {
            host.statusView.setStatus(PlayerState.NOT_START);
        }
    }

    /** A poster's download finished: the pager shows it if it is the shown one. */
    public static void onPosterDownloaded(PosterPagerActivity host, int id) {
        // The shown poster's getColor value is compared with the broadcast id; other posters'
        // downloads leave the button alone.
        if (host.posters.get(host.pager.getCurrentItem()).getColor() == id) {
            reload(host);
        }
    }

    /** One page a poster: its id and photo count. */
    private class PageAdapter extends PagerAdapter {
        private final OnItemTapListener tapListener;

        PageAdapter(OnItemTapListener tapListener) {
            this.tapListener = tapListener;
        }

        @Override
        public int getCount() {
            // Reads the activity's posters field at call time.
            return posters.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            EditConfig poster = posters.get(position);
            TextView page = new TextView(PosterPagerActivity.this);
            page.setGravity(Gravity.CENTER);
            // Text: the color value, a line break, then store_photos formatted with the title.
            page.setText(poster.getColor() + "\n" + getString(R.string.store_photos, poster.getTitle()));
            // Each page captures its own position for the tap listener.
            page.setOnClickListener(v -> tapListener.onItemTap(v, position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page is its own key object, so removing that view is all destroyItem needs;
            // isViewFromObject relies on the same identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
