/*
 * Butter Knife binding for ResetPswActivity: it finds six views under a root view and stores them
 * in the activity's fields. It attaches debouncing click listeners to both eye icons and the next
 * button, and each one calls onViewClicked(View), which branches on the view id. The next button
 * has no field in the activity, so its view is kept only here for unbind.
 */
package com.quarebex.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

import function.widget.webview.SimpleWebView;

public class ResetPswActivity_ViewBinding implements Unbinder {
    public ResetPswActivity target;

    public View viewImgPsd1;
    public View viewImgPsd2;
    public View viewBtnNext;

    @UiThread
    public ResetPswActivity_ViewBinding(ResetPswActivity target) {
        // The decor view is used as the search root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's helper throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.simpleWebView, "field 'mWebView'", SimpleWebView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw_1, "field 'etPsw1'", EditText.class);
        target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw_2, "field 'etPsw2'", EditText.class);
        // Fetched as a plain View so it can be both cast into imgPsd1 and kept in viewImgPsd1 for
        // removing the listener later.
        view = Utils.findRequiredView(source, R.id.img_psd1, "field 'imgPsd1' and method 'onViewClicked'");
        target.imgPsd1 = Utils.castView(view, R.id.img_psd1, "field 'imgPsd1'", ImageView.class);
        viewImgPsd1 = view;
        // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so the activity's switch on its id picks the
                // eye-icon branch.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_psd2, "field 'imgPsd2' and method 'onViewClicked'");
        target.imgPsd2 = Utils.castView(view, R.id.img_psd2, "field 'imgPsd2'", ImageView.class);
        viewImgPsd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click method is bound here, so viewBtnNext is the sole reference kept for later
        // cleanup.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewBtnNext = view;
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
        ResetPswActivity target = this.target;
        // A second unbind throws, since the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.ll_parent = null;
        target.etPsw1 = null;
        target.etPsw2 = null;
        target.imgPsd1 = null;
        target.imgPsd2 = null;

        // Each stored view has its listener removed so none keeps a path back to the activity.
        viewImgPsd1.setOnClickListener(null);
        viewImgPsd1 = null;
        viewImgPsd2.setOnClickListener(null);
        viewImgPsd2 = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
