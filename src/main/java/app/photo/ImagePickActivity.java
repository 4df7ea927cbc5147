/*
 * Lets the user pick images from the device's albums, up to a limit, and shows each pick as a
 * thumbnail in a horizontal strip with a count and a done button. onCreate reads the source tag,
 * camera flag, requested maximum and initial index from the intent, binds the views and starts an
 * AlbumPresenter. When the presenter calls onAlbumsLoaded, the albums are sorted, and either the
 * default album opens as a photo grid or the album list is shown through showFragment. addImage
 * enforces the limit, adds the thumbnail and the path together, notifies selectionListener and
 * refreshes the count and done button. Static accessors let code holding an instance reach its
 * private fields, addImage and refreshDoneButton.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.Glide;
import xyz.soltetix.BaseActivity;
import xyz.soltetix.SubmitClickListener;
import xyz.soltetix.BackClickListener;
import xyz.soltetix.ShareClickListener;
import xyz.soltetix.FilterTextListener;
import xyz.soltetix.RemoveItemClickListener;
import xyz.soltetix.ScrollDownRunnable;
import xyz.soltetix.ItemSizeComparator;
import xyz.soltetix.ListCallback;
import xyz.soltetix.Playlist;
import xyz.soltetix.AppConstants;
import xyz.common.AlbumListFragment;
import xyz.common.AlbumListFragmentBuilder;
import xyz.common.AlbumPhotosFragment;
import xyz.common.AlbumPhotosFragmentBuilder;
import xyz.common.AlbumPresenter;
import xyz.common.AlbumView;
import xyz.common.AnimHelper;
import xyz.soltetix.ToastHelper;
import xyz.soltetix.ImageItemView;
import android.support.v4.app.FragmentManager;
import xyz.common.JsonUtil;
import android.support.v4.app.FragmentTransaction;

/**
 * 从相册中选择图片
 * <p/>
 * 添加，修改标题，动画
 */

public class ImagePickActivity extends BaseActivity implements AlbumView {
    /**
     * onCreate compares the source extra against these four key values to decide whether the hint
     * layout is shown.
     */
    public static final String KEY_SOURCE = AppConstants.PICK_SOURCE;
    public static final String KEY_MAX_COUNT = AppConstants.PICK_MAX_COUNT;
    public static final String KEY_INITIAL_INDEX = AppConstants.PICK_INITIAL_INDEX;
    public static final String KEY_FROM_CAMERA = AppConstants.PICK_FROM_CAMERA;
    public static final String TAG_ALBUM  = AppConstants.TAG_ALBUM_LIST;
    private TextView selectedCountText;
    private TextView doneButton;
    private LinearLayout thumbnailContainer;
    private RelativeLayout hintLayout;
    private HorizontalScrollView thumbnailScroll;

    private ImageView backButton;
    private TextView titleText;
    private ImageView arrowIcon;

    private LinearLayout confirmButton;
    private TextView countLabel;

    private RelativeLayout contentContainer;

    private String currentTitle = AppConstants.DEFAULT_ALBUM_NAME;

    private AlbumListFragment albumListFragment;
    private AlbumPhotosFragment albumPhotosFragment;
    private Fragment currentFragment;
    private Fragment previousFragment;

    /**
     * Picked image paths in the order they were added, appended together with their thumbnails;
     * getSelectedList and getSelectedPaths return this same list object.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Default limit of 5, replaced by requestedMax in onCreate and again in addImage whenever the
     * intent carried a maximum.
     */
    private int maxCount = 5;
    public boolean fromCamera = false;

    private AlbumPresenter presenter;
    private ArrayList<Playlist> albums;
    private String sourceTag;

    /**
     * 已选图片变化回调
     */
    private ListCallback selectionListener;

    /**
     * Holds -1 when the intent had no max-count extra; initialIndex is read only when a maximum
     * was given, otherwise it stays 0.
     */
    private int requestedMax;
    private int initialIndex;


    /**
     * The presenter attaches this view before it loads albums, so onAlbumsLoaded has a target;
     * onDestroy detaches it.
     */
    private void initPresenter() {
        presenter = new AlbumPresenter();
        presenter.attachView(this);
        presenter.loadAlbums();
    }

    public static LinearLayout getThumbnailContainer(ImagePickActivity activity) {
        return activity.thumbnailContainer;
    }

    public static int getRequestedMax(ImagePickActivity activity) {
        return activity.requestedMax;
    }

    public static void addImageFrom(ImagePickActivity activity, String path) {
        activity.addImage(path);
    }

    public static void refreshDoneButtonOf(ImagePickActivity activity) {
        activity.refreshDoneButton();
    }

    public static ListCallback getSelectionListener(ImagePickActivity activity) {
        return activity.selectionListener;
    }

    public static String getSourceTag(ImagePickActivity activity) {
        return activity.sourceTag;
    }

    public static Fragment getCurrentFragment(ImagePickActivity activity) {
        return activity.currentFragment;
    }

    public static String getCurrentTitle(ImagePickActivity activity) {
        return activity.currentTitle;
    }

    public static TextView getCountText(ImagePickActivity activity) {
        return activity.selectedCountText;
    }

