package xyz.soltetix;

import android.widget.SeekBar;

import controls.seek.border.panel.SeekBarPanel;

/**
 * Forwards the border and round-corner values from the seek bar unchanged to the collage view.
 * Built on a SeekBarPanel, it is the panel's border bar and hands its value to the panel's listener.
 */
public class BorderSeekBarListener implements SeekBarChangeListener, SeekBar.OnSeekBarChangeListener {
    final PhotoCollageFragment host;
    private SeekBarPanel panel;

    public BorderSeekBarListener(SeekBarPanel panel) {
        this.host = null;
        this.panel = panel;
    }

    BorderSeekBarListener(PhotoCollageFragment que) {
        host = que;
    }

    @Override
    public void onBorderChanged(int i) {
        host.collageView.setBorder(i);
    }

    @Override
    public void onRoundCornerChanged(int roundCorner) {
        host.collageView.setRoundCorner(roundCorner);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (SeekBarPanel.getSeekBarChangeListener(panel) != null) {
            SeekBarPanel.getSeekBarChangeListener(panel).onBorderChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
