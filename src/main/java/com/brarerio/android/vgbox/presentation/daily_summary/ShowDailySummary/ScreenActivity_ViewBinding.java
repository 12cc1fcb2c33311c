/*
 * Connects ScreenActivity's layout to its fields and its click handling. The constructor looks up
 * each view by id and stores it in the matching activity field, and it sends clicks on five views
 * to the activity's single onClick. Views that carry a listener are also kept here so that unbind
 * can detach them. The constructor must run before the activity reads its view fields. unbind
 * clears everything once, and a second call fails.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private ScreenActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, because img_back has no
   * field and unbind must reach every view whose listener it removes.
   */
  private View tvSaveView;
  private View llSchoolView;
  private View tvBeginDateView;
  private View tvEndDateView;
  private View imgBackView;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in its message, when the id is
    // missing or the view has another type, so a field is never left null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled.
    // All five listeners call the same onClick, so the activity tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'etName'", EditText.class);
    target.llSchoolLayout = Utils.findRequiredViewAsType(source, R.id.ll_school_layout, "field 'llSchoolLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onClick'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_begin_date, "field 'tvBeginDate' and method 'onClick'");
    target.tvBeginDate = Utils.castView(view, R.id.tv_time_begin_date, "field 'tvBeginDate'", TextView.class);
    tvBeginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_time_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call hits the check above instead of clearing
    // again.
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.etName = null;
    target.llSchoolLayout = null;
    target.llSchool = null;
    target.tvSchool = null;
    target.imgArrow = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;

    // Removing the listeners drops the views' references to the anonymous listener classes, each
    // of which holds the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    tvBeginDateView.setOnClickListener(null);
    tvBeginDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
