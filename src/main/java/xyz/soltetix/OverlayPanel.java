/*
 * Each opening starts a new thread that loads the font items and posts them to the main thread,
 * where the buttons are rebuilt. Every font button carries its index in the loaded list as its
 * tag. The store button has no tag, and that is how onClick tells the two kinds apart. The
 * loader's cancelled flag is cleared on each load and checked when the result arrives, so a result
 * can be dropped late.
 */
package xyz.soltetix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bcweneri.molop.camrot.R;

import java.io.File;
import java.util.List;

import valnelia.ui.ValneLiaActivity;

// The font list of the text tool: the default font and the installed ones, as FontLoader finds
// them, and last the font store (opened for result 16, which closes the overlay editor on return).
// The list is loaded off the main thread each time the list opens: the editor hides the panel with
// Dialog.hide(), after which show() fires no OnShowListener, so the dialog's show() loads it.
public class OverlayPanel implements View.OnClickListener {
    public final PanelDialog dialog;
    public final FontLoader loader = new FontLoader();
    private final LinearLayout list;
    /**
     * Bound to the main looper, so a result from the loader thread touches views only on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by showFonts. onClick indexes into it by tag, so it must be the list the current buttons
     * were built from.
     */
    private List<Device2> fonts;
    private TypefaceCallback listener;

    public OverlayPanel(Context context) {
        dialog = new PanelDialog(context) {
            @Override
            public void show() {
                super.show();
                load();
            }
        };
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        dialog.setPanel(scroll);
    }

    public void setListener(TypefaceCallback listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    void load() {
        // Cleared before the thread starts, so a cancel from an earlier opening does not drop this
        // result.
        loader.cancelled = false;
        // Two quick openings run two threads; both results are shown, and whichever is posted last
        // is what stays.
        new Thread(new FontListTask(this)).start();
    }

    public void hide() {
        dialog.hide();
    }

    void showFonts(List<Device2> fonts) {
        this.fonts = fonts;
        // Rebuilt from scratch, so repeated loads never duplicate buttons.
        list.removeAllViews();
        for (int i = 0; i < fonts.size(); i++) {
            String name = fonts.get(i).getName();
            // Fonts of the store that are not downloaded have no file (size 2).
            if (name == null || fonts.get(i).getSize() == 2) {
                continue;
            }
            Button button = new Button(list.getContext());
            // An empty name shows as Aa. Any other name shows only its last path part, so
            // fonts/A.ttf shows A.ttf.
            button.setText(name.isEmpty() ? "Aa" : new File(name).getName());
            // The tag is the index in the full list, and skipped entries still count. With sizes
            // 1, 2, 1 the buttons get tags 0 and 2.
            button.setTag(i);
            button.setOnClickListener(this);
            list.addView(button);
        }
        Button store = new Button(list.getContext());
        store.setText(R.string.more_fonts);
        store.setOnClickListener(this);
        list.addView(store);
    }

    @Override
    public void onClick(View v) {
        // Only the store button was added without a tag.
        if (v.getTag() == null) {
            ValneLiaActivity.startValneLiaForResult(v.getContext(), 16);
            return;
        }
        // showFonts stored the tag as an Integer, so this cast unboxes it.
        int position = (Integer) v.getTag();
        if (listener != null) {
            listener.onTypefaceSelected(fonts.get(position), position);
        }
    }

    static class FontListTask implements Runnable {
        final OverlayPanel panel;

        FontListTask(OverlayPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            // Runs on the worker thread; only the posted step below touches views.
            final List<Device2> fonts = FontLoader.loadFontItems();
            panel.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked on the main thread when the post runs, so a cancel set before then
                    // drops the result.
                    if (!panel.loader.cancelled) {
                        panel.showFonts(fonts);
                    }
                }
            });
        }
    }
}
