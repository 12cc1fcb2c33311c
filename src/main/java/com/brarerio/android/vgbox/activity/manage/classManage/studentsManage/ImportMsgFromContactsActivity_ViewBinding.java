/*
 * Wires the activity's annotated fields and click handlers to views in its layout. The constructor
 * finds each required view by id, casts it to the field's type and stores it on the target. Four
 * of these views get a DebouncingOnClickListener that forwards to target.onClick, and they are
 * kept in fields so unbind can detach those listeners. unbind clears every field on the target and
 * every listener, and may run only once.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ImportMsgFromContactsActivity_ViewBinding implements Unbinder {
  private ImportMsgFromContactsActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131297246;

  private View view2131302570;

  private View view2131299316;

  private View view2131299303;

  @UiThread
  public ImportMsgFromContactsActivity_ViewBinding(ImportMsgFromContactsActivity target) {
    // The one-argument form searches from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportMsgFromContactsActivity_ViewBinding(final ImportMsgFromContactsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so renaming a
    // field or id means updating the layout too.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297246 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContactsCountSave = Utils.findRequiredViewAsType(source, R.id.tv_contacts_count, "field 'mContactsCountSave'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    // The listeners set here on rb_import and rb_add are later replaced by the activity's
    // initView.
    view = Utils.findRequiredView(source, R.id.rb_import, "field 'mRbImport' and method 'onClick'");
    target.mRbImport = Utils.castView(view, R.id.rb_import, "field 'mRbImport'", RadioButton.class);
    view2131299316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'mRbAdd' and method 'onClick'");
    target.mRbAdd = Utils.castView(view, R.id.rb_add, "field 'mRbAdd'", RadioButton.class);
    view2131299303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportMsgFromContactsActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mContactsCountSave = null;
    target.mVpContent = null;
    target.mRbImport = null;
    target.mRbAdd = null;
    target.mRbSelect = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131299316.setOnClickListener(null);
    view2131299316 = null;
    view2131299303.setOnClickListener(null);
    view2131299303 = null;
  }
}
