/*
 * Connects SetVisibilityOrgActivity's annotated fields to views in its layout and sends clicks on
 * img_back, tv_complete and select_all to onViewClicked. Binding must run on the UI thread after
 * the layout has been inflated. unbind clears the fields and click listeners and can succeed only
 * once.
 */
package com.brarerio.android.vgbox.activity.createshare.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetVisibilityOrgActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null to mark the bindings as cleared.
   */
  private SetVisibilityOrgActivity target;

  private View view2131297246;

  private View view2131301072;

  private View view2131300336;

  @UiThread
  public SetVisibilityOrgActivity_ViewBinding(SetVisibilityOrgActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetVisibilityOrgActivity_ViewBinding(final SetVisibilityOrgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297246 = view;
    // DebouncingOnClickListener collapses rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.tv_complete, "field 'complete'", TextView.class);
    view2131301072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    view2131300336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // select_part and the RecyclerView are bound as fields only, with no click handler.
    target.selectPart = Utils.findRequiredViewAsType(source, R.id.select_part, "field 'selectPart'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_org_record, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetVisibilityOrgActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.complete = null;
    target.selectAll = null;
    target.selectPart = null;
    target.recyclerView = null;

    // The click listeners are removed so the views no longer call back into the activity.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131301072.setOnClickListener(null);
    view2131301072 = null;
    view2131300336.setOnClickListener(null);
    view2131300336 = null;
  }
}
