/*
 * Binds an OrgUpdateIntroActivity's back image, title, save label, edit field and a tvNum label to
 * the activity's fields. Only back and save get click listeners, both calling the activity's
 * onViewClicked. They are kept in private fields so unbind, after nulling the activity's fields,
 * can detach those two listeners. unbind may be called once.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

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

public class OrgUpdateIntroActivity_ViewBinding implements Unbinder {
  private OrgUpdateIntroActivity target;

  private View imgBackView;

  private View tvSaveView;

  @UiThread
  public OrgUpdateIntroActivity_ViewBinding(OrgUpdateIntroActivity target) {
    // The decor view is searched, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgUpdateIntroActivity_ViewBinding(final OrgUpdateIntroActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the id is absent or the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    // tvNum and the edit field are plain lookups with no listener, so neither needs a private view
    // field.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgUpdateIntroActivity target = this.target;
    // target is nulled on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.editText = null;
    target.tvNum = null;

    // Detaching listeners releases the activity that each anonymous listener captured.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
