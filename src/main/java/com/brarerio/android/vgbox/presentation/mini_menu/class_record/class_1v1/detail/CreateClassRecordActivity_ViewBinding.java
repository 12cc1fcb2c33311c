/*
 * Connects the create-record activity's layout to its fields and its click handling. Each required
 * view is looked up by id, cast and stored on the activity. Five of the views get a debounced
 * listener that forwards to the activity's single onClick. The views that carry listeners are also
 * kept in this class so that unbind can detach them, and unbind clears every field it set and can
 * run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateClassRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CreateClassRecordActivity target;

  /**
   * Clickable views are held only so that unbind can remove their listeners; views bound without a
   * click handler need no such field.
   */
  private View moduleOrHistoryView;

  private View commitView;

  private View teacherView;

  private View leftView;

  private View selectTimeView;

  @UiThread
  public CreateClassRecordActivity_ViewBinding(CreateClassRecordActivity target) {
    // The window's decor view becomes the search root, so every id looked up below must be inside
    // that hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassRecordActivity_ViewBinding(final CreateClassRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_moudle_or_history, "field 'mTvMoudleOrHistory' and method 'onClick'");
    // castView fails with an error if the view found is not a TextView.
    target.mTvMoudleOrHistory = Utils.castView(view, R.id.tv_moudle_or_history, "field 'mTvMoudleOrHistory'", TextView.class);
    moduleOrHistoryView = view;
    // The debouncing listener ignores further clicks until the main thread has handled its next
    // message, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick and passes the tapped view, so the activity gets
        // only v to tell the five views apart.
        target.onClick(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
    target.mTvYMDTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time_ymd, "field 'mTvYMDTime'", TextView.class);
    target.mRlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
    target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mIvClassArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mIvClassArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'mRlTeacher' and method 'onClick'");
    target.mRlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'mRlTeacher'", RelativeLayout.class);
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTeacherHint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hint, "field 'mTvTeacherHint'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mIvClassArrowTeacher = Utils.findRequiredViewAsType(source, R.id.img_arrow_teacher, "field 'mIvClassArrowTeacher'", ImageView.class);
    // The left top-bar button and the time row are bound for clicks only, and no activity field
    // refers to them.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_time, "method 'onClick'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateClassRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled, so the activity no longer refers to the
    // views after unbind.
    target.mTvMoudleOrHistory = null;
    target.txtTitle = null;
    target.tvCommit = null;
    target.etInput = null;
    target.tvNum = null;
    target.mRvMutipleImgs = null;
    target.mTvYMDTime = null;
    target.mRlClass = null;
    target.mTvClassHint = null;
    target.mTvClassName = null;
    target.mIvClassArrow = null;
    target.mRlTeacher = null;
    target.mTvTeacherHint = null;
    target.mTvTeacherName = null;
    target.mIvClassArrowTeacher = null;

    // Each anonymous listener captures target, so the listeners are removed before the views are
    // dropped; otherwise the views would keep the activity reachable.
    moduleOrHistoryView.setOnClickListener(null);
    moduleOrHistoryView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
