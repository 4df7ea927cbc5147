/*
 * Shows a screen that lists downloadable fonts in a three-column grid, loaded from Urls.FONT_LIST
 * by a FontListPresenter. The presenter is attached before loading starts and detached in
 * onDestroy. Results come back through the DataLoadView methods: three of them switch the
 * StateLayout between loading, content and error, and showFonts parses the JSON into EditConfig
 * items for the adapter. The screen can be opened plainly or for a result, with the request code
 * also carried in the intent.
 */
package valnelia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.photo.editor.camera.R;

import ui.state.StateLayout;

import java.util.List;

import xyz.soltetix.BaseActivity;
import xyz.soltetix.DensityUtils;
import xyz.soltetix.EditConfig;
import xyz.soltetix.EventTracker2;
import xyz.soltetix.FinishClickListener2;
import xyz.soltetix.FontItemSelectListener;
import xyz.soltetix.GridSpacingDecoration;
import xyz.soltetix.StringConstants3;
import xyz.soltetix.Urls;
import app.common.FontStoreAdapter;
import app.common.FontListPresenter;
import app.common.DataLoadView;
import xyz.soltetix.ViewState;
import xyz.common.JsonUtil;

public class ValneLiaActivity extends BaseActivity implements DataLoadView {
    private int requestCode;
    private RecyclerView fontRecyclerView;
    private ImageView previewImage;
    private List<EditConfig> fontList;
    private StateLayout stateLayout;
    private FontListPresenter loader = new FontListPresenter();
    private FontStoreAdapter fontAdapter;

    /**
     * Returns the request code read from the intent.
     */
    public static int getRequestCode(ValneLiaActivity activity) {
        return activity.requestCode;
    }

    public static void startValneLia(Context context) {
        context.startActivity(new Intent(context, ValneLiaActivity.class));
    }

    /**
     * Only an Activity context can start for a result; with any other context this call launches
     * nothing.
     */
    public static void startValneLiaForResult(Context context, int requestCode) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, ValneLiaActivity.class);
            // The code is also stored as an extra so the opened activity can read it back through
            // getRequestCode.
            intent.putExtra(StringConstants3.EXTRA_REQUEST_CODE, requestCode);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showError(String message) {
        // The message is not shown; only the state switches to error.
        this.stateLayout.setState(ViewState.ERROR);
    }

    @Override
    public void showContent() {
        this.stateLayout.setState(ViewState.CONTENT);
    }

    @Override
    public void showLoading() {
        this.stateLayout.setState(ViewState.LOADING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        this.previewImage = (ImageView) findViewById(R.id.fr);
        this.stateLayout = (StateLayout) findViewById(R.id.h8);
        this.fontRecyclerView = (RecyclerView) findViewById(R.id.he);
        // Without an intent, requestCode keeps its field default of 0 rather than -1.
        if (getIntent() != null) {
            // The default is -1 when the activity was opened through startValneLia, which sets no
            // extra.
            this.requestCode = getIntent().getIntExtra(StringConstants3.EXTRA_REQUEST_CODE, -1);
        }
        this.fontAdapter = new FontStoreAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.fontRecyclerView.setLayoutManager(gridLayoutManager);
        this.fontRecyclerView.setAdapter(this.fontAdapter);
        // The 25 dp gap is converted to pixels for the current screen density before the
        // decoration receives it.
        this.fontRecyclerView.addItemDecoration(new GridSpacingDecoration(this, DensityUtils.dpToPx(this, 25.0f)));
        this.fontAdapter.setOnItemSelectListener(new FontItemSelectListener(this));
        this.previewImage.setOnClickListener(new FinishClickListener2(this));
        // Attached before loadData so the presenter has a view to report to; it is paired with
        // detachView in onDestroy.
        this.loader.attachView(this);
        this.loader.loadData(Urls.FONT_LIST);
        EventTracker2.getInstance().logEvent("store_font_list", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.loader.detachView();
    }

    @Override
    public void showFonts(String fontsJson) {
        // Each response replaces both fontList and the adapter's data.
        this.fontList = JsonUtil.parseList(fontsJson, EditConfig.class);
        this.fontAdapter.setData(this.fontList);
    }
}
