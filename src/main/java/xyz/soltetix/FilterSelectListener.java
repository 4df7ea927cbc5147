/*
 * Filter-group callback that builds a filter from the chosen item's type with FilterFactory and
 * applies it to the camera preview.
 */
package xyz.soltetix;

class FilterSelectListener
  implements FilterSelectCallback
{
  final EditorFragment editorFragment;

  FilterSelectListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onFilterSelected(FilterItem item)
  {
    this.editorFragment.cameraView.setFilter(FilterFactory.createFilter(item.filterType));
  }
}