    public static HorizontalScrollView getScrollView(ImagePickActivity activity) {
        return activity.thumbnailScroll;
    }

    /**
     * Raw ArrayList type; the object returned is the live selection list, not a copy.
     */
    public static ArrayList getSelectedList(ImagePickActivity activity) {
        return activity.selectedPaths;
    }

    public static int getInitialIndex(ImagePickActivity activity) {
        return activity.initialIndex;
    }

    public static ArrayList<Playlist> getAlbums(ImagePickActivity activity) {
        return activity.albums;
    }


    /**
     * Picks between two colour and drawable pairs: one for an empty selection, the other for one
     * or more picks; onCreate calls it once and addImage after each add.
     */
    private void refreshDoneButton() {
        if (selectedPaths.size() == 0) {
            doneButton.setTextColor(getResources().getColor(R.color.f8));
            doneButton.setBackgroundResource(R.drawable.d8);
        } else {
            doneButton.setTextColor(getResources().getColor(R.color.bp));
            doneButton.setBackgroundResource(R.drawable.b9);
        }
    }

    /**
     * 设置最大可选数量
     */
    public static void start(Context context, int maxCount, int initialIndex) {
        Intent intent = new Intent(context, ImagePickActivity.class);
        intent.putExtra(AppConstants.EXTRA_SOURCE, KEY_MAX_COUNT);
        intent.putExtra(AppConstants.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(AppConstants.EXTRA_INITIAL_INDEX, initialIndex);
        context.startActivity(intent);
    }

    /**
     * Passes only the source tag, so requestedMax stays -1 and the default limit of 5 applies.
     */
    public static void startFrom(Context context, String sourceTag) {
        Intent intent = new Intent(context, ImagePickActivity.class);
        intent.putExtra(AppConstants.EXTRA_SOURCE, sourceTag);
        context.startActivity(intent);
    }


    private void bindClickListeners() {
        backButton.setOnClickListener(new BackClickListener(this));

        confirmButton.setOnClickListener(new ShareClickListener(this));
    }


    /**
     * The limit is checked before any view is built: with maxCount 5 and five paths already
     * chosen, a toast formatted with "5" appears and nothing is added.
     */
    private void addImage(final String path) {
        int currentCount = selectedPaths.size();
        if (requestedMax != -1) {
            maxCount = requestedMax;
        }
        if (currentCount >= maxCount) {
            ToastHelper.showToast(this, getString(R.string.gx, String.valueOf(maxCount)));
            return;
        }
        // Each thumbnail gets its own remove listener holding that view and its path, so a removal
        // can find both.
        ImageItemView view = new ImageItemView(this);
        Glide.with(this).load(new File(path)).centerCrop().into(view.getImageView());
        view.getRlDelete().setOnClickListener(new RemoveItemClickListener(this, view, path));

        thumbnailContainer.addView(view);
        selectedPaths.add(path);
        if (selectionListener != null) {
            selectionListener.onList(selectedPaths);
        }

        selectedCountText.setVisibility(View.VISIBLE);
        countLabel.setVisibility(View.VISIBLE);
        if (selectedPaths.size() == 0) {
            selectedCountText.setText("");
            countLabel.setText(R.string.gy);
        } else {
            // With two picks and maxCount 5 this shows "2" and "/5" followed by the suffix string.
            selectedCountText.setText(selectedPaths.size() + "");
            countLabel.setText("/" + maxCount + getString(R.string.gz));
        }
        refreshDoneButton();

        // The scroll runnable is posted 100 ms later instead of run at once, after the new child
        // has been queued for layout.
        thumbnailContainer.postDelayed(new ScrollDownRunnable(this), 100);
    }


    /**
     * Rotates the arrow over 500 ms; onAlbumsLoaded turns it from 0 to 180 when the album list is
     * shown.
     */
    public void animateArrow(float startRotation, float endRotation) {
        AnimHelper.rotate(arrowIcon, startRotation, endRotation,
                500);
    }

    /**
     * The title is shown upper-cased but stored as given, so getCurrentTitle returns the
     * original casing.
     */
    public void setTitle(String title) {
        titleText.setText(title.toUpperCase());
        currentTitle = title;
    }

    /**
     * The TAG_ALBUM tag reuses a fragment already found under that tag or adds a new list built
     * from the albums field, on a dark background. Any other tag builds a new photos fragment from
     * the album JSON in the bundle and replaces the container's content, on a white background.
     */
    public void showFragment(String fragmentTag, String title, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        int color;

        if (TAG_ALBUM.equals(fragmentTag)) {
            color = Color.rgb(40, 40, 40);
            if (fragment == null) {
                albumListFragment = new AlbumListFragmentBuilder(JsonUtil.toJsonArray(albums),
                        sourceTag).build();
                transaction.add(R.id.gs, albumListFragment, TAG_ALBUM);
                currentFragment = albumListFragment;
            } else {
                currentFragment = fragment;
            }
            transaction.setCustomAnimations(R.anim.a0, R.anim.a6);
        } else {
            color = Color.WHITE;
            // With a null bundle an empty Playlist is serialized, so the photos fragment still
            // gets valid JSON.
            Playlist album = new Playlist();
            if (bundle != null) {
                String json = bundle.getString(AlbumListFragment.KEY_ALBUM);
                album = JsonUtil.fromJson(json, Playlist.class);
            }

            albumPhotosFragment = new AlbumPhotosFragmentBuilder(sourceTag,
                    JsonUtil.toJson(album)).build();
            albumPhotosFragment.setTitle(title);
            transaction.replace(R.id.gs, albumPhotosFragment);
            albumPhotosFragment.setFilterTextListener(new FilterTextListener(this));

            currentFragment = albumPhotosFragment;

            transaction.setCustomAnimations(R.anim.a5, R.anim.a1);
        }

        // previousFragment is whatever the last call showed, so it is hidden before the new
        // fragment is shown; it is updated only after commit.
        if (previousFragment != null) {
            transaction.hide(previousFragment);
        }
        transaction.show(currentFragment);

        transaction.commit();
        // commit only schedules the transaction, so the background colour can change before the
        // fragment switch appears.
        contentContainer.setBackgroundColor(color);
        previousFragment = currentFragment;
    }


    public void setSelectionListener(ListCallback listener) {
        this.selectionListener = listener;
    }


    @Override
    public void onAlbumsLoaded(ArrayList<Playlist> albums) {
        // Sorted before being stored, so both the list fragment and the default-album search see
        // this order.
        Collections.sort(albums, new ItemSizeComparator(this));
        this.albums = albums;

        Bundle bundle = new Bundle();
        // The first album whose title matches DEFAULT_ALBUM_NAME, ignoring case, opens directly,
        // with its upper-cased title as the tag and sourceTag as the title; the method then
        // returns without rotating the arrow.
        for (Playlist album : albums) {
            if (AppConstants.DEFAULT_ALBUM_NAME.equalsIgnoreCase(album.getTitle())) {
                String json = JsonUtil.toJson(album);
                bundle.putString(AlbumListFragment.KEY_ALBUM, json);
                showFragment(album.getTitle().toUpperCase(), sourceTag, bundle);
                return;
            }
        }

        // Reached only when no album matched; showFragment's list branch builds the list from the
        // albums field set above.
        bundle.putString(AppConstants.KEY_ALBUM_LIST, JsonUtil.toJsonArray(albums));
        showFragment(TAG_ALBUM, sourceTag, bundle);

        animateArrow(0, 180);
    }

    @Override
    public void onPreviewStarted() {

    }

    @Override
    public void onPreviewClosed() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);

