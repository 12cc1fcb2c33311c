/*
 * Wires SetVisibilityOrg's layout views into its fields and sends clicks on the back image, the
 * complete text and the select-all text to the single onViewClicked handler. That handler tells
 * the three apart by view id. selectPart and recyclerView are only looked up and cast, with no
 * listener attached. unbind nulls every field and detaches the three listeners, and it can run
 * only once.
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

public class SetVisibilityOrg_ViewBinding implements Unbinder {
  private SetVisibilityOrg target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener.
   */
  private View imgBackView;

  private View completeView;

  private View selectAllView;

  @UiThread
  public SetVisibilityOrg_ViewBinding(SetVisibilityOrg target) {
    // The decor view is used as the search root, so the activity must have called setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetVisibilityOrg_ViewBinding(final SetVisibilityOrg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The variable view is reused for each clickable lookup; each listener forwards the tapped
    // view, so onViewClicked switches on its id.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.tv_complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // selectPart gets no click listener because its id is not among the activity's OnClick ids.
    target.selectPart = Utils.findRequiredViewAsType(source, R.id.select_part, "field 'selectPart'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_org_record, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetVisibilityOrg target = this.target;
    // Throws when the bindings have already been cleared, which blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.complete = null;
    target.selectAll = null;
    target.selectPart = null;
    target.recyclerView = null;

    // Listeners are removed so that the views no longer hold references to the activity through
    // the anonymous classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
