/*
 * Binds the fragment's views by ID: the constructor looks up each of the twenty views in the
 * inflated layout and assigns it to the matching package-visible field, and unbind sets all of
 * them back to null. ButterKnife.bind in the fragment creates this class and returns it as the
 * Unbinder that onDestroyView calls.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherStyleFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind; a second call to unbind uses that state to detect it.
   */
  private TeacherStyleFragment target;

  @UiThread
  public TeacherStyleFragment_ViewBinding(TeacherStyleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has a different type, so
    // a layout change shows up at bind time. The quoted text names the field in that error.
    target.mTvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'mTvHintTop'", TextView.class);
    target.mEtTag1 = Utils.findRequiredViewAsType(source, R.id.et_tag1, "field 'mEtTag1'", EditText.class);
    target.mImgInputStatus1 = Utils.findRequiredViewAsType(source, R.id.img_input_status1, "field 'mImgInputStatus1'", ImageView.class);
    target.mRlImg1 = Utils.findRequiredViewAsType(source, R.id.rl_img1, "field 'mRlImg1'", RelativeLayout.class);
    target.mTvOverHint1 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint1, "field 'mTvOverHint1'", TextView.class);
    target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'mTvTag2'", TextView.class);
    target.mEtTag2 = Utils.findRequiredViewAsType(source, R.id.et_tag2, "field 'mEtTag2'", EditText.class);
    target.mImgInputStatus2 = Utils.findRequiredViewAsType(source, R.id.img_input_status2, "field 'mImgInputStatus2'", ImageView.class);
    target.mRlImg2 = Utils.findRequiredViewAsType(source, R.id.rl_img2, "field 'mRlImg2'", RelativeLayout.class);
    target.mTvOverHint2 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint2, "field 'mTvOverHint2'", TextView.class);
    target.mTvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'mTvTag3'", TextView.class);
    target.mEtTag3 = Utils.findRequiredViewAsType(source, R.id.et_tag3, "field 'mEtTag3'", EditText.class);
    target.mImgInputStatus3 = Utils.findRequiredViewAsType(source, R.id.img_input_status3, "field 'mImgInputStatus3'", ImageView.class);
    target.mRlImg3 = Utils.findRequiredViewAsType(source, R.id.rl_img3, "field 'mRlImg3'", RelativeLayout.class);
    target.mTvOverHint3 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint3, "field 'mTvOverHint3'", TextView.class);
    target.mTvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'mTvTag4'", TextView.class);
    target.mEtTag4 = Utils.findRequiredViewAsType(source, R.id.et_tag4, "field 'mEtTag4'", EditText.class);
    target.mImgInputStatus4 = Utils.findRequiredViewAsType(source, R.id.img_input_status4, "field 'mImgInputStatus4'", ImageView.class);
    target.mRlImg4 = Utils.findRequiredViewAsType(source, R.id.rl_img4, "field 'mRlImg4'", RelativeLayout.class);
    target.mTvOverHint4 = Utils.findRequiredViewAsType(source, R.id.tv_over_hint4, "field 'mTvOverHint4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStyleFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so later unbind calls always see the null target.
    this.target = null;

    // Nulling every view field releases the views after the fragment's view is destroyed; code
    // that touches a field after this fails with a NullPointerException.
    target.mTvHintTop = null;
    target.mEtTag1 = null;
    target.mImgInputStatus1 = null;
    target.mRlImg1 = null;
    target.mTvOverHint1 = null;
    target.mTvTag2 = null;
    target.mEtTag2 = null;
    target.mImgInputStatus2 = null;
    target.mRlImg2 = null;
    target.mTvOverHint2 = null;
    target.mTvTag3 = null;
    target.mEtTag3 = null;
    target.mImgInputStatus3 = null;
    target.mRlImg3 = null;
    target.mTvOverHint3 = null;
    target.mTvTag4 = null;
    target.mEtTag4 = null;
    target.mImgInputStatus4 = null;
    target.mRlImg4 = null;
    target.mTvOverHint4 = null;
  }
}
