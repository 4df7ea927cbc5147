package xyz.soltetix;

/**
 * The editor fragments' base: an EventFragment, which forwards edit events to its editor.
 */
public class BaseEditFragment extends EventFragment {
}
