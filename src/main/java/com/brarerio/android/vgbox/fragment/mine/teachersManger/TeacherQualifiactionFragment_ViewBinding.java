/*
 * Connects TeacherQualifiactionFragment's view fields to its layout in the form ButterKnife uses.
 * The constructor finds each required view by its layout id within the given root view and stores
 * it, cast to its type, in the fragment field of the same name. unbind later sets those same
 * fields back to null. An instance can unbind only once, because the first call drops its target
 * reference.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherQualifiactionFragment_ViewBinding implements Unbinder {
  private TeacherQualifiactionFragment target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws, naming the field, when an id is missing
   * from source or the view has the wrong type.
   */
  @UiThread
  public TeacherQualifiactionFragment_ViewBinding(TeacherQualifiactionFragment target,
      View source) {
    // Kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    // Six qualification inputs, the hint text and six status images; the quoted field names appear
    // only in error messages.
    target.mEtqualification1 = Utils.findRequiredViewAsType(source, R.id.et_qualification1, "field 'mEtqualification1'", EditText.class);
    target.mEtqualification2 = Utils.findRequiredViewAsType(source, R.id.et_qualification2, "field 'mEtqualification2'", EditText.class);
    target.mEtqualification3 = Utils.findRequiredViewAsType(source, R.id.et_qualification3, "field 'mEtqualification3'", EditText.class);
    target.mEtqualification4 = Utils.findRequiredViewAsType(source, R.id.et_qualification4, "field 'mEtqualification4'", EditText.class);
    target.mEtqualification5 = Utils.findRequiredViewAsType(source, R.id.et_qualification5, "field 'mEtqualification5'", EditText.class);
    target.mEtqualification6 = Utils.findRequiredViewAsType(source, R.id.et_qualification6, "field 'mEtqualification6'", EditText.class);
    target.mTvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'mTvHintTop'", TextView.class);
    target.mImgInputStatus1 = Utils.findRequiredViewAsType(source, R.id.img_input_status1, "field 'mImgInputStatus1'", ImageView.class);
    target.mImgInputStatus2 = Utils.findRequiredViewAsType(source, R.id.img_input_status2, "field 'mImgInputStatus2'", ImageView.class);
    target.mImgInputStatus3 = Utils.findRequiredViewAsType(source, R.id.img_input_status3, "field 'mImgInputStatus3'", ImageView.class);
    target.mImgInputStatus4 = Utils.findRequiredViewAsType(source, R.id.img_input_status4, "field 'mImgInputStatus4'", ImageView.class);
    target.mImgInputStatus5 = Utils.findRequiredViewAsType(source, R.id.img_input_status5, "field 'mImgInputStatus5'", ImageView.class);
    target.mImgInputStatus6 = Utils.findRequiredViewAsType(source, R.id.img_input_status6, "field 'mImgInputStatus6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherQualifiactionFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the fragment.
    this.target = null;

    // Nulling drops the fragment's references to the destroyed views; any access to these fields
    // after this point sees null.
    target.mEtqualification1 = null;
    target.mEtqualification2 = null;
    target.mEtqualification3 = null;
    target.mEtqualification4 = null;
    target.mEtqualification5 = null;
    target.mEtqualification6 = null;
    target.mTvHintTop = null;
    target.mImgInputStatus1 = null;
    target.mImgInputStatus2 = null;
    target.mImgInputStatus3 = null;
    target.mImgInputStatus4 = null;
    target.mImgInputStatus5 = null;
    target.mImgInputStatus6 = null;
  }
}
