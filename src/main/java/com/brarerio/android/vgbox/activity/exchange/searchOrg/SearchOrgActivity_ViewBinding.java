/*
 * Binds the search-organisation form and sends taps on save, commit, contact, back and the address
 * row to the activity's onViewClicked. Eight views go into activity fields, and five tapped views
 * are kept in this class's own fields. The constructor attaches one DebouncingOnClickListener to
 * each tapped view, and unbind clears all eight fields and all five listeners. unbind may be
 * called only once, since it nulls target and throws if it is already null.
 */
package com.brarerio.android.vgbox.activity.exchange.searchOrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchOrgActivity_ViewBinding implements Unbinder {
  private SearchOrgActivity target;

  /**
   * The five View fields below each keep one tapped view so unbind can detach its listener.
   */
  private View view2131361995;

  private View view2131362447;

  private View view2131362192;

  private View view2131361994;

  private View view2131364786;

  @UiThread
  public SearchOrgActivity_ViewBinding(SearchOrgActivity target) {
    // Searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrgActivity_ViewBinding(final SearchOrgActivity target, View source) {
    this.target = target;

    View view;
    // Save is found untyped for its listener and then cast into the TextView field mTvSave.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'mEtOrgName'", EditText.class);
    // mTvAddress is the text with id tv_org_adress; the clickable row around it, rl_org_adress, is
    // bound separately below and has no field.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_adress, "field 'mTvAddress'", TextView.class);
    target.mEtOrgContactName = Utils.findRequiredViewAsType(source, R.id.et_org_contact_name, "field 'mEtOrgContactName'", EditText.class);
    // The contact phone input uses the id et_phone.
    target.mEtOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtOrgContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131362447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact text is both a field and a tap source, so its view is kept twice: in mTvContact
    // and in a holder.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onViewClicked'");
    target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    view2131362192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row only gets a listener, so unbind nulls no activity field for it.
    view = Utils.findRequiredView(source, R.id.rl_org_adress, "method 'onViewClicked'");
    view2131364786 = view;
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
    SearchOrgActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mTitle = null;
    target.mEtOrgName = null;
    target.mTvAddress = null;
    target.mEtOrgContactName = null;
    target.mEtOrgContactPhone = null;
    target.mTvCommit = null;
    target.mTvContact = null;

    // Listeners are taken off in the order they were added, and each holder is nulled after its
    // own detach.
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131362447.setOnClickListener(null);
    view2131362447 = null;
    view2131362192.setOnClickListener(null);
    view2131362192 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131364786.setOnClickListener(null);
    view2131364786 = null;
  }
}
