/*
 * Connects an AddParentActivity to its layout. The constructor binds the back image, save text,
 * relation text and phone-number field by id. The first three also get a debounced listener that
 * forwards the tapped view to the activity's onViewClicked. unbind clears the activity's fields,
 * then removes the three listeners through references held here, and refuses a second call.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.parentsManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddParentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind throw.
   */
  private AddParentActivity target;

  private View viewImgBack;

  private View viewTvSave;

  private View viewTvRelation;

  @UiThread
  public AddParentActivity_ViewBinding(AddParentActivity target) {
    // Looks views up under the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddParentActivity_ViewBinding(final AddParentActivity target, View source) {
    this.target = target;

    View view;
    // Missing img_back throws at bind time, with a message naming imgBack and onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Clicks that arrive in the same frame as a previous one are ignored. The back, save and
    // relation views all reach the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    viewTvRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone field is bound without a listener, so its input is read by the activity rather
    // than pushed through this class.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddParentActivity target = this.target;
    // A second unbind fails here, because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSave = null;
    target.tvRelation = null;
    target.etPhoneNum = null;

    // Uses the saved views, since the activity's own fields are already null at this point.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvRelation.setOnClickListener(null);
    viewTvRelation = null;
  }
}
