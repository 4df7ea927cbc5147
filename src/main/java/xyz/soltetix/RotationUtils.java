/*
 * Works out the clockwise turn a photo needs from the camera facing, camera rotation and device
 * orientation, and applies a turn to a bitmap.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * The turn a captured photo needs, and turning a bitmap.
 */
public class RotationUtils {

    /**
     * cameraRotation is the sensor's rotation plus the display's, orientation the device's turn
     * (0, 90, 180, 270). The back camera adds the device's turn; the front one, which faces the
     * other way, takes it off.
     */
    public static int getRotation(boolean front, float cameraRotation, int orientation) {
        // The cast drops any fraction, so 89.9 becomes 89.
        int base = (int) cameraRotation;
        int degrees = front ? base - orientation : base + orientation;
        // The double modulo keeps the result in 0..359: front, base 90, orientation 270 gives
        // -180, -180 % 360 is -180, plus 360 is 180.
        return ((degrees % 360) + 360) % 360;
    }

    /** The bitmap turned clockwise by degrees; the same bitmap for no turn. */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        // Null passes through, and so does any multiple of 360, including -360, as the very same
        // object.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Always a new bitmap; a 90 or 270 turn swaps width and height, and filtering smooths the
        // resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
