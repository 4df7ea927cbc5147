package xyz.soltetix;

/**
 * Receives EditEvent values forwarded by EventFragment.dispatchEvent.
 */
public abstract interface EventListener
{
  public abstract void onEvent(EditEvent paramEditEvent);
}
