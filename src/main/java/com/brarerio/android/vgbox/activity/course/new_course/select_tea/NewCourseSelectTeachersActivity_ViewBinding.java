/*
 * Binds the teacher-selection screen's views into the activity's fields and wires four clickable
 * views to the activity's single onClick; unbind undoes all of it. Each lookup by id throws if the
 * view is absent or of another type, and the quoted field name appears in the message. The four
 * clickable views are also kept in fields of their own, so unbind can detach their listeners after
 * the activity's references are nulled. The layout must already be set when this is constructed,
 * and unbind may run only once.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class NewCourseSelectTeachersActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call throws IllegalStateException.
   */
  private NewCourseSelectTeachersActivity target;

  /**
   * Holds the view separately from target.mIvFinish so its listener can still be removed after
   * that field is nulled; the next three fields do the same.
   */
  private View viewIvFinish;

  private View viewTvAdd;

  private View viewTvSort;

  private View viewLlAdd;

  @UiThread
  public NewCourseSelectTeachersActivity_ViewBinding(NewCourseSelectTeachersActivity target) {
    // Searches from the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCourseSelectTeachersActivity_ViewBinding(final NewCourseSelectTeachersActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvTeacherList'", RecyclerView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the plain
    // View reference that the listener field needs.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until its
    // re-enable step runs on the main thread. It then forwards to onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mEtStuNameSearch = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtStuNameSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFlType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", LinearLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onClick'");
    target.mLlAdd = Utils.castView(view, R.id.ll_add, "field 'mLlAdd'", FrameLayout.class);
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCourseSelectTeachersActivity target = this.target;
    // Guards against a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbind.
    target.mTvTitle = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mRvTeacherList = null;
    target.mRlPb = null;
    target.mRefreshLayout = null;
    target.mIvFinish = null;
    target.mTvAdd = null;
    target.mRlTitleBar = null;
    target.mEtStuNameSearch = null;
    target.mTvSort = null;
    target.mFlType = null;
    target.mRlSearchBar = null;
    target.mImgNoContent = null;
    target.mLlAdd = null;

    // Listeners are detached last, using the saved view references, because the activity's fields
    // are already null here.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
