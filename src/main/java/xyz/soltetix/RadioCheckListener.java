/*
 * Passes the checked radio button's view id, unchanged, to the compose activity's selectOption.
 */
package xyz.soltetix;

import android.widget.RadioGroup;

import compose.photo.main.ComposeActivity;

public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ComposeActivity owner;

    public RadioCheckListener(ComposeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ComposeActivity.selectOption(owner, checkedId);
    }
}
