/*
 * Looks up the activity's two RecyclerViews in a root view, which defaults to the window's decor
 * view, and stores them in its fields. unbind clears both fields and may be called only once.
 */
package com.quarebex.ui.risklevel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarebex.R;

/**
* 各省份出圈榜
*/
public class RiskLevelClassfyActivity_ViewBinding implements Unbinder {
  private RiskLevelClassfyActivity target;

  @UiThread
  public RiskLevelClassfyActivity_ViewBinding(RiskLevelClassfyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskLevelClassfyActivity_ViewBinding(RiskLevelClassfyActivity target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks the id or the view is not a RecyclerView, so the layout
    // must contain both ids.
    target.parentRecycleView = Utils.findRequiredViewAsType(source, R.id.parentRecycleView, "field 'parentRecycleView'", RecyclerView.class);
    target.childRecycleView = Utils.findRequiredViewAsType(source, R.id.childRecycleView, "field 'childRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskLevelClassfyActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentRecycleView = null;
    target.childRecycleView = null;
  }
}
