/*
 * Shows one album's photo paths, read from JSON arguments, as a three-column grid of square Glide
 * thumbnails. onItemClick branches on the source tag. For the three single-photo tags it either
 * sets the path as the activity result, when the launching intent asked for one, or opens the
 * editor; either way it then finishes the activity. For any other tag it only passes the path to
 * filterTextListener.
 */
package xyz.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.editor3.EditorActivity;
import app.photo.ImagePickActivity;
import xyz.soltetix.PickSource;
import xyz.soltetix.Playlist;
import xyz.soltetix.StringConstants3;
import xyz.soltetix.TextCallback;

/**
 * One album's photos in a grid. A tap adds the photo to the picker's tray, or, in the
 * single-photo modes (the tray is hidden), hands it back as the result or opens it in the editor.
 */
public class AlbumPhotosFragment extends Fragment implements AdapterView.OnItemClickListener {
    static final String ARG_SOURCE_TAG = "sourceTag";
    static final String ARG_ALBUM = "album";

    private String title;
    private TextCallback filterTextListener;
    private List<String> photos = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilterTextListener(TextCallback listener) {
        this.filterTextListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must come from AlbumPhotosFragmentBuilder; an album without tracks leaves
        // photos empty, giving an empty grid.
        Playlist album = JsonUtil.fromJson(getArguments().getString(ARG_ALBUM), Playlist.class);
        if (album.getTracks() != null) {
            // Copied into a new list that the adapter and onItemClick both index.
            photos = new ArrayList<String>(album.getTracks());
        }
        // Each cell is a third of the screen width, for example 360 px squares on a 1080 px wide
        // screen.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(getContext(), 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled ImageView; loading into it again replaces the earlier Glide
                // request for that view.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                Glide.with(getContext()).load(new File(getItem(position))).centerCrop().into(image);
                return image;
            }
        });
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        String sourceTag = getArguments().getString(ARG_SOURCE_TAG);
        // Tags are compared ignoring case.
        if (ImagePickActivity.KEY_SOURCE.equalsIgnoreCase(sourceTag)
                || ImagePickActivity.KEY_INITIAL_INDEX.equalsIgnoreCase(sourceTag)
                || ImagePickActivity.KEY_FROM_CAMERA.equalsIgnoreCase(sourceTag)) {
            Activity activity = getActivity();
            // In result mode the editor is not opened; the caller gets the path under
            // EXTRA_IMAGE_PATH.
            if (activity.getIntent().getBooleanExtra(StringConstants3.EXTRA_FOR_RESULT, false)) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra(StringConstants3.EXTRA_IMAGE_PATH, path));
            } else if (ImagePickActivity.KEY_FROM_CAMERA.equalsIgnoreCase(sourceTag)) {
                // the font store's "Use": the editor opens on its text tool (44, FrameActionTask)
                EditorActivity.launch(activity, path, PickSource.ABLUM, 44);
            } else {
                EditorActivity.launch(activity, path, PickSource.ABLUM);
            }
            // Reached by all three single-photo branches, so the picker closes after one choice.
            activity.finish();
        } else if (filterTextListener != null) {
            filterTextListener.onTextChanged(path);
        }
    }
}
