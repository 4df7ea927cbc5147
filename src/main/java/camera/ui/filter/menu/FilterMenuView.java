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
import xyz.soltetix.ScreenUtils;
import xyz.soltetix.SizeAnimListener;

/**
 * Hosts three panels (filter group, list, sub panel), each opened by its own button. After any
 * toggle, at most one of them is visible.
 */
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
    float offsetY;
    private RelativeLayout overlay;
    private boolean pendingRefresh;
    private boolean touchBlocked;

    public FilterMenuView(Context paramContext) {
        this(paramContext, null);
    }

    public FilterMenuView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public FilterMenuView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        // Inflation has to come first. Every findViewById below reads from this layout, and
        // setUpFilterGroup, initPopup and updateIcons need those views already found.
        LayoutInflater.from(getContext()).inflate(R.layout.g2, this);
        this.filterButton = ((ImageButton) findViewById(R.id.np));
        this.listButton = ((ImageButton) findViewById(R.id.ns));
        this.sortButton = ((ImageButton) findViewById(R.id.ny));
        this.subButton = ((ImageButton) findViewById(R.id.nw));
        this.leftIcon = ((ImageView) findViewById(R.id.xx));
        this.rightIcon = ((ImageView) findViewById(R.id.xy));
        this.groupContainer = ((RelativeLayout) findViewById(R.id.xw));
        this.filterGroup = ((FilterListView) findViewById(R.id.o6));
        this.listView = ((ListPanelView) findViewById(R.id.o3));
        this.overlay = ((RelativeLayout) findViewById(R.id.xu));
        this.subPanel = ((SubPanelView) findViewById(R.id.o5));
        setUpFilterGroup(true);
        initPopup();
        updateIcons();
        Analytics.onViewInit();
        // This runs before layout, while getTop() is still 0, so offsetY ends up as the full
        // screen height.
        this.offsetY = (ScreenUtils.getScreenHeight(getContext()) - getTop());
    }

    /**
     * Static accessors like this and setPendingRefresh let helper listeners read and set private
     * state.
     */
    public static RelativeLayout getOverlay(FilterMenuView paramFilterMenuView) {
        return paramFilterMenuView.overlay;
    }

    /**
     * Shrinks while revealing a panel. One animator runs 1.0 to 0.4 for the overlay and another
     * runs 1.0 to 0.5 for the group container, both over 300 ms. Sizes are read once before
     * starting, so every frame works from the same base size.
     */
    private void animateToView(View paramView) {
        ValueAnimator localValueAnimator1 = ValueAnimator.ofFloat(new float[]{1.0F, 0.4F});
        localValueAnimator1.setDuration(300L);
        int i = this.overlay.getHeight();
        localValueAnimator1.addUpdateListener(new HeightAnimListener(this, i));
        localValueAnimator1.addListener(new FadeInAnimListener(this, paramView));
        localValueAnimator1.start();
        ValueAnimator localValueAnimator2 = ValueAnimator.ofFloat(new float[]{1.0F, 0.5F});
        localValueAnimator2.setDuration(300L);
        int j = this.groupContainer.getHeight();
        int k = this.groupContainer.getWidth();
        localValueAnimator2.addUpdateListener(new SizeAnimListener(this, k, j));
        localValueAnimator2.start();
    }

    /**
     * Returns the same value it stores.
     */
    public static boolean setPendingRefresh(FilterMenuView paramFilterMenuView, boolean paramBoolean) {
        paramFilterMenuView.pendingRefresh = paramBoolean;
        return paramBoolean;
    }

    private void initPopup() {
        Analytics.onPanelChange();
        this.filterPopup = new ColorPicker(getContext());
        this.listView.setOnItemClickListener(new ItemClickEmptyListener(this));
    }

    /**
     * Reverse of animateToView. The factors grow from 1.0 to 2.5 and from 1.0 to 2.0 over the same
     * 300 ms, again using sizes captured before starting.
     */
    private void animateExpand() {
        ValueAnimator localValueAnimator1 = ValueAnimator.ofFloat(new float[]{1.0F, 2.5F});
        localValueAnimator1.setDuration(300L);
        int i = this.overlay.getHeight();
        localValueAnimator1.addUpdateListener(new ReverseHeightAnimListener(this, i));
        localValueAnimator1.addListener(new FadeOutAnimListener(this));
        localValueAnimator1.start();
        ValueAnimator localValueAnimator2 = ValueAnimator.ofFloat(new float[]{1.0F, 2.0F});
        localValueAnimator2.setDuration(300L);
        int j = this.groupContainer.getHeight();
        int k = this.groupContainer.getWidth();
        localValueAnimator2.addUpdateListener(new ImageSizeAnimListener(this, k, j));
        localValueAnimator2.start();
    }

    /**
     * Collapses first, then returns the list to its first item.
     */
    public void reset() {
        collapse();
        this.listView.recyclerView.scrollToPosition(0);
    }

    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        boolean result;
        // While touchBlocked is set, events are refused here and never reach any child.
        if (this.touchBlocked) {
            return false;
        }
        result = super.dispatchTouchEvent(paramMotionEvent);

        return result;
    }

    public EventListener getmProxy() {
        return this.proxy;
    }

    public void resetLayout() {
        this.groupContainer.setScaleY(1.0F);
        this.groupContainer.setScaleX(1.0F);
        setTranslationY(0.0F);
        setAlpha(1.0F);
    }

    /**
     * The flag goes to ListDataCallback, which FilterUtils.execute runs; collapse() always passes
     * false.
     */
    public void dispatchCollapse(boolean paramBoolean) {
        ListDataCallback localListDataCallback = new ListDataCallback(this, paramBoolean);
        FilterUtils.execute(localListDataCallback);
    }

    public void collapse() {
        dispatchCollapse(false);
    }

    /**
     * All three toggles follow the same rule. If another panel is open, switch straight to this
     * one without animation. If this one is open, hide it and play the expand animation. If
     * nothing is open, animate towards this panel. Visibility 0 is View.VISIBLE and 8 is
     * View.GONE.
     */
    public void toggleSub() {
        boolean bool = this.subPanel.getVisibility() == 0;
        Analytics.onSubToggle("-3");
        if ((this.filterGroup.getVisibility() == 0) || (this.listView.getVisibility() == 0)) {
            this.filterGroup.setVisibility(8);
            this.listView.setVisibility(8);
            this.subPanel.setVisibility(0);
            updateIcons();
        } else if (bool) {
            this.subPanel.setVisibility(8);
            animateExpand();
            updateIcons();
        } else {
            animateToView(this.subPanel);
        }
    }

    /**
     * Hides every panel and puts all three buttons back to their closed icons. The expand
     * animation plays only if pendingRefresh was set through setPendingRefresh.
     */
    public void resetViews() {
        this.filterGroup.setVisibility(8);
        this.listView.setVisibility(8);
        this.subPanel.setVisibility(8);
        this.listButton.setImageResource(R.drawable.mw);
        getResources().getDrawable(R.drawable.ms);
        this.filterButton.setImageResource(R.drawable.ms);
        this.subButton.setImageResource(R.drawable.va);
        if (this.pendingRefresh) {
            animateExpand();
        }
    }

    public void dismissListPanel() {
        if (this.listView != null) {
            this.listView.dismiss();
        }
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        boolean bool = super.onTouchEvent(paramMotionEvent);

        return bool;
    }

    /**
     * Only true has an effect; false leaves the panels as they are.
     */
    public void setSlibStatus(boolean paramBoolean) {
        if (paramBoolean) {
            resetViews();
        }
    }

    /**
     * Filters are reloaded on every call. Scrolling back to the first filter happens only when the
     * flag asks for it, as the constructor does.
     */
    public void setUpFilterGroup(boolean paramBoolean) {
        this.filterGroup.setFilters(FilterUtils.loadFilters(getContext()));
        if (paramBoolean) {
            this.filterGroup.recyclerView.scrollToPosition(0);
        }
    }

    public void setmProxy(EventListener paramEventListener) {
        this.proxy = paramEventListener;
    }

    /**
     * Follows the same switching rule as toggleSub.
     */
    public void toggleFilter() {
        Analytics.onFilterToggle();
        boolean bool = this.filterGroup.getVisibility() == 0;
        if ((this.listView.getVisibility() == 0) || (this.subPanel.getVisibility() == 0)) {
            this.listView.setVisibility(8);
            this.subPanel.setVisibility(8);
            this.filterGroup.setVisibility(0);
            updateIcons();
        } else if (bool) {
            this.filterGroup.setVisibility(8);
            animateExpand();
            updateIcons();
        } else {
            animateToView(this.filterGroup);
        }
    }

    /**
     * Follows the same switching rule as toggleSub.
     */
    public void toggleList() {
        Analytics.onListToggle("-2");
        boolean bool = this.listView.getVisibility() == 0;
        if ((this.filterGroup.getVisibility() == 0) || (this.subPanel.getVisibility() == 0)) {
            this.filterGroup.setVisibility(8);
            this.subPanel.setVisibility(8);
            this.listView.setVisibility(0);
            updateIcons();
        } else if (bool) {
            this.listView.setVisibility(8);
            animateExpand();
            updateIcons();
        } else {
            animateToView(this.listView);
        }
    }

    /**
     * Each button shows its open icon exactly when its panel is VISIBLE, so call this after any
     * visibility change. The animateToView branches of the toggles do not call it.
     */
    public void updateIcons() {
        Analytics.onPanelChange();
        if (this.filterGroup.getVisibility() == 0) {
            this.filterButton.setImageResource(R.drawable.mr);
        } else {
            this.filterButton.setImageResource(R.drawable.ms);
        }
        if (this.listView.getVisibility() == 0) {
            this.listButton.setImageResource(R.drawable.mv);
        } else {
            this.listButton.setImageResource(R.drawable.mw);
        }
        if (this.subPanel.getVisibility() == 0) {
            this.subButton.setImageResource(R.drawable.vb);
        } else {
            this.subButton.setImageResource(R.drawable.va);
        }
    }
}
