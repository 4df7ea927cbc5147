package xyz.soltetix;

/**
 * Forwards the border and round-corner values from the seek bar unchanged to the collage view.
 */
class BorderSeekBarListener implements SeekBarChangeListener {
    final PhotoCollageFragment host;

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
}
