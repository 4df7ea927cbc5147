/*
 * Every sample weighs the same here, with edge pixels repeated. A stack blur weights nearer pixels
 * more, so output differs for the same radius.
 */
package net.qiujuer.genius.blur;

import android.graphics.Bitmap;

/**
 * Stand-in for the native blur library (JNI, not usable on the JVM): a box blur in Java, run
 * across the rows and then down the columns.
 */
public class StackBlur {

    public static Bitmap blurNatively(Bitmap original, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && original.isMutable()
                ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, w, h, 1, w, radius);
        blur(pixels, h, w, w, 1, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel of every line with its radius neighbours (clamped at the edges). */
    private static void blur(int[] pixels, int length, int lines, int step, int lineStep, int radius) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    int p = line[Math.min(length - 1, Math.max(0, i + k))];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                int n = 2 * radius + 1;
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
