/*
 * Seek-bar listener that shows the bar's progress as a percentage in the adjust view's value text
 * and passes the raw progress to setBrightness; touch start and stop do nothing.
 */
package xyz.soltetix;

import android.widget.SeekBar;

import editor.adjust.ui.view.ImageAdjustView;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ImageAdjustView target;

    public BrightnessSeekListener(ImageAdjustView target) {
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer scaling against 255: progress 127 gives 12700 / 255 = 49%, and 255 gives 100%.
        int percent = progress * 100 / 255;
        ImageAdjustView.getValueText(target).setText(percent + "%");
        ImageAdjustView.setBrightness(target, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

}
