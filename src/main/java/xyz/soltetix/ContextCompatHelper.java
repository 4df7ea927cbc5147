package xyz.soltetix;

import android.support.v4.content.ContextCompat;

/**
 * The support library's ContextCompat under the name these callers use.
 */
public class ContextCompatHelper extends ContextCompat {
}
