/*
 * Holds one ratio list row's icon, title and badge views, and fills them by position from the
 * shared ratio store.
 */
package xyz.soltetix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.app.camrot.R;

import ratio.RatioStore;

public class ItemViewHolder extends BaseViewHolder {

    ImageView thumbnail;
    TextView title;
    ImageView badge;

    public ItemViewHolder(View itemView) {
        super(itemView);

        thumbnail = (ImageView) itemView.findViewById(R.id.gk);
        title = (TextView) itemView.findViewById(R.id.s2);
        badge = (ImageView) itemView.findViewById(R.id.s3);

    }

    /**
     * position indexes RatioStore.getRatioItems(). The badge shows only for an item marked
     * selected and is GONE otherwise, so it takes no space.
     */
    public void bindItem(int position) {
        RatioItem ratioItem = RatioStore.getRatioItems().get(position);

        thumbnail.setImageResource(ratioItem.iconId);
        title.setText(ratioItem.name);

        if (ratioItem.selected) {
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

}
