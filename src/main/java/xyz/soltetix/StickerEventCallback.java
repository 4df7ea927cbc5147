/*
 * Six callbacks, each given the Sticker involved, covering a tap and the down, move, up, scale and
 * rotate steps of a touch.
 */
package xyz.soltetix;

public interface StickerEventCallback {
    void onStickerClick(Sticker target);

    void onStickerDown(Sticker target);

    void onStickerMove(Sticker target);

    void onStickerUp(Sticker target);

    void onStickerScale(Sticker target);

    void onStickerRotate(Sticker target);
}
