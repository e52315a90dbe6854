/*
 * Attaches CollectActivity's three view fields and routes clicks on five views to its
 * onViewClicked; unbind reverses every step. The one-argument constructor searches from the
 * window's decor view. Missing required views throw, while ll_bottom is optional and may stay
 * null. Every listener is a DebouncingOnClickListener, which suppresses rapid repeat clicks.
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

public class CollectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; if it is already null, unbind throws.
     */
    public CollectActivity target;

    /**
     * These views are held so their listeners can be removed during unbind.
     */
    public View viewImgSelectAll;
    public View viewTvUpdate;
    public View viewTvSelectAll;
    public View viewTvDelete;
    public View viewImgBack;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.img_selectAll, "field 'imgSelectAll' and method 'onViewClicked'");
        target.imgSelectAll = Utils.castView(view, R.id.img_selectAll, "field 'imgSelectAll'", ImageView.class);
        viewImgSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Optional lookup: if the id is absent, llBottom stays null and no error is raised.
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
        // tv_selectAll is only wired for clicks; the activity has no field for it.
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
        CollectActivity target = this.target;
        // Stops a second unbind call.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;
        target.imgSelectAll = null;
        target.llBottom = null;
        target.tvUpdate = null;

        // Removing the listeners drops their hold on the activity.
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
