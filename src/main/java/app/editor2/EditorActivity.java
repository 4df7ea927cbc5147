/*
 * Activity for a text-entry form. onCreate creates a ContainerWrapper holding a new NameBundle,
 * inflates the layout, builds an EditorPresenter, and looks up two input fields, a scroll view and
 * a submit container. It wires a back button, a submit listener and a text watcher to those views.
 * The listener classes receive the activity and reach its private views through the static
 * accessors.
 */
package app.editor2;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.photo.beauty.camera.R;

import xyz.soltetix.AppCompatBaseActivity;
import xyz.soltetix.BackButtonListener;
import xyz.soltetix.ContainerWrapper;
import xyz.soltetix.EditorPresenter;
import xyz.soltetix.FeedbackSubmitListener;
import xyz.soltetix.FeedbackTextWatcher;
import xyz.soltetix.NameBundle;

public class EditorActivity extends AppCompatBaseActivity {

    private EditText inputField;
    private RelativeLayout container;
    /**
     * Public and null until onCreate replaces it with a wrapper around a fresh NameBundle.
     */
    public ContainerWrapper controller = null;
    private ScrollView containerScroll;
    private EditorPresenter presenter;
    private EditText secondaryInput;

    /**
     * Static accessors take the activity explicitly; each returns null if called before onCreate
     * has run findViewById.
     */
    public static EditText getInputField(EditorActivity instance) {
        return instance.inputField;
    }

    public static RelativeLayout getContainer(EditorActivity instance) {
        return instance.container;
    }

    public static EditText getSecondaryInput(EditorActivity instance) {
        return instance.secondaryInput;
    }

    public static EditorPresenter getPresenter(EditorActivity instance) {
        return instance.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        controller = new ContainerWrapper();
        controller.setRecord(new NameBundle());

        setContentView(R.layout.a4);
        presenter = new EditorPresenter(this);

        inputField = findViewById(R.id.fx);
        secondaryInput = findViewById(R.id.g0);

        containerScroll = findViewById(R.id.ft);
        // Turns the scroll area white.
        containerScroll.setBackgroundColor(Color.parseColor("#FFFFFF"));

        container = findViewById(R.id.g2);
        findViewById(R.id.fv).setOnClickListener(new BackButtonListener(this));
        container.setOnClickListener(new FeedbackSubmitListener(this));
        // Must follow setOnClickListener, because setting a listener makes the view clickable
        // again. Submit also starts disabled (grey) until there is text.
        container.setClickable(false);
        container.setEnabled(false);

        // Only inputField gets a watcher; secondaryInput has none here.
        inputField.addTextChangedListener(new FeedbackTextWatcher(this));
    }
}
