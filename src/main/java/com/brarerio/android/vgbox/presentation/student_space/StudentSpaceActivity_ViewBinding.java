/*
 * Binds the views of a student-space screen into fields of StudentSpaceActivity and wires five of
 * them to its onViewClicked method. The one-argument constructor delegates to the two-argument
 * one, passing the window's decor view. That constructor looks up each view by id, assigns the
 * target field and keeps a private reference to every clickable view. It also resolves three
 * colors from resources into the target. unbind clears the target's view fields and the click
 * listeners, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind can be detected.
   */
  private StudentSpaceActivity target;

  /**
   * References to the clickable views are kept apart from the target's fields so that unbind can
   * still remove their listeners after those fields are nulled.
   */
  private View ivFinishView;
  private View rlTabStudentSpaceView;
  private View rlTabStudentInfoView;
  private View tvSaveView;
  private View ivDoShareView;

  @UiThread
  public StudentSpaceActivity_ViewBinding(StudentSpaceActivity target) {
    // Uses the decor view as the search root, so each id is looked up across the activity's whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentSpaceActivity_ViewBinding(final StudentSpaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // when the view is not the requested type. A layout change that drops or retypes one of these
    // ids therefore fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // All five listeners forward to the same onViewClicked, which has to tell them apart by view
    // id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_student_space, "field 'mRlTabStudentSpace' and method 'onViewClicked'");
    target.mRlTabStudentSpace = Utils.castView(view, R.id.rl_tab_student_space, "field 'mRlTabStudentSpace'", RelativeLayout.class);
    rlTabStudentSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTabStudentSpace = Utils.findRequiredViewAsType(source, R.id.tv_tab_student_space, "field 'mTvTabStudentSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_student_info, "field 'mRlTabStudentInfo' and method 'onViewClicked'");
    target.mRlTabStudentInfo = Utils.castView(view, R.id.rl_tab_student_info, "field 'mRlTabStudentInfo'", RelativeLayout.class);
    rlTabStudentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTabStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_tab_student_info, "field 'mTvTabStudentInfo'", TextView.class);
    // The two tab underline views are bound as plain View, so no cast is needed.
    target.mLineStudentSpace = Utils.findRequiredView(source, R.id.line_tab_student_space, "field 'mLineStudentSpace'");
    target.mLineStudentInfo = Utils.findRequiredView(source, R.id.line_tab_student_info, "field 'mLineStudentInfo'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_do_share, "field 'mIvDoShare' and method 'onViewClicked'");
    target.mIvDoShare = Utils.castView(view, R.id.iv_do_share, "field 'mIvDoShare'", ImageView.class);
    ivDoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

    // Colors are read once from the source view's context. Later theme or configuration changes do
    // not reach these target fields until a new binding is made.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSpaceActivity target = this.target;
    // Guards against double unbinding: target is nulled right after this check, so a second call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mRlTopBar = null;
    target.mRlTabStudentSpace = null;
    target.mTvTabStudentSpace = null;
    target.mRlTabStudentInfo = null;
    target.mTvTabStudentInfo = null;
    target.mLineStudentSpace = null;
    target.mLineStudentInfo = null;
    target.mTvSave = null;
    target.mIvDoShare = null;
    target.mViewPager = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlTabStudentSpaceView.setOnClickListener(null);
    rlTabStudentSpaceView = null;
    rlTabStudentInfoView.setOnClickListener(null);
    rlTabStudentInfoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivDoShareView.setOnClickListener(null);
    ivDoShareView = null;
  }
}
