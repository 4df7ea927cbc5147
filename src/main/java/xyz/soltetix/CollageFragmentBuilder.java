/*
 * Packs the selected photo paths into an arguments bundle under "selectPhotos" and attaches it to
 * a new PosterCollageFragment; injectArguments later copies the list back into the fragment's
 * selectPhotos field.
 */
package xyz.soltetix;

import android.os.Bundle;

import java.util.ArrayList;

public final class CollageFragmentBuilder {
    private final Bundle arguments;

    public CollageFragmentBuilder(ArrayList<String> list) {
        arguments = new Bundle();
        arguments.putStringArrayList("selectPhotos", list);
    }

    public PosterCollageFragment build() {
        PosterCollageFragment fragment = new PosterCollageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Expects the bundle that build attached. It throws if the bundle is absent or lacks the key,
     * and a key that holds null yields null.
     */
    public static final void injectArguments(PosterCollageFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!bundle.containsKey("selectPhotos")) {
            throw new IllegalStateException("required argument selectPhotos is not set");
        }
        fragment.selectPhotos = bundle.getStringArrayList("selectPhotos");
    }
}