        selectedCountText = (TextView) findViewById(R.id.go);
        doneButton = (TextView) findViewById(R.id.gp);
        thumbnailContainer = (LinearLayout) findViewById(R.id.gr);
        hintLayout = (RelativeLayout) findViewById(R.id.gn);
        thumbnailScroll = (HorizontalScrollView) findViewById(R.id.gq);
        backButton = (ImageView) findViewById(R.id.fr);
        titleText = (TextView) findViewById(R.id.hf);
        arrowIcon = (ImageView) findViewById(R.id.hi);

        confirmButton = (LinearLayout) findViewById(R.id.hh);
        countLabel = (TextView) findViewById(R.id.fy);

        contentContainer = (RelativeLayout) findViewById(R.id.gl);


        confirmButton.setVisibility(View.VISIBLE);

        // A missing extra leaves sourceTag null; equalsIgnoreCase(null) returns false, so neither
        // hint branch runs and the layout's own visibility stays.
        sourceTag = getIntent().getStringExtra(AppConstants.EXTRA_SOURCE);
        fromCamera = getIntent().getBooleanExtra(AppConstants.EXTRA_FROM_CAMERA, false);

        // -1 is the marker for "no maximum given", which addImage checks again.
        requestedMax = getIntent().getIntExtra(AppConstants.EXTRA_MAX_COUNT, -1);
        if (requestedMax != -1) {
            maxCount = requestedMax;
            initialIndex = getIntent().getIntExtra(AppConstants.EXTRA_INITIAL_INDEX, 0);
        }
        if (KEY_SOURCE.equalsIgnoreCase(sourceTag)
                || KEY_INITIAL_INDEX.equalsIgnoreCase(sourceTag)
                || KEY_FROM_CAMERA.equalsIgnoreCase(sourceTag)) {
            hintLayout.setVisibility(View.GONE);
        } else if (KEY_MAX_COUNT.equalsIgnoreCase(sourceTag)) {
            hintLayout.setVisibility(View.VISIBLE);
        }

        // Albums are requested only after sourceTag is read, because onAlbumsLoaded and
        // showFragment pass it to the fragments.
        initPresenter();

        selectedCountText.setText("0");
        // Starts the counter at "0" over the current maxCount, e.g. "/5" plus the suffix string
        // when no maximum was passed.
        countLabel.setText("/" + maxCount + getString(R.string.gz));

        doneButton.setOnClickListener(new SubmitClickListener(this));

        refreshDoneButton();

        bindClickListeners();
    }

    /**
     * Returns the live list, so callers see later additions.
     */
    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
