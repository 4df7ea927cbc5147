/*
 * Forwards a SeekBar's progress to the border listener held by a SeekBarPanel, read through
 * SeekBarPanel.getSeekBarChangeListener.
 */
package controls.seek.border.panel;

import android.widget.SeekBar;

/** Hands the border seek bar's value to the panel's listener. */
public class BorderSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final SeekBarPanel panel;

    public BorderSeekBarListener(SeekBarPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code are forwarded too, since fromUser is not checked; with no
        // listener set, the change is dropped.
        if (SeekBarPanel.getSeekBarChangeListener(panel) != null) {
            SeekBarPanel.getSeekBarChangeListener(panel).onBorderChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
