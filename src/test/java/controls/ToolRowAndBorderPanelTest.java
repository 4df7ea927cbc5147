/*
 * Checks that the graffiti menu's tool row ignores taps on items until they are made clickable. A
 * callback records each action name into calls. The test taps all five row items, sets three
 * clickable flags, lays the menu out again and taps them all once more, then compares the whole
 * recorded sequence.
 */
package controls;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bcweneri.molop.camrot.R;

import app.graffiti.menu.GraffitiMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.EditActionCallback;

/** The paint tool row's clickable rule. */
@RunWith(RobolectricTestRunner.class)
public class ToolRowAndBorderPanelTest {

    /**
     * Callback names in the order they fired; the final assertion compares its toString form, so
     * both order and repeats matter.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void toolRowIgnoresTapsOnItemsNotYetClickable() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GraffitiMenu menu = new GraffitiMenu(activity);
        menu.setOnGraffitiIconClickListener(new EditActionCallback() {
            @Override public void onUndo() { calls.add("undo"); }
            @Override public void onRedo() { calls.add("redo"); }
            @Override public void onClearAll() { calls.add("clear"); }
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onConfirm() { calls.add("confirm"); }
        });
        RecyclerView row = (RecyclerView) menu.findViewById(R.id.xz);
        // Until a measure and layout pass has run, the RecyclerView has bound no holders and
        // findViewHolderForAdapterPosition would return null.
        layOut(menu);
        for (int i = 0; i < 5; i++) {
            row.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // Only cancel and confirm answered the first round; with these flags redo and clear fire
        // as well, while undo stays silent in both rounds.
        menu.setIconsClickable(true, false, true);
        layOut(menu);
        for (int i = 0; i < 5; i++) {
            row.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals("[cancel, confirm, cancel, confirm, redo, clear]", calls.toString());
    }

    private static void layOut(View view) {
        // Width is exactly 1000 and height at most 200, so the menu's own measured height decides
        // the bounds passed to layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
    }
}
