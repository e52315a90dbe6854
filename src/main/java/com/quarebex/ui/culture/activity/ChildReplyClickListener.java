/*
 * Marks the reply text view of a nested comment row as selected when that row's text is tapped;
 * each bound child row gets its own instance that holds its own view.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;
import android.widget.TextView;

public class ChildReplyClickListener implements View.OnClickListener {
    public final CommentChildAdapter adapter;
    public final TextView elvView;
    public ChildReplyClickListener(CommentChildAdapter adapter, TextView elvView) {
        this.adapter = adapter;
        this.elvView = elvView;
    }
    @Override
    public void onClick(View view) {
        elvView.setSelected(true);
    }
}
