/*
 * Seek-bar listener that writes the progress as a percentage into the adjust view's title text and
 * passes the raw progress to setSaturation; touch start and stop do nothing.
 */
package xyz.soltetix;

import android.widget.SeekBar;

import editor.adjust.ui.view.ImageAdjustView;

public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageAdjustView target;

    public ContrastSeekListener(ImageAdjustView target) {
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Same scaling as the brightness bar: progress 127 shows 49%, and 0 shows 0%.
        int percent = progress * 100 / 255;
        ImageAdjustView.getTitleText(target).setText(percent + "%");
        ImageAdjustView.setSaturation(target, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

}
