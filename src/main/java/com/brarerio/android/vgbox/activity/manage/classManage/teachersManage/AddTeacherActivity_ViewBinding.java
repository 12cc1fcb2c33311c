/*
 * Binds an AddTeacherActivity to its layout. Each view is looked up from a root view by id,
 * checked against its expected type and stored in a field of the activity. Seven views (back,
 * save, class-name row, gender row, age row, ID photo and the foreign image) call the activity's
 * single onClick(View) through debounced listeners. The binding holds its own references to those
 * seven views, and unbind() must be called at most once: it empties the activity's fields and then
 * detaches the listeners through those references.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddTeacherActivity_ViewBinding implements Unbinder {
  private AddTeacherActivity target;

  /**
   * The activity's fields are set to null first during unbind(), so these references are the only
   * way left to remove each click listener.
   */
  private View viewImgBack;

  private View viewTvSave;

  private View viewLlClassName;

  private View viewLlGender;

  private View viewLlAge;

  private View viewRlIdPhoto;

  private View viewImgForeign;

  /**
   * Uses the decor view as the root, so this constructor works only after the activity has set its
   * content view; a view that is not found makes the lookup throw.
   */
  @UiThread
  public AddTeacherActivity_ViewBinding(AddTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeacherActivity_ViewBinding(final AddTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw IllegalStateException whose message includes this
    // description, which names the field and the click method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Repeated taps are filtered, because the debouncing listener skips a click that arrives while
    // a previous one is still pending, so onClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSerialNum = Utils.findRequiredViewAsType(source, R.id.et_serial_num, "field 'etSerialNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // Clicks on the whole class-name row reach onClick, while the TextView bound just before it
    // only shows the value and has no listener.
    view = Utils.findRequiredView(source, R.id.ll_class_name, "field 'llClassName' and method 'onClick'");
    target.llClassName = Utils.castView(view, R.id.ll_class_name, "field 'llClassName'", LinearLayout.class);
    viewLlClassName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onClick'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    viewLlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    viewLlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.line2 = Utils.findRequiredView(source, R.id.view2, "field 'line2'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_photo, "field 'rlIdPhoto' and method 'onClick'");
    target.rlIdPhoto = Utils.castView(view, R.id.rl_id_photo, "field 'rlIdPhoto'", RelativeLayout.class);
    viewRlIdPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgIdPhoto = Utils.findRequiredViewAsType(source, R.id.img_id_photo, "field 'imgIdPhoto'", ImageView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    // The last of the seven listeners that all call onClick, which must branch on the clicked view
    // to decide what to do.
    view = Utils.findRequiredView(source, R.id.img_foreign, "field 'imgForeign' and method 'onClick'");
    target.imgForeign = Utils.castView(view, R.id.img_foreign, "field 'imgForeign'", ImageView.class);
    viewImgForeign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacherActivity target = this.target;
    // Guards against a second unbind(): target becomes null the first time, so a later call throws
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, including views that have no listener, so the activity no longer
    // points at any view of this layout.
    target.imgBack = null;
    target.tvSave = null;
    target.etSerialNum = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.tvClassName = null;
    target.llClassName = null;
    target.tvGender = null;
    target.llGender = null;
    target.tvAge = null;
    target.llAge = null;
    target.etComment = null;
    target.line2 = null;
    target.tvHint = null;
    target.rlIdPhoto = null;
    target.imgIdPhoto = null;
    target.etJob = null;
    target.imgForeign = null;

    // Listeners are removed from the stored views so that the views no longer hold the anonymous
    // listeners, which capture the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlClassName.setOnClickListener(null);
    viewLlClassName = null;
    viewLlGender.setOnClickListener(null);
    viewLlGender = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewRlIdPhoto.setOnClickListener(null);
    viewRlIdPhoto = null;
    viewImgForeign.setOnClickListener(null);
    viewImgForeign = null;
  }
}
