/*
 * Connects NewsLivingFragment to its inflated layout. The constructor looks up each required view
 * in source, stores it in the fragment's field and puts a DebouncingOnClickListener on each
 * clickable view that forwards to onViewClicked. The clickable views are also kept in this
 * object's own fields, so that unbind can clear the fragment's fields and remove every listener.
 * unbind works only once; a second call throws IllegalStateException.
 */
package com.quarebex.ui.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quarebex.R;
import com.stx.xhb.androidx.XBanner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsLivingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    public NewsLivingFragment target;

    /**
     * Kept only so that unbind can detach the click listener from each view. img_search has no
     * field in the fragment and is reached only through viewImgSearch.
     */
    public View viewTvLive;

    public View viewImgLive;

    public View viewImgReplay;

    public View viewLlLive;

    public View viewLlReplay;

    public View viewTvRePlay;

    public View viewImgSearch;

    /**
     * findRequiredView throws with the given description when the id is missing from source, so
     * the layout must contain every id used here.
     */
    @UiThread
    public NewsLivingFragment_ViewBinding(final NewsLivingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
        // castView checks the view type and fails with the field description if the view is not a
        // TextView.
        target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
        viewTvLive = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a quick double
        // tap on a tab runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The icons and tab layouts go through the same steps: find, cast, store in the fragment,
        // keep a reference and attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.img_live, "field 'imgLive' and method 'onViewClicked'");
        target.imgLive = Utils.castView(view, R.id.img_live, "field 'imgLive'", TextView.class);
        viewImgLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_replay, "field 'img_replay' and method 'onViewClicked'");
        target.img_replay = Utils.castView(view, R.id.img_replay, "field 'img_replay'", TextView.class);
        viewImgReplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
        target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
        viewLlLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_replay, "field 'll_replay' and method 'onViewClicked'");
        target.ll_replay = Utils.castView(view, R.id.ll_replay, "field 'll_replay'", LinearLayout.class);
        viewLlReplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rePlay, "field 'tvRePlay' and method 'onViewClicked'");
        target.tvRePlay = Utils.castView(view, R.id.tv_rePlay, "field 'tvRePlay'", TextView.class);
        viewTvRePlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The banner is only stored and gets no listener here; its item clicks are set up in
        // showBanners.
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        // The search icon has no fragment field, so only the method is named in the error text and
        // the view is kept only in this object.
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
        viewImgSearch = view;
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
        // Copying the field to a local lets the method set this.target to null first, so any later
        // call sees null and throws.
        NewsLivingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each fragment field that the constructor set, so the fragment holds no views
        // after unbind.
        target.tvLive = null;
        target.imgLive = null;
        target.img_replay = null;
        target.llLive = null;
        target.ll_replay = null;
        target.tvRePlay = null;
        target.xbanner = null;

        // Each listener is removed before its reference is dropped, because the listener captures
        // the fragment and would keep it reachable from the view.
        viewTvLive.setOnClickListener(null);
        viewTvLive = null;
        viewImgLive.setOnClickListener(null);
        viewImgLive = null;
        viewImgReplay.setOnClickListener(null);
        viewImgReplay = null;
        viewLlLive.setOnClickListener(null);
        viewLlLive = null;
        viewLlReplay.setOnClickListener(null);
        viewLlReplay = null;
        viewTvRePlay.setOnClickListener(null);
        viewTvRePlay = null;
        viewImgSearch.setOnClickListener(null);
        viewImgSearch = null;
    }
}
