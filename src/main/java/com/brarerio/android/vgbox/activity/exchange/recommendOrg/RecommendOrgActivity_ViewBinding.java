/*
 * Binds the recommend-organisation form: the three text inputs, the address and save texts, and
 * the contact, commit, address row and back views. Each tappable view is kept in its own field, so
 * unbind can remove the listener added in the constructor. All four taps go to the activity's
 * onViewClicked. unbind clears the nine activity fields and then the four listener holders, and it
 * throws on a second call.
 */
package com.brarerio.android.vgbox.activity.exchange.recommendOrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RecommendOrgActivity_ViewBinding implements Unbinder {
  private RecommendOrgActivity target;

  /**
   * The four View fields below each keep one tapped view for unbind.
   */
  private View view2131362192;

  private View view2131362447;

  private View view2131364786;

  private View view2131361994;

  @UiThread
  public RecommendOrgActivity_ViewBinding(RecommendOrgActivity target) {
    // Lookups start at the window's decor view when no other root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendOrgActivity_ViewBinding(final RecommendOrgActivity target, View source) {
    this.target = target;

    // Reused for each tappable view: found untyped for the listener, then cast for the typed
    // field.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'mEtOrgName'", EditText.class);
    target.mEtOrgContactName = Utils.findRequiredViewAsType(source, R.id.et_org_contact_name, "field 'mEtOrgContactName'", EditText.class);
    // The contact phone field is bound to the id et_phone, not an id with org in its name.
    target.mEtOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtOrgContactPhone'", EditText.class);
    target.mTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_org_adress, "field 'mTvAdress'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    // findRequiredView then castView splits the lookup so the plain View can take a listener while
    // the field gets its typed form; castView throws on a type mismatch.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onViewClicked'");
    target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    view2131362192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131362447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row is a RelativeLayout, and the whole row is the tap target rather than the
    // address text inside it.
    view = Utils.findRequiredView(source, R.id.rl_org_adress, "field 'rl_adress' and method 'onViewClicked'");
    target.rl_adress = Utils.castView(view, R.id.rl_org_adress, "field 'rl_adress'", RelativeLayout.class);
    view2131364786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOrgActivity target = this.target;
    // Only the first unbind passes; later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtOrgName = null;
    target.mEtOrgContactName = null;
    target.mEtOrgContactPhone = null;
    target.mTvAdress = null;
    target.mTvSave = null;
    target.mTvContact = null;
    target.mTvCommit = null;
    target.rl_adress = null;

    // Each holder is detached before being nulled; in the other order this would throw a
    // NullPointerException.
    view2131362192.setOnClickListener(null);
    view2131362192 = null;
    view2131362447.setOnClickListener(null);
    view2131362447 = null;
    view2131364786.setOnClickListener(null);
    view2131364786 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}
