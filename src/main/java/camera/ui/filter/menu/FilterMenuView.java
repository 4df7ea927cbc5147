/*
 * A menu bar with three panels (the filter list, the list panel and the sub panel), opened and
 * closed through toggleFilter, toggleList and toggleSub. Each toggle either swaps panels directly,
 * hides the open panel and runs animateExpand, or runs animateToView towards a closed one. Both
 * animations start two 300 ms animators, one for the overlay height and one for the group
 * container size, and hand the per-frame and end work to listener objects. updateIcons then sets
 * each button's icon from its panel's visibility.
 */
package camera.ui.filter.menu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bcweneri.molop.camrot.R;

import panel.SubPanelView;

import camera.ui.list.panel.ListPanelView;

import filter.FilterListView;

import xyz.soltetix.Analytics;
import xyz.soltetix.ColorPicker;
import xyz.soltetix.EventListener;
import xyz.soltetix.FadeInAnimListener;
import xyz.soltetix.FadeOutAnimListener;
import xyz.soltetix.FilterUtils;
import xyz.soltetix.HeightAnimListener;
import xyz.soltetix.ImageSizeAnimListener;
import xyz.soltetix.ItemClickEmptyListener;
import xyz.soltetix.ListDataCallback;
import xyz.soltetix.ReverseHeightAnimListener;
import xyz.soltetix.DensityUtils;
import xyz.soltetix.SizeAnimListener;

public class FilterMenuView extends FrameLayout {
    public ImageButton filterButton;
    public ImageButton listButton;
    public ImageButton sortButton;
    public ImageButton subButton;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public RelativeLayout groupContainer;
    public FilterListView filterGroup;
    public ListPanelView listView;
    public SubPanelView subPanel;
    public ColorPicker filterPopup;
    EventListener proxy;
    /**
     * The constructor runs before any layout, so getTop() is 0 there and this value equals the
     * screen height.
     */
    float offsetY;
    private RelativeLayout overlay;
    /**
     * When true, resetViews also runs animateExpand after hiding all panels. It is set through the
     * static setPendingRefresh.
     */
    private boolean pendingRefresh;
    /**
     * While true, dispatchTouchEvent returns false, so neither this view nor its children receive
     * touches.
     */
    private boolean touchBlocked;

    public FilterMenuView(Context context) {
        this(context, null);
    }

