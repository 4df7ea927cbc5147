package crop;

import editor.CropActivity;

/** The crop screen as EditorView's image callback names it. */
public class CropDialog extends CropActivity {
}
