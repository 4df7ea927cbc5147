/*
 * Events that an EventFragment hands to its EventListener through dispatchEvent.
 */
package xyz.soltetix;

public enum EditEvent
{
  DRAWPHOTE,
  ANIMATIONEND,
  SHOWEDITFRAGMENT,
  TOPSAVE,
  TOPBACK,
  BACKTOHOME,
  EDITSAVESTART,
  EDITSAVEFINISH,
  EDITSVAEFINISH
}
