/*
 * Base fragment holding an optional EventListener. dispatchEvent forwards an event to it, and the
 * event is dropped when none is set.
 */
package xyz.soltetix;

import android.support.v4.app.Fragment;

public class EventFragment extends Fragment
{
  EventListener editor;

  public EventListener getEditor()
  {
    return this.editor;
  }

  public void setEditor(EventListener listener)
  {
    this.editor = listener;
  }

  public void dispatchEvent(EditEvent event)
  {
    if (this.editor != null)
      this.editor.onEvent(event);
  }
}
