/*
 * Click handler for the filter panel's filter button; each click calls toggleFilter on that panel.
 */
package xyz.soltetix;

import android.view.View;

class OptionsClickListener2
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  OptionsClickListener2(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onClick(View v)
  {
    this.editorFragment.filterPanel.toggleFilter();
  }
}
