/*
 * Wires ComplainFragment's view fields to views found in a layout and sends clicks from the
 * location label, the type label and the commit button to its onViewClicked. unbind undoes all of
 * this, and after that the binding cannot be used again.
 */
package com.quarebex.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quarebex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import function.widget.shapeview.view.SuperShapeEditText;

public class ComplainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; its null state makes a second unbind throw.
   */
  public ComplainFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  public View tvComplainLocationView;

  public View tvComplainTypeView;

  public View btnCommitView;

  @UiThread
  public ComplainFragment_ViewBinding(final ComplainFragment target, View source) {
    this.target = target;

    View view;
    target.et_complain_location = Utils.findRequiredViewAsType(source, R.id.et_complain_location, "field 'et_complain_location'", EditText.class);
    target.img_location = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'img_location'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_complain_location, "field 'tvComplainLocation' and method 'onViewClicked'");
    target.tvComplainLocation = Utils.castView(view, R.id.tv_complain_location, "field 'tvComplainLocation'", TextView.class);
    tvComplainLocationView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, so one quick double
    // tap on commit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain_type, "field 'tvComplainType' and method 'onViewClicked'");
    target.tvComplainType = Utils.castView(view, R.id.tv_complain_type, "field 'tvComplainType'", TextView.class);
    tvComplainTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", SuperShapeEditText.class);
    target.tvInputLenth = Utils.findRequiredViewAsType(source, R.id.tv_inputLenth, "field 'tvInputLenth'", TextView.class);
    target.tvMaxLenth = Utils.findRequiredViewAsType(source, R.id.tv_maxLenth, "field 'tvMaxLenth'", TextView.class);
    target.recyclePhotos = Utils.findRequiredViewAsType(source, R.id.recycle_photos, "field 'recyclePhotos'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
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
    ComplainFragment target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_complain_location = null;
    target.img_location = null;
    target.tvComplainLocation = null;
    target.tvComplainType = null;
    target.etInput = null;
    target.tvInputLenth = null;
    target.tvMaxLenth = null;
    target.recyclePhotos = null;
    target.etPhone = null;
    target.btnCommit = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    tvComplainLocationView.setOnClickListener(null);
    tvComplainLocationView = null;
    tvComplainTypeView.setOnClickListener(null);
    tvComplainTypeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
