package xyz.soltetix;

import android.support.v4.view.ViewPager;

/**
 * Moves the provided {@link ViewPager} to the position of each shown {@link PageEvent}.
 */
public class PagerListener implements PageEventListener {

  private final ViewPager pager;

  public PagerListener(ViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void showPage(PageEvent event) {
    // The pager must be non-null, or this line throws NullPointerException. onStart and onEnd
    // deliberately leave the pager unchanged.
    pager.setCurrentItem(event.getPosition());
  }

  @Override
  public void onStart(PageEvent event) {
    // Do nothing
  }

  @Override
  public void onEnd(PageEvent event) {
    // Do nothing
  }

}
