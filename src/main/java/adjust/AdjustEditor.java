package adjust;

import editor.CropActivity;

/** The crop screen as PhotoEditFragment's adjust listener names it. */
public class AdjustEditor extends CropActivity {
}
