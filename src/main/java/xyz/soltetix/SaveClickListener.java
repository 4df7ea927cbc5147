/*
 * Click handler for the filter panel's list button; each click calls toggleList on that panel.
 */
package xyz.soltetix;

import android.view.View;

class SaveClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  SaveClickListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onClick(View v)
  {
    this.editorFragment.filterPanel.toggleList();
  }
}
