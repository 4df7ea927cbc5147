/*
 * Builds a photo collage from the paths stored in the arguments bundle. refreshCollage decodes
 * every path, picks a layout by photo count and currentIndex, and gives CollageView one item per
 * layout cell. setupTabs wires the tab, seek-bar, list and reselect listeners, which reach back
 * through package-visible fields. A reselected photo returns through onActivityResult, which
 * rewrites the stored path list so that the next refresh reads it.
 */
package xyz.soltetix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import controls.seek.border.panel.SeekBarPanel;

import collage.CollageView;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;

import option.OptionListView;

import app.camera.main.CameraApplication;

public class PhotoCollageFragment extends Fragment {
    public static final String ARG_SELECT_PHOTOS = StringConstants3.KEY_PHOTO_LIST;
    /**
     * Segment id of the layout shown, set by refreshCollage and returned as text by getLabel.
     */
    private int segmentId;
    private ArrayList<Bitmap> bitmaps;
    /**
     * Index into tabItems of the chosen layout. PhotoItemClickListener falls back to 0 when the
     * position is out of range.
     */
    int currentIndex;
    public CollageView collageView;
    private int[] layoutIds = new int[]{R.drawable.ve, R.drawable.k9, R.drawable.rz};
    private List<String> photoPaths;
    /**
     * Slot whose photo is being replaced. ReselectPhotoListener sets it, and -1 makes
     * onActivityResult skip the replacement.
     */
    int pendingIndex;
    public OptionListView layoutList;
    public OptionListView secondaryView;
    public SeekBarPanel seekBar;
    List<Segments> tabItems;
    public TabLayout tabLayout;

    public static PhotoCollageFragment newInstance(ArrayList<String> list) {
        PhotoCollageFragment photoCollageFragment = new PhotoCollageFragment();
        // For a null or empty list no arguments bundle is attached.
        if (list != null && list.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(ARG_SELECT_PHOTOS, list);
            photoCollageFragment.setArguments(bundle);
        }
        return photoCollageFragment;
    }

    private void loadBitmaps() {
        ArrayList<String> selectPhotos = getArguments().getStringArrayList(ARG_SELECT_PHOTOS);
        bitmaps = new ArrayList();
        photoPaths = new ArrayList();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes at half width and height; for example, a 4000x3000 file
        // becomes 2000x1500.
        options.inSampleSize = 2;
        // Bitmaps and paths are appended in step, so index i in both lists is the same photo. Both
        // lists are rebuilt on every call.
        for (String path : selectPhotos) {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            bitmap = BitmapUtils.fixOrientation(path, bitmap);
            bitmaps.add(bitmap);
            photoPaths.add(path);
        }
    }

    private void setupTabs() {
        for (int i = 0; i < 3; i++) {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.d0, null);
            ((ImageView) tabView.findViewById(R.id.oq)).setImageResource(layoutIds[i]);
            if (i == 0) {
                // The listener is attached only after all three tabs exist, so the initial
                // selection of tab 0 does not reach LayoutTabListener.
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabView), true);
            } else {
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabView), false);
            }
        }
        tabLayout.addOnTabSelectedListener(new LayoutTabListener(this));
        // currentIndex must be set before refreshCollage indexes tabItems with it. refreshCollage
        // must run before setPhotoCount, because it fills bitmaps.
        currentIndex = 0;
        refreshCollage();
        layoutList.setPhotoCount(bitmaps.size());
        secondaryView.setPhotoCount(bitmaps.size());
        seekBar.setOnSeekBarChangeListener(new BorderSeekBarListener(this));
        layoutList.setOnItemClickListener(new PhotoItemClickListener(this));
        secondaryView.setOnItemClickListener(new BackgroundClickListener(this));
        collageView.setOnReselectButtonClickListener(new ReselectPhotoListener(this));
    }

    public void refreshCollage() {
        loadBitmaps();
        List collageItems = new ArrayList();
        // The layout list depends on the photo count. currentIndex then chooses the layout whose
        // cells and segment id are used.
        tabItems = LayoutRepository.of(CameraApplication.getInstance(), BitmapUtils.getLayoutType(bitmaps.size())).getLayouts();
        List items = tabItems.get(currentIndex).getItems();
        segmentId = tabItems.get(currentIndex).getSegmentId();
        for (int i = 0; i < items.size(); i++) {
            // a single photo fills every cell of a two-cell layout
            int photoIndex = (bitmaps.size() == 1 && items.size() == 2) ? 0 : i;
            // photoIndex selects the bitmap and its path together so they stay paired. Cell
            // geometry always comes from item i.
            collageItems.add(new CollageItem(bitmaps.get(photoIndex), ((ConfigList) items.get(i)).getEntries(), photoPaths.get(photoIndex)));
        }
        if (collageView != null) {
            // Items are laid out on an 800 by 800 canvas, and the panel's current border is
            // applied to the new items.
            collageView.setItems(collageItems, new Point(800, 800));
            collageView.setBorder(seekBar.getCurrentBorderValue());
        }
    }

    public void applyTemplate(BitmapCallback2 callback) {
        if (collageView != null) {
            collageView.requestBitmap(callback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the photos untouched.
        if (Activity.RESULT_OK == resultCode) {
            String path = data.getStringExtra(StringConstants3.EXTRA_IMAGE_PATH);
            if (pendingIndex != -1) {
                // The stored path list is edited and put back. For example, [a, b, c] with
                // pendingIndex 1 becomes [a, new, c], while a single [a] with pendingIndex 0 keeps
                // a and becomes [new, a].
                ArrayList paths = getArguments().getStringArrayList(ARG_SELECT_PHOTOS);
                if (paths.size() != 1) {
                    paths.remove(pendingIndex);
                }
                paths.add(pendingIndex, path);
                getArguments().putStringArrayList(ARG_SELECT_PHOTOS, paths);
                // The replacement is decoded without the sample size that loadBitmaps uses.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                bitmap = BitmapUtils.fixOrientation(path, bitmap);
                collageView.replaceBitmap(bitmap);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp, container, false);
        layoutList = (OptionListView) view.findViewById(R.id.nh);
        secondaryView = (OptionListView) view.findViewById(R.id.ni);
        tabLayout = (TabLayout) view.findViewById(R.id.ng);
        seekBar = (SeekBarPanel) view.findViewById(R.id.nj);
        collageView = (CollageView) view.findViewById(R.id.nf);
        // setupTabs runs only after every view field is assigned, since it uses all of them.
        setupTabs();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public String getLabel() {
        return "" + segmentId;
    }
}