    public FilterMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.g2, this);
        this.filterButton = (ImageButton) findViewById(R.id.np);
        this.listButton = (ImageButton) findViewById(R.id.ns);
        this.sortButton = (ImageButton) findViewById(R.id.ny);
        this.subButton = (ImageButton) findViewById(R.id.nw);
        this.leftIcon = (ImageView) findViewById(R.id.xx);
        this.rightIcon = (ImageView) findViewById(R.id.xy);
        this.groupContainer = (RelativeLayout) findViewById(R.id.xw);
        this.filterGroup = (FilterListView) findViewById(R.id.o6);
        this.listView = (ListPanelView) findViewById(R.id.o3);
        this.overlay = (RelativeLayout) findViewById(R.id.xu);
        this.subPanel = (SubPanelView) findViewById(R.id.o5);
        // This must follow the findViewById calls, because it fills filterGroup and scrolls its
        // list to the first item.
        setUpFilterGroup(true);
        initPopup();
        updateIcons();
        Analytics.onViewInit();
        this.offsetY = (DensityUtils.getScreenHeight(getContext()) - getTop());
    }

    public static RelativeLayout getOverlay(FilterMenuView view) {
        return view.overlay;
    }

    private void animateToView(View panel) {
        // The overlay factor runs from 1.0 to 0.4. Its height is read once, before the animator
        // starts, and passed to the update listener.
        ValueAnimator overlayAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.4F});
        overlayAnimator.setDuration(300L);
        int overlayHeight = this.overlay.getHeight();
        overlayAnimator.addUpdateListener(new HeightAnimListener(this, overlayHeight));
        // The panel to reveal goes to the end listener; it is not made visible here, which is why
        // the toggles skip updateIcons in this branch.
        overlayAnimator.addListener(new FadeInAnimListener(this, panel));
        overlayAnimator.start();
        // The group container factor runs from 1.0 to 0.5, with its width and height captured
        // before the start.
        ValueAnimator groupAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.5F});
        groupAnimator.setDuration(300L);
        int groupHeight = this.groupContainer.getHeight();
        int groupWidth = this.groupContainer.getWidth();
        groupAnimator.addUpdateListener(new SizeAnimListener(this, groupWidth, groupHeight));
        groupAnimator.start();
    }

    public static boolean setPendingRefresh(FilterMenuView view, boolean pending) {
        view.pendingRefresh = pending;
        return pending;
    }

    private void initPopup() {
        Analytics.onPanelChange();
        this.filterPopup = new ColorPicker(getContext());
        this.listView.setOnItemClickListener(new ItemClickEmptyListener(this));
    }

    private void animateExpand() {
        // These end values are the reciprocals of animateToView's: 0.4 × 2.5 = 1 and 0.5 × 2.0 =
        // 1. So sizes read after that shrink can be scaled back to where they started.
        ValueAnimator overlayAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 2.5F});
        overlayAnimator.setDuration(300L);
        int overlayHeight = this.overlay.getHeight();
        overlayAnimator.addUpdateListener(new ReverseHeightAnimListener(this, overlayHeight));
        // Unlike animateToView, no panel is passed to the end listener here.
        overlayAnimator.addListener(new FadeOutAnimListener(this));
        overlayAnimator.start();
        ValueAnimator groupAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 2.0F});
        groupAnimator.setDuration(300L);
        int groupHeight = this.groupContainer.getHeight();
        int groupWidth = this.groupContainer.getWidth();
        groupAnimator.addUpdateListener(new ImageSizeAnimListener(this, groupWidth, groupHeight));
        groupAnimator.start();
    }

    public void reset() {
        collapse();
        // After collapse, the list panel's recycler is also scrolled back to its first item.
        this.listView.recyclerView.scrollToPosition(0);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.touchBlocked) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    public EventListener getProxy() {
        return this.proxy;
    }

    public void resetLayout() {
        // Restores full scale on the group container, and no offset and full opacity on this view.
        this.groupContainer.setScaleY(1.0F);
        this.groupContainer.setScaleX(1.0F);
        setTranslationY(0.0F);
        setAlpha(1.0F);
    }

    public void dispatchCollapse(boolean refresh) {
        // The refresh flag goes into the ListDataCallback that FilterUtils.execute runs; collapse
        // always passes false.
        FilterUtils.execute(new ListDataCallback(this, refresh));
    }

    public void collapse() {
        dispatchCollapse(false);
    }

    /**
     * All three toggles follow the same rule. If another panel is open, switch straight to this
     * one without animation. If this one is open, hide it and play the expand animation. If
     * nothing is open, animate towards this panel.
     */
    public void toggleSub() {
        // The visibility is read before any branch changes it.
        boolean subShown = this.subPanel.getVisibility() == View.VISIBLE;
        Analytics.onSubToggle("-3");
        if ((this.filterGroup.getVisibility() == View.VISIBLE) || (this.listView.getVisibility() == View.VISIBLE)) {
            this.filterGroup.setVisibility(View.GONE);
            this.listView.setVisibility(View.GONE);
            this.subPanel.setVisibility(View.VISIBLE);
            updateIcons();
        } else if (subShown) {
            this.subPanel.setVisibility(View.GONE);
            animateExpand();
            updateIcons();
        } else {
            animateToView(this.subPanel);
        }
    }

    public void resetViews() {
        this.filterGroup.setVisibility(View.GONE);
        this.listView.setVisibility(View.GONE);
        this.subPanel.setVisibility(View.GONE);
        this.listButton.setImageResource(R.drawable.mw);
        getResources().getDrawable(R.drawable.ms);
        this.filterButton.setImageResource(R.drawable.ms);
        this.subButton.setImageResource(R.drawable.va);
        // Hiding the panels only animates when pendingRefresh is set; otherwise the change is
        // instant.
        if (this.pendingRefresh) {
            animateExpand();
        }
    }

    public void dismissListPanel() {
        if (this.listView != null) {
            this.listView.dismiss();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void resetPanels(boolean reset) {
        // When reset is false, this does nothing.
        if (reset) {
            resetViews();
        }
    }

    public void setUpFilterGroup(boolean scrollToFirst) {
        // Reloads the whole filter list from FilterUtils. The constructor passes true, so a new
        // view starts at the first filter.
        this.filterGroup.setFilters(FilterUtils.loadFilters(getContext()));
        if (scrollToFirst) {
            this.filterGroup.recyclerView.scrollToPosition(0);
        }
    }

    public void setProxy(EventListener proxy) {
        this.proxy = proxy;
    }

    /**
     * Follows the same three-way rule as toggleSub, with filterGroup as this panel. Here the
     * analytics call comes before the visibility read.
     */
    public void toggleFilter() {
        Analytics.onFilterToggle();
        boolean filterShown = this.filterGroup.getVisibility() == View.VISIBLE;
        if ((this.listView.getVisibility() == View.VISIBLE) || (this.subPanel.getVisibility() == View.VISIBLE)) {
            this.listView.setVisibility(View.GONE);
            this.subPanel.setVisibility(View.GONE);
            this.filterGroup.setVisibility(View.VISIBLE);
            updateIcons();
        } else if (filterShown) {
            this.filterGroup.setVisibility(View.GONE);
            animateExpand();
            // updateIcons runs only in the first two branches. In the animated branch the icons
            // stay as they are for now.
            updateIcons();
        } else {
            animateToView(this.filterGroup);
        }
    }

    /**
     * Follows the same three-way rule as toggleSub, with listView as this panel.
     */
    public void toggleList() {
        Analytics.onListToggle("-2");
        boolean listShown = this.listView.getVisibility() == View.VISIBLE;
        if ((this.filterGroup.getVisibility() == View.VISIBLE) || (this.subPanel.getVisibility() == View.VISIBLE)) {
            this.filterGroup.setVisibility(View.GONE);
            this.subPanel.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            updateIcons();
        } else if (listShown) {
            this.listView.setVisibility(View.GONE);
            animateExpand();
            updateIcons();
        } else {
            animateToView(this.listView);
        }
    }

    public void updateIcons() {
        Analytics.onPanelChange();
        // Each icon depends only on its own panel, so the three checks are independent. For
        // example, with the list panel open, listButton shows mv and the other two show their
        // closed icons.
        if (this.filterGroup.getVisibility() == View.VISIBLE) {
            this.filterButton.setImageResource(R.drawable.mr);
        } else {
            this.filterButton.setImageResource(R.drawable.ms);
        }
        if (this.listView.getVisibility() == View.VISIBLE) {
            this.listButton.setImageResource(R.drawable.mv);
        } else {
            this.listButton.setImageResource(R.drawable.mw);
        }
        if (this.subPanel.getVisibility() == View.VISIBLE) {
            this.subButton.setImageResource(R.drawable.vb);
        } else {
            this.subButton.setImageResource(R.drawable.va);
        }
    }
}
