/*
 * Connects SetTeachersActivity's bound fields to the views in its layout, routes the save and back
 * views to its onViewClicked handler through debounced listeners, and resolves blueColor from
 * resources. All binding happens in the constructor, which ButterKnife.bind(this) reaches after
 * setContentView in onCreate. unbind clears the fields and the two listeners and throws if called
 * a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_teachers;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetTeachersActivity_ViewBinding implements Unbinder {
  private SetTeachersActivity target;
  private View viewTvSave;
  private View viewImgBack;

  @UiThread
  public SetTeachersActivity_ViewBinding(SetTeachersActivity target) {
    // The decor view is the lookup root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTeachersActivity_ViewBinding(SetTeachersActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id et_course_title fills the field editText; the activity code uses the field name.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_course_title, "field 'editText'", EditText.class);
    target.tvListHint = Utils.findRequiredViewAsType(source, R.id.tv_list_hint, "field 'tvListHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back view has no activity field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    // Resolved during binding, so blueColor is set before initView applies it to the save text.
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTeachersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.editText = null;
    target.tvListHint = null;
    target.recyclerView = null;

    // Only these two views carry listeners; the other bound views need nothing beyond nulling
    // their fields.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
