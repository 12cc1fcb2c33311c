/*
 * Connects EditPosterActivity's fields and click handling to its layout. The constructor looks up
 * each view by id, casts it and stores it on the activity, and it sends clicks on save, back and
 * category to onViewClicked. unbind reverses this by nulling the fields and removing the
 * listeners, and the three clicked views are kept here for that step.
 */
package com.brarerio.android.vgbox.presentation.invitation_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditPosterActivity_ViewBinding implements Unbinder {
  private EditPosterActivity target;

  private View tvSaveView;
  private View imgBackView;
  private View llCategoryView;

  @UiThread public EditPosterActivity_ViewBinding(EditPosterActivity activity) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread public EditPosterActivity_ViewBinding(final EditPosterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up as a plain View first because it is both a field and a click target. The
    // findRequired calls throw if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", EditText.class);
    target.etOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'etOtherContent'", EditText.class);
    target.etOrgNameForShort = Utils.findRequiredViewAsType(source, R.id.et_org_name_for_short, "field 'etOrgNameForShort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    EditPosterActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.etOrgName = null;
    target.etOtherContent = null;
    target.etOrgNameForShort = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
  }
}
