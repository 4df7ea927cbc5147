/*
 * Forwards the panel's border width and corner rounding values unchanged to the host fragment's
 * collage view.
 */
package xyz.soltetix;

class BorderSeekBarListener implements SeekBarChangeListener {
    final PhotoCollageFragment host;

    BorderSeekBarListener(PhotoCollageFragment host) {
        this.host = host;
    }

    @Override
    public void onBorderChanged(int border) {
        host.collageView.setBorder(border);
    }

    @Override
    public void onRoundCornerChanged(int roundCorner) {
        host.collageView.setRoundCorner(roundCorner);
    }
}
