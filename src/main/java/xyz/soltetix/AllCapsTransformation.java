/*
 * Text transformation that shows any text in upper case, using the locale of the configuration
 * read at construction.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {


    private Locale locale;

    public AllCapsTransformation(Context context) {
        // The locale is read once, so a later configuration change does not affect an existing
        // instance.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A null source stays null instead of throwing.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                               int direction, Rect previouslyFocusedRect) {
    }
}
