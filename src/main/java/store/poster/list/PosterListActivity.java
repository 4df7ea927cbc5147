/*
 * Shows posters in a two-column grid, with a presenter that it attaches to itself as the
 * PosterView. onCreate wires the views, attaches the presenter, gives the adapter an initially
 * empty list and then requests a load. The presenter answers through the show methods, which
 * switch the StateLayout between loading, error and content. showPosters parses the JSON text into
 * EditConfig objects and hands the new list to the adapter, and the presenter is detached in
 * onDestroy.
 */
package store.poster.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import ui.state.StateLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.AppStrings;
import xyz.soltetix.BaseActivity;
import xyz.soltetix.EditConfig;
import xyz.soltetix.EventTracker;
import xyz.common.JsonUtil;
import xyz.soltetix.PosterAdapter;
import xyz.soltetix.PosterItemSelectListener;
import xyz.soltetix.BackClickListener2;
import xyz.soltetix.PosterLoadMode;
import xyz.soltetix.PosterPresenter;
import xyz.soltetix.PosterView;
import xyz.soltetix.ViewState;

public class PosterListActivity extends BaseActivity implements PosterView {
    private StateLayout stateView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private PosterAdapter adapter;
    private PosterPresenter presenter = new PosterPresenter();
    private List<EditConfig> posters = new ArrayList<>();


    /**
     * Callers should pass an Activity context, since no FLAG_ACTIVITY_NEW_TASK is added to the
     * intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PosterListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        // The message is not displayed; only the error state is shown.
        stateView.setState(ViewState.ERROR);
    }

    @Override
    public void showContent() {
        stateView.setState(ViewState.CONTENT);
    }

    @Override
    public void showLoading() {
        stateView.setState(ViewState.LOADING);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aj);

        stateView = (StateLayout) findViewById(R.id.h8);
        titleView = (TextView) findViewById(R.id.hf);
        recyclerView = (RecyclerView) findViewById(R.id.hg);
        findViewById(R.id.fr).setOnClickListener(new BackClickListener2(this));

        // Attached before loadPosters below, so the presenter has a view to report to.
        presenter.attach(this);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(AppStrings.POSTER_LIST_TITLE);
        adapter = new PosterAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemSelectListener(new PosterItemSelectListener(this));
        adapter.setPosters(posters);

        presenter.loadPosters(PosterLoadMode.DEFAULT);
        EventTracker.getInstance().logEvent("store_poster_list", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showPosters(String posterData) {
        stateView.setState(ViewState.CONTENT);
        // posters is replaced by the parsed list, not filled in, so the adapter must be given the
        // new reference next.
        posters = JsonUtil.parseList(posterData, EditConfig.class);
        adapter.setPosters(posters);
    }
}
