/*
 * Looks up the activity's views by ID in a given root view, assigns them to its fields and routes
 * taps on the back and save views to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind reverses this once: it clears the fields and both click
 * listeners, and a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.createcampaign.teamanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class ImportCourseTeacherActivity_ViewBinding implements Unbinder {
  private ImportCourseTeacherActivity target;

  /**
   * This field and the next keep the back and save views so unbind can remove their click
   * listeners.
   */
  private View view2131297246;

  private View view2131302570;

  @UiThread
  public ImportCourseTeacherActivity_ViewBinding(ImportCourseTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportCourseTeacherActivity_ViewBinding(final ImportCourseTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the ID is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    view2131297246 = view;
    // The debouncing listener drops taps that arrive in quick succession after one is handled, so
    // a fast double tap on save runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mRvTeaList = Utils.findRequiredViewAsType(source, R.id.rv_campaign_teacher_list, "field 'mRvTeaList'", MyXRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportCourseTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mTvOrgName = null;
    target.mRvTeaList = null;

    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
  }
}
