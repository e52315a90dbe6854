/*
 * Attaches BrowsHistoryActivity's three view fields and sends clicks from five views to its
 * onViewClicked; unbind undoes all of it. The one-argument constructor uses the window's decor
 * view as the root to search. Each required view throws if it is missing, but ll_bottom is looked
 * up as optional and may be left null. Each listener is a DebouncingOnClickListener, which drops
 * rapid repeat clicks.
 */
package com.quarebex.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

public class BrowsHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees the null and throws.
     */
    public BrowsHistoryActivity target;

    /**
     * These views are kept so that unbind can remove the listeners it set.
     */
    public View viewImgBack;
    public View viewImgSelectAll;
    public View viewTvSelectAll;
    public View viewTvDelete;
    public View viewTvUpdate;

    @UiThread
    public BrowsHistoryActivity_ViewBinding(BrowsHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowsHistoryActivity_ViewBinding(final BrowsHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The description text ends up in the error raised if the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.img_selectAll, "field 'imgSelectAll' and method 'onViewClicked'");
        target.imgSelectAll = Utils.castView(view, R.id.img_selectAll, "field 'imgSelectAll'", ImageView.class);
        viewImgSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Optional lookup: if ll_bottom is missing, the field stays null and no error is raised.
        target.llBottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
        target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        viewTvUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_selectAll has no field on the activity; it is only wired for clicks.
        view = Utils.findRequiredView(source, R.id.tv_selectAll, "method 'onViewClicked'");
        viewTvSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowsHistoryActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;
        target.imgSelectAll = null;
        target.llBottom = null;
        target.tvUpdate = null;

        // Clearing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        viewImgSelectAll.setOnClickListener(null);
        viewImgSelectAll = null;
        viewTvUpdate.setOnClickListener(null);
        viewTvUpdate = null;
        viewTvSelectAll.setOnClickListener(null);
        viewTvSelectAll = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
