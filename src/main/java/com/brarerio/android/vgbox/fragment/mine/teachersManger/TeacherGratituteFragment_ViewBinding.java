/*
 * Binds the four views of a TeacherGratituteFragment and routes taps on both clear icons to the
 * fragment's onClick, which tells them apart by view id. The clear icons are also kept in fields
 * here, so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherGratituteFragment_ViewBinding implements Unbinder {
  private TeacherGratituteFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment's own field is nulled
   * separately.
   */
  private View imgGratuteClearView;

  private View imgMajorClearView;

  @UiThread
  public TeacherGratituteFragment_ViewBinding(final TeacherGratituteFragment target, View source) {
    this.target = target;

    target.mEtTeacherGratitute = Utils.findRequiredViewAsType(source, R.id.et_teacher_gratitute, "field 'mEtTeacherGratitute'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_gratute_clear, "field 'mImgGratuteClear' and method 'onClick'");
    target.mImgGratuteClear = Utils.castView(view, R.id.img_gratute_clear, "field 'mImgGratuteClear'", ImageView.class);
    imgGratuteClearView = view;
    // The ButterKnife debouncing listener drops further clicks until the main thread re-enables
    // it, so a fast double tap normally triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtTeacherMajor = Utils.findRequiredViewAsType(source, R.id.et_teacher_major, "field 'mEtTeacherMajor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_major_clear, "field 'mImgMajorClear' and method 'onClick'");
    target.mImgMajorClear = Utils.castView(view, R.id.img_major_clear, "field 'mImgMajorClear'", ImageView.class);
    imgMajorClearView = view;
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
    TeacherGratituteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTeacherGratitute = null;
    target.mImgGratuteClear = null;
    target.mEtTeacherMajor = null;
    target.mImgMajorClear = null;

    // Detaching the listeners drops their reference to the fragment. This runs after target was
    // cleared, so a repeated unbind has already thrown above.
    imgGratuteClearView.setOnClickListener(null);
    imgGratuteClearView = null;
    imgMajorClearView.setOnClickListener(null);
    imgMajorClearView = null;
  }
}
