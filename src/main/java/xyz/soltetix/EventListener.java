/*
 * Receiver for the EditEvent values that EventFragment.dispatchEvent sends.
 */
package xyz.soltetix;

public interface EventListener
{
  void onEvent(EditEvent event);
}
