/*
 * Binds the OptimizeInfoActivity profile form: it assigns twenty-three required views to the
 * activity's fields and attaches a click listener to ten views, all forwarding to onViewClicked.
 * The single-argument constructor binds against the window's decor view, while the two-argument
 * one accepts any source view. Views that both fill a field and take clicks are found once and
 * then cast. The views with ids iv_finish, tv_import, rl_gender and rl_birthday take clicks but
 * fill no activity field. unbind nulls every field and detaches every listener, and may be called
 * only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class OptimizeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  private OptimizeInfoActivity target;

  /**
   * Each of these ten fields holds one clicked view so unbind can clear its listener; for the four
   * click-only views they are the only references kept.
   */
  private View view2131297767;

  private View view2131299564;

  private View view2131298632;

  private View view2131299494;

  private View view2131299565;

  private View view2131302570;

  private View view2131297751;

  private View view2131301591;

  private View view2131299661;

  private View view2131299506;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups find nothing and throw.
   */
  @UiThread
  public OptimizeInfoActivity_ViewBinding(OptimizeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimizeInfoActivity_ViewBinding(final OptimizeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is fetched untyped first because it serves two uses: castView checks it against
    // CircleImageView for the field, and the same reference receives the listener and is saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    view2131297767 = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread
    // re-enables them after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding calls the same method, so the activity must branch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvClassStu = Utils.findRequiredViewAsType(source, R.id.tv_class_stu, "field 'mTvClassStu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_stu, "field 'mRlClassStu' and method 'onViewClicked'");
    target.mRlClassStu = Utils.castView(view, R.id.rl_class_stu, "field 'mRlClassStu'", RelativeLayout.class);
    view2131299564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are plain field assignments and need only the type check.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_parent_phone_ck, "field 'mLlParentPhoneCk' and method 'onViewClicked'");
    target.mLlParentPhoneCk = Utils.castView(view, R.id.ll_parent_phone_ck, "field 'mLlParentPhoneCk'", LinearLayout.class);
    view2131298632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'mEtPost'", EditText.class);
    target.mRlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'mRlPost'", RelativeLayout.class);
    target.mTvAuthority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'mTvAuthority'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_authority, "field 'mRlAuthority' and method 'onViewClicked'");
    target.mRlAuthority = Utils.castView(view, R.id.rl_authority, "field 'mRlAuthority'", RelativeLayout.class);
    view2131299494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvClassTea = Utils.findRequiredViewAsType(source, R.id.tv_class_tea, "field 'mTvClassTea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_tea, "field 'mRlClassTea' and method 'onViewClicked'");
    target.mRlClassTea = Utils.castView(view, R.id.rl_class_tea, "field 'mRlClassTea'", RelativeLayout.class);
    view2131299565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSerialNumberTea = Utils.findRequiredViewAsType(source, R.id.et_serial_number_tea, "field 'mEtSerialNumberTea'", EditText.class);
    target.mRlSerialNumberTea = Utils.findRequiredViewAsType(source, R.id.rl_serial_number_tea, "field 'mRlSerialNumberTea'", RelativeLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mEtSerialNumberStu = Utils.findRequiredViewAsType(source, R.id.et_serial_number_stu, "field 'mEtSerialNumberStu'", EditText.class);
    target.mRlSerialNumberStu = Utils.findRequiredViewAsType(source, R.id.rl_serial_number_stu, "field 'mRlSerialNumberStu'", RelativeLayout.class);
    target.mTvContentHint = Utils.findRequiredViewAsType(source, R.id.tv_content_hint, "field 'mTvContentHint'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field receives this view; the binding's own field is the only reference used to
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "method 'onViewClicked'");
    view2131301591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    view2131299661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    view2131299506 = view;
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
    OptimizeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a second unbind into an IllegalStateException at the guard
    // instead of repeated work.
    this.target = null;

    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvClassStu = null;
    target.mRlClassStu = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mLlParentPhoneCk = null;
    target.mEtPost = null;
    target.mRlPost = null;
    target.mTvAuthority = null;
    target.mRlAuthority = null;
    target.mTvClassTea = null;
    target.mRlClassTea = null;
    target.mEtSerialNumberTea = null;
    target.mRlSerialNumberTea = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mEtSerialNumberStu = null;
    target.mRlSerialNumberStu = null;
    target.mTvContentHint = null;
    target.mEtContent = null;
    target.mTvHint = null;
    target.mTvSave = null;

    // Detaching the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131299564.setOnClickListener(null);
    view2131299564 = null;
    view2131298632.setOnClickListener(null);
    view2131298632 = null;
    view2131299494.setOnClickListener(null);
    view2131299494 = null;
    view2131299565.setOnClickListener(null);
    view2131299565 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131301591.setOnClickListener(null);
    view2131301591 = null;
    view2131299661.setOnClickListener(null);
    view2131299661 = null;
    view2131299506.setOnClickListener(null);
    view2131299506 = null;
  }
}
