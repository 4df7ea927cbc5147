/*
 * Click handler for the filter panel's sub button; each click toggles the sub panel through
 * toggleSub.
 */
package xyz.soltetix;

import android.view.View;

class MenuClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  MenuClickListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onClick(View v)
  {
    this.editorFragment.filterPanel.toggleSub();
  }
}
