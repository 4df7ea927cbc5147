/*
 * Forwards only progress changes; touch start and touch stop do nothing. fromUser is not checked,
 * so a setProgress from code is passed on just like a drag.
 */
package xyz.soltetix;

import android.widget.SeekBar;

import controls.seek.border.panel.SeekBarPanel;

/** Hands the round-corner seek bar's value to the panel's listener. */
public class OtherSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final SeekBarPanel panel;

    public OtherSeekBarListener(SeekBarPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The listener is looked up on every change, so one set or cleared later on the panel
        // takes effect. While it is null the value is dropped.
        if (SeekBarPanel.getSeekBarChangeListener(panel) != null) {
            SeekBarPanel.getSeekBarChangeListener(panel).onRoundCornerChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
