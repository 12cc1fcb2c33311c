/*
 * Connects the nine views of a RecListNoRecViewHolder row to its fields, including the body
 * layout, and releases them again. The constructor looks each view up by id and expected class,
 * and unbind nulls the same fields. A binding can be unbound only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class RecListNoRecViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the binding as already released.
   */
  private RecListNoRecViewHolder target;

  @UiThread
  public RecListNoRecViewHolder_ViewBinding(RecListNoRecViewHolder target, View source) {
    this.target = target;

    // If an id is absent from source, or belongs to a view of another class,
    // findRequiredViewAsType throws and names the field in its message.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvEndCourse = Utils.findRequiredViewAsType(source, R.id.tv_end_course, "field 'mTvEndCourse'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecListNoRecViewHolder target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is nulled, so the holder stops referencing the row's views.
    target.mCheckbox = null;
    target.mFlCk = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvEndCourse = null;
    target.mLlName = null;
    target.mTvClassName = null;
    target.mRlContent = null;
    target.mBody = null;
  }
}
