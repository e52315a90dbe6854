/*
 * Sets the reply text view of a top-level comment row to selected when tapped; each bind creates
 * its own instance.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;
import android.widget.TextView;

public class GroupReplyClickListener implements View.OnClickListener {
    public final CommentGroupAdapter adapter;
    public final TextView elvView;

    public GroupReplyClickListener(CommentGroupAdapter adapter,TextView elvView) {
        this.adapter = adapter;
        this.elvView = elvView;
    }

    @Override
    public void onClick(View view) {
        elvView.setSelected(true);
    }
}
