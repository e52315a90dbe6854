/*
 * Connects RiskLevelFragment to its inflated layout. The constructor looks up four views and
 * stores them in the fragment's fields, then finds eight clickable views and sends each of their
 * clicks to the fragment's onViewClicked. The clickable views are also kept here so unbind can
 * remove their listeners later. unbind is meant to run once: it drops the fragment reference,
 * nulls the fragment's view fields and clears every listener, and a second call throws.
 */
package com.quarebex.ui.risklevel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;
import com.stx.xhb.androidx.XBanner;

public class RiskLevelFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    public RiskLevelFragment target;

    /**
     * These references exist only so unbind can remove the listeners from these views.
     */
    public View imgSearch;
    public View tvWenHua;
    public View tvLvYou;
    public View tvSanNong;
    public View tvYuQing;
    public View tvShengHuo;
    public View tvMore;
    public View tvReload;

    @UiThread
    public RiskLevelFragment_ViewBinding(final RiskLevelFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted description names
        // the field in the error when it does not.
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.llRiskEmpty = Utils.findRequiredViewAsType(source, R.id.ll_risk_empty, "field 'llRiskEmpty'", LinearLayout.class);
        View view;
        // One View variable is reused for all eight clickable views, which are found and wired the
        // same way.
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
        imgSearch = view;
        // The debouncing listener filters out rapid repeat clicks, then passes the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wenHua, "method 'onViewClicked'");
        tvWenHua = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lvYou, "method 'onViewClicked'");
        tvLvYou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sanNong, "method 'onViewClicked'");
        tvSanNong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yuQing, "method 'onViewClicked'");
        tvYuQing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shengHuo, "method 'onViewClicked'");
        tvShengHuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        tvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
        tvReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local first, so this.target can be cleared while the old
        // fragment is still reachable for the resets below.
        RiskLevelFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw above, instead of calling into views
        // that are already null.
        this.target = null;

        target.xbanner = null;
        target.recycle = null;
        target.nestedScrollView = null;
        target.llRiskEmpty = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the fragment after unbinding.
        imgSearch.setOnClickListener(null);
        imgSearch = null;
        tvWenHua.setOnClickListener(null);
        tvWenHua = null;
        tvLvYou.setOnClickListener(null);
        tvLvYou = null;
        tvSanNong.setOnClickListener(null);
        tvSanNong = null;
        tvYuQing.setOnClickListener(null);
        tvYuQing = null;
        tvShengHuo.setOnClickListener(null);
        tvShengHuo = null;
        tvMore.setOnClickListener(null);
        tvMore = null;
        tvReload.setOnClickListener(null);
        tvReload = null;
    }
}
