/*
 * Keeps one Toast for the whole process: it is created lazily with double-checked locking on the
 * class and later reused by replacing its text.
 */
package xyz.soltetix;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    private ToastHelper() {

    }

    private static volatile Toast toast = null;


    /**
     * The first caller's context creates the toast; later calls only change its text and show it
     * again.
     */
    public static void showToast(Context context, String message) {
        if(toast == null) {
            synchronized (ToastHelper.class) {
                if (toast == null) {
                    toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(message);
                }
            }

        } else {
            toast.setText(message);
        }
        toast.show();

    }
}
