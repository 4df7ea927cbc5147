package xyz.soltetix;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Moves the provided {@link ViewPager} to the position of each selected {@link TabLayout.Tab}.
 */
public class PagerListener implements TabLayout.OnTabSelectedListener {

  private final ViewPager pager;

  public PagerListener(ViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // The pager must be non-null, or this line throws NullPointerException. onTabUnselected and
    // onTabReselected deliberately leave the pager unchanged.
    pager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    // Do nothing
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    // Do nothing
  }

}
