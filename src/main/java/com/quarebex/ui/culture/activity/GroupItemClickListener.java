/*
 * Opens the comment-actions dialog when a comment row is tapped, using the context that the group
 * adapter exposes through its static accessor.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;

import common.DialogManager;

public class GroupItemClickListener implements View.OnClickListener {
    public final CommentGroupAdapter adapter;

    public GroupItemClickListener(CommentGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        DialogManager.getInstance().showDialog(CommentGroupAdapter.getAdapterContext(adapter), DialogManager.COMMENT_ACTIONS);
    }
}
