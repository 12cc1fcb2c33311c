/*
 * Connects a TeacherExpFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up three parallel groups of eight views, suffixed 1 to 3, and stores each view
 * in the matching field of the fragment. unbind nulls those same fields. The binding must be built
 * only after the layout exists, and unbind may run only once, because it clears target and a
 * second call throws.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherExpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TeacherExpFragment target;

  /**
   * Each lookup searches source by resource id and casts the view to the given widget class. If a
   * view is absent or of another type, the lookup throws and the quoted field description appears
   * in the message, so the layout and the field types must agree. Must run on the UI thread.
   */
  @UiThread
  public TeacherExpFragment_ViewBinding(TeacherExpFragment target, View source) {
    this.target = target;

    // Group 1 holds a clear label, a container, a time label, start and end labels, a time
    // container, a detail editor and a text counter. Groups 2 and 3 below repeat the same eight
    // ids with their own suffix.
    target.mTvTeacherExpClear1 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_clear1, "field 'mTvTeacherExpClear1'", TextView.class);
    target.mRlTeacherExp1 = Utils.findRequiredViewAsType(source, R.id.rl_teacher_exp1, "field 'mRlTeacherExp1'", RelativeLayout.class);
    target.mTvTeacherexpTime1 = Utils.findRequiredViewAsType(source, R.id.tv_teacherexp_time1, "field 'mTvTeacherexpTime1'", TextView.class);
    target.mTvTeacherExpStart1 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_start1, "field 'mTvTeacherExpStart1'", TextView.class);
    target.mTvTeacherExpEnd1 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_end1, "field 'mTvTeacherExpEnd1'", TextView.class);
    target.mRlTeacherExpTime1 = Utils.findRequiredViewAsType(source, R.id.rl_teacher_exp_time1, "field 'mRlTeacherExpTime1'", RelativeLayout.class);
    target.mEtTeacherExpDetail1 = Utils.findRequiredViewAsType(source, R.id.et_teacher_exp_detail1, "field 'mEtTeacherExpDetail1'", EditText.class);
    target.mTvTextCount1 = Utils.findRequiredViewAsType(source, R.id.tv_text_count1, "field 'mTvTextCount1'", TextView.class);
    target.mTvTeacherExpClear2 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_clear2, "field 'mTvTeacherExpClear2'", TextView.class);
    target.mRlTeacherExp2 = Utils.findRequiredViewAsType(source, R.id.rl_teacher_exp2, "field 'mRlTeacherExp2'", RelativeLayout.class);
    target.mTvTeacherexpTime2 = Utils.findRequiredViewAsType(source, R.id.tv_teacherexp_time2, "field 'mTvTeacherexpTime2'", TextView.class);
    target.mTvTeacherExpStart2 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_start2, "field 'mTvTeacherExpStart2'", TextView.class);
    target.mTvTeacherExpEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_end2, "field 'mTvTeacherExpEnd2'", TextView.class);
    target.mRlTeacherExpTime2 = Utils.findRequiredViewAsType(source, R.id.rl_teacher_exp_time2, "field 'mRlTeacherExpTime2'", RelativeLayout.class);
    target.mEtTeacherExpDetail2 = Utils.findRequiredViewAsType(source, R.id.et_teacher_exp_detail2, "field 'mEtTeacherExpDetail2'", EditText.class);
    target.mTvTextCount2 = Utils.findRequiredViewAsType(source, R.id.tv_text_count2, "field 'mTvTextCount2'", TextView.class);
    target.mTvTeacherExpClear3 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_clear3, "field 'mTvTeacherExpClear3'", TextView.class);
    target.mRlTeacherExp3 = Utils.findRequiredViewAsType(source, R.id.rl_teacher_exp3, "field 'mRlTeacherExp3'", RelativeLayout.class);
    target.mTvTeacherexpTime3 = Utils.findRequiredViewAsType(source, R.id.tv_teacherexp_time3, "field 'mTvTeacherexpTime3'", TextView.class);
    target.mTvTeacherExpStart3 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_start3, "field 'mTvTeacherExpStart3'", TextView.class);
    target.mTvTeacherExpEnd3 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_exp_end3, "field 'mTvTeacherExpEnd3'", TextView.class);
    target.mRlTeacherExpTime3 = Utils.findRequiredViewAsType(source, R.id.rl_teacher_exp_time3, "field 'mRlTeacherExpTime3'", RelativeLayout.class);
    target.mEtTeacherExpDetail3 = Utils.findRequiredViewAsType(source, R.id.et_teacher_exp_detail3, "field 'mEtTeacherExpDetail3'", EditText.class);
    target.mTvTextCount3 = Utils.findRequiredViewAsType(source, R.id.tv_text_count3, "field 'mTvTextCount3'", TextView.class);
  }

  /**
   * Releases the view references so the fragment does not keep the destroyed layout alive. target
   * is copied to a local and the field is cleared before the fields are nulled, so a second call
   * finds null and throws IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherExpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the 24 fields set in the constructor, so any field added there must also be
    // nulled here.
    target.mTvTeacherExpClear1 = null;
    target.mRlTeacherExp1 = null;
    target.mTvTeacherexpTime1 = null;
    target.mTvTeacherExpStart1 = null;
    target.mTvTeacherExpEnd1 = null;
    target.mRlTeacherExpTime1 = null;
    target.mEtTeacherExpDetail1 = null;
    target.mTvTextCount1 = null;
    target.mTvTeacherExpClear2 = null;
    target.mRlTeacherExp2 = null;
    target.mTvTeacherexpTime2 = null;
    target.mTvTeacherExpStart2 = null;
    target.mTvTeacherExpEnd2 = null;
    target.mRlTeacherExpTime2 = null;
    target.mEtTeacherExpDetail2 = null;
    target.mTvTextCount2 = null;
    target.mTvTeacherExpClear3 = null;
    target.mRlTeacherExp3 = null;
    target.mTvTeacherexpTime3 = null;
    target.mTvTeacherExpStart3 = null;
    target.mTvTeacherExpEnd3 = null;
    target.mRlTeacherExpTime3 = null;
    target.mEtTeacherExpDetail3 = null;
    target.mTvTextCount3 = null;
  }
}
