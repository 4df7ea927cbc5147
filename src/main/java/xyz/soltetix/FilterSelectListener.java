package xyz.soltetix;

class FilterSelectListener
  implements FilterSelectCallback
{
  final EditorFragment editorFragment;

  FilterSelectListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onFilterSelected(FilterItem paramFilterItem)
  {
    // Applies the chosen filter straight to the preview. resetFilter replaces it.
    this.editorFragment.cameraView.setFilter(FilterFactory.createFilter(paramFilterItem.filterType));
  }
}
