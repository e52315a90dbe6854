/*
 * Connects CultureDetailActivity's fields to views found in a root view and routes seven click
 * targets to the activity's single onViewClicked handler. The constructor fills every field and
 * keeps each clicked view in its own field. unbind later uses those fields to detach the
 * listeners, and it clears both the activity's fields and its own. Construction must happen on the
 * UI thread, and unbind may be called only once per instance.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quarebex.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import function.widget.shapeview.view.SuperShapeEditText;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;
import function.widget.tag.TagFlowLayout;
import function.widget.webview.SimpleWebView;

public class CultureDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    public CultureDetailActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    public View collectView;
    public View attentionView;
    public View allElvNumView;

    public View backView;
    public View shareView;
    public View moreView;
    public View sendView;

    @UiThread
    public CultureDetailActivity_ViewBinding(CultureDetailActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CultureDetailActivity_ViewBinding(CultureDetailActivity target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing or the view has another type. The quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgUnitLogo = Utils.findRequiredViewAsType(source, R.id.img_unit_logo, "field 'imgUnitLogo'", ImageView.class);
        // A view that is both a field and a click target is found once, then cast. Its description
        // names both uses, for the error message.
        View view = Utils.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onViewClicked'");
        target.img_collect = Utils.castView(view, R.id.img_collect, "field 'img_collect'", ImageView.class);
        collectView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onViewClicked, which branches on the view
                // id.
                target.onViewClicked(p0);
            }
        });
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_Name, "field 'tvUnitName'", TextView.class);
        target.tvUnitContent = Utils.findRequiredViewAsType(source, R.id.tv_unit_content, "field 'tvUnitContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", SuperShapeTextView.class);
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", SimpleWebView.class);
        target.elvRecycleview = Utils.findRequiredViewAsType(source, R.id.elv_recycleview, "field 'elvRecycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_allElvNum, "field 'tvAllElvNum' and method 'onViewClicked'");
        target.tvAllElvNum = Utils.castView(view, R.id.tv_allElvNum, "field 'tvAllElvNum'", TextView.class);
        allElvNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tagContent = Utils.findRequiredViewAsType(source, R.id.tag_content, "field 'tagContent'", TagFlowLayout.class);
        target.bottomRecycleview = Utils.findRequiredViewAsType(source, R.id.bottom_recycleview, "field 'bottomRecycleview'", RecyclerView.class);
        target.etElv = Utils.findRequiredViewAsType(source, R.id.et_elv, "field 'etElv'", SuperShapeEditText.class);
        target.tagCloudLayout = Utils.findRequiredViewAsType(source, R.id.tag_cloudLayout, "field 'tagCloudLayout'", TagCloudLayout.class);
        // Back, share, more and send have no activity field. Only their listeners are attached and
        // kept for unbind.
        backView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        shareView = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        moreView = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        sendView = Utils.findRequiredView(source, R.id.img_send, "method 'onViewClicked'");
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        CultureDetailActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // Dropping these references keeps the activity from holding views after unbinding.
        target.tvTitle = null;
        target.tvReadNum = null;
        target.tvTime = null;

        target.imgUnitLogo = null;
        target.img_collect = null;
        target.tvUnitName = null;
        target.tvUnitContent = null;
        target.tvAttention = null;

        target.webView = null;

        target.elvRecycleview = null;
        target.tvAllElvNum = null;
        target.tagContent = null;

        target.bottomRecycleview = null;
        target.etElv = null;
        target.tagCloudLayout = null;

        // Each anonymous listener captures the activity, so it is removed from its view before the
        // view reference is dropped. The views and the activity then no longer refer to each other
        // through these listeners.
        collectView.setOnClickListener(null);
        collectView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        allElvNumView.setOnClickListener(null);
        allElvNumView = null;

        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
