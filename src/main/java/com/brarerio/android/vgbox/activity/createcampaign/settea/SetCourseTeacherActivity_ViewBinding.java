/*
 * Binds SetCourseTeacherActivity's views to its fields and sends taps on the back, save,
 * add-teacher and import-teacher views to its single onClick, where the view id picks the action.
 * The constructor finds every required view under the root, fills the matching field and stores
 * each clickable view. unbind later uses those stored views to detach the listeners, and it nulls
 * all fields. Binding must run after the content view is set, as ButterKnife.bind in onCreate
 * does, and unbind may run only once.
 */
package com.brarerio.android.vgbox.activity.createcampaign.settea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetCourseTeacherActivity_ViewBinding implements Unbinder {
  private SetCourseTeacherActivity target;

  private View view2131297246;

  private View view2131302570;

  private View view2131300632;

  private View view2131301592;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  @UiThread
  public SetCourseTeacherActivity_ViewBinding(SetCourseTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCourseTeacherActivity_ViewBinding(final SetCourseTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the error names the field and method from this
    // description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mLlModuleTitle is bound as a LinearLayout to match the field type the activity declares; a
    // view of another type under that id fails the cast and throws.
    target.mLlModuleTitle = Utils.findRequiredViewAsType(source, R.id.ll_module_name, "field 'mLlModuleTitle'", LinearLayout.class);
    target.mEtModuleName = Utils.findRequiredViewAsType(source, R.id.et_set_module_name, "field 'mEtModuleName'", EditText.class);
    target.mRvTeaInfo = Utils.findRequiredViewAsType(source, R.id.rv_tea_info, "field 'mRvTeaInfo'", RecyclerView.class);
    // The add and import views are both bound as fields and made clickable, so each gets a stored
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_tea, "field 'mTvAddTea' and method 'onClick'");
    target.mTvAddTea = Utils.castView(view, R.id.tv_add_tea, "field 'mTvAddTea'", TextView.class);
    view2131300632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import_tea, "field 'mTvImportTea' and method 'onClick'");
    target.mTvImportTea = Utils.castView(view, R.id.tv_import_tea, "field 'mTvImportTea'", TextView.class);
    view2131301592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is cleared first, so a repeated call throws instead of running twice. All four
   * listeners are removed because they capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetCourseTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mLlModuleTitle = null;
    target.mEtModuleName = null;
    target.mRvTeaInfo = null;
    target.mTvAddTea = null;
    target.mTvImportTea = null;

    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131300632.setOnClickListener(null);
    view2131300632 = null;
    view2131301592.setOnClickListener(null);
    view2131301592 = null;
  }
}
