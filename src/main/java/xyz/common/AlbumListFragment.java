/*
 * Builds a white-text list of the albums passed as JSON in the arguments. On a tap it serializes
 * the chosen album under KEY_ALBUM. It then asks the host to show the next fragment, passing along
 * the source tag it was given. It works only inside ImagePickActivity, because onItemClick casts
 * the host to that class.
 */
package xyz.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.photo.ImagePickActivity;
import xyz.soltetix.Playlist;

/**
 * The picker's album list: one row per album with its photo count. A tap opens that album's
 * photos and turns the title arrow back.
 */
public class AlbumListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final String KEY_ALBUM = "album";
    static final String ARG_ALBUMS = "albums";
    static final String ARG_SOURCE_TAG = "sourceTag";

    private List<Playlist> albums;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must come from AlbumListFragmentBuilder. parseList yields an empty list on
        // bad JSON, which shows an empty list rather than failing.
        albums = JsonUtil.parseList(getArguments().getString(ARG_ALBUMS), Playlist.class);
        List<String> rows = new ArrayList<>();
        for (Playlist album : albums) {
            // A row reads like "Camera (12)": the title, then the album's track count.
            rows.add(album.getTitle() + " (" + album.getTracks().size() + ")");
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1's root is a TextView, so the cast holds; the text is forced
                // white.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(Color.WHITE);
                return row;
            }
        });
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImagePickActivity activity = (ImagePickActivity) getActivity();
        // The position indexes albums directly because rows was built in the same order.
        Playlist album = albums.get(position);
        activity.setTitle(album.getTitle());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ALBUM, JsonUtil.toJson(album));
        activity.showFragment(album.getTitle(), getArguments().getString(ARG_SOURCE_TAG), bundle);
        activity.animateArrow(180, 0);
    }
}
