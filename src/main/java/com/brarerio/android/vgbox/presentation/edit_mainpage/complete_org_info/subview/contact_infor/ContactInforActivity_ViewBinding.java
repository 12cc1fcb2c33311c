/*
 * Binds ContactInforActivity's fields and view arrays to its layout and sends clicks on the three
 * phone icons to add_phone, then clears it all in unbind. The icons are also kept in private
 * fields so their listeners can be removed after the target's fields are nulled.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.contact_infor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class ContactInforActivity_ViewBinding implements Unbinder {
  private ContactInforActivity target;

  private View addPhoneView;

  private View addPhone1View;

  private View addPhone2View;

  @UiThread
  public ContactInforActivity_ViewBinding(ContactInforActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInforActivity_ViewBinding(final ContactInforActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopBar.class);
    // All three icons call the same add_phone; castParam passes the clicked view as an ImageView,
    // whose id add_phone uses to tell adding from removing.
    view = Utils.findRequiredView(source, R.id.img_add_phone, "method 'add_phone'");
    addPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_phone(Utils.castParam(v, "doClick", 0, "add_phone", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_phone1, "method 'add_phone'");
    addPhone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_phone(Utils.castParam(v, "doClick", 0, "add_phone", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_phone2, "method 'add_phone'");
    addPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_phone(Utils.castParam(v, "doClick", 0, "add_phone", 0, ImageView.class));
      }
    });
    // Array order follows the id order given here, which is the index order add_phone and onCreate
    // rely on; et_phones[0] is the same view as etPhone.
    target.rl_phones = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phones'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.rl_phone_1, "field 'rl_phones'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.rl_phone_2, "field 'rl_phones'", RelativeLayout.class));
    // add_phones holds the same icon views that received click listeners above.
    target.add_phones = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.img_add_phone, "field 'add_phones'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_add_phone1, "field 'add_phones'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_add_phone2, "field 'add_phones'", ImageView.class));
    target.et_phones = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phones'", EditText.class), Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phones'", EditText.class), Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phones'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInforActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etWechat = null;
    target.etQq = null;
    target.top = null;
    target.rl_phones = null;
    target.add_phones = null;
    target.et_phones = null;

    // Each listener captures the target, so detaching them releases the activity.
    addPhoneView.setOnClickListener(null);
    addPhoneView = null;
    addPhone1View.setOnClickListener(null);
    addPhone1View = null;
    addPhone2View.setOnClickListener(null);
    addPhone2View = null;
  }
}
