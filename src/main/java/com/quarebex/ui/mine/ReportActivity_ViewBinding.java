/*
 * Butter Knife binding for ReportActivity: it finds four views by id under a root view, stores
 * them in the activity's fields, and sends commit-button clicks to onViewClicked through a
 * debouncing listener. unbind reverses this and may run only once.
 */
package com.quarebex.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

import function.widget.shapeview.view.SuperShapeEditText;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity target;

    public View viewBtnCommit;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // The window's decor view is the search root, so the activity's layout must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", SuperShapeEditText.class);
        target.tvInputLenth = Utils.findRequiredViewAsType(source, R.id.tv_inputLenth, "field 'tvInputLenth'", TextView.class);
        target.tvMaxLenth = Utils.findRequiredViewAsType(source, R.id.tv_maxLenth, "field 'tvMaxLenth'", TextView.class);
        // The button is first fetched as a plain View so the same instance can be cast into
        // btnCommit and also kept in viewBtnCommit for unbind.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.tvInputLenth = null;
        target.tvMaxLenth = null;
        target.btnCommit = null;

        // Clearing the listener breaks the link from the view back to the activity held by the
        // anonymous listener.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
