/*
 * Looks up ten required views in a layout and stores them in fields of a
 * TeacherGrowthSearchActivity, then clears those fields again in unbind. The one-argument
 * constructor searches the activity's window decor view. Each binding may be unbound only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class TeacherGrowthSearchActivity_ViewBinding implements Unbinder {
  private TeacherGrowthSearchActivity target;

  @UiThread
  public TeacherGrowthSearchActivity_ViewBinding(TeacherGrowthSearchActivity target) {
    // With the decor view as the root, every id below may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherGrowthSearchActivity_ViewBinding(TeacherGrowthSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the given class, so a layout that drops one of these ids makes construction fail.
    target.mSearchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'mSearchCancel'", TextView.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", MyXRecycler.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // The field name and the id differ here (ck_all vs mCbSelectAll), so renaming either side
    // means updating this line.
    target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'mCbSelectAll'", CheckBox.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    target.mRlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherGrowthSearchActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding stops holding the activity even before the fields
    // are reset.
    this.target = null;

    // After this point every bound field is null, so activity code that runs after unbind must not
    // touch them.
    target.mSearchCancel = null;
    target.mImgLeft = null;
    target.mEtSearch = null;
    target.mRv = null;
    target.mEmptyView = null;
    target.mFlContainer = null;
    target.mCbSelectAll = null;
    target.mTvNum = null;
    target.mLlSend = null;
    target.mRlSend = null;
  }
}
