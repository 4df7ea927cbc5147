/*
 * Forwards a click on a list row to the adapter's selection callback with the row's current
 * adapter position, and does nothing while no callback is set.
 */
package xyz.soltetix;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {

    final AspectRatioAdapter adapter;
    final ItemViewHolder holder;

    AdapterClickListener(AspectRatioAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemSelectListener != null) {
            adapter.itemSelectListener.onPosition(holder.getAdapterPosition());
        }
    }

}
