/*
 * Links the activity's view fields and click handlers to the views of its layout, and undoes that
 * link. The constructor finds each required view by id and casts it to its field's type. Each of
 * the five clickable views gets a debouncing listener that forwards to onViewClicked, and these
 * views are kept in their own fields so that unbind can remove the listeners. unbind works once
 * only.
 */
package com.quarebex.ui.risklevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

public class RiskLevelDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public RiskLevelDetailNewActivity target;

    public View viewTvTime;
    public View viewImgBack;
    public View viewImgMore;
    public View viewImgBackBarReal;
    public View viewImgMoreBarReal;

    @UiThread
    public RiskLevelDetailNewActivity_ViewBinding(RiskLevelDetailNewActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RiskLevelDetailNewActivity_ViewBinding(final RiskLevelDetailNewActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_lookNum, "field 'tvLookNum'", TextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_shareNum, "field 'tvShareNum'", TextView.class);
        target.tvQs = Utils.findRequiredViewAsType(source, R.id.tv_qs, "field 'tvQs'", TextView.class);
        // tvTime is both a field and a click source, so it is found once, cast for the field and
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTvTime = view;
        // The debouncing listener drops a tap that comes right after another, so one fast double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rlBarReal = Utils.findRequiredViewAsType(source, R.id.rl_bar_real, "field 'rlBarReal'", RelativeLayout.class);
        target.base_recycle_view = Utils.findRequiredViewAsType(source, R.id.base_recycle_view, "field 'base_recycle_view'", RecyclerView.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The more button and the bar's copies of both buttons have no field in the activity; they
        // are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
        viewImgMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_bar_real, "method 'onViewClicked'");
        viewImgBackBarReal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more_bar_real, "method 'onViewClicked'");
        viewImgMoreBarReal = view;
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
        RiskLevelDetailNewActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvLookNum = null;
        target.tvShareNum = null;
        target.tvQs = null;
        target.tvTime = null;
        target.scrollView = null;
        target.rlBarReal = null;
        target.base_recycle_view = null;
        target.layout_content = null;
        target.img_back = null;

        // Removing each listener drops its reference to the activity, which every forwarding
        // listener holds.
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgMore.setOnClickListener(null);
        viewImgMore = null;
        viewImgBackBarReal.setOnClickListener(null);
        viewImgBackBarReal = null;
        viewImgMoreBarReal.setOnClickListener(null);
        viewImgMoreBarReal = null;
    }
}
