/*
 * Connects SelectContactsDialog's annotated fields to views in a given layout and routes clicks on
 * both buttons to its onClick, then undoes all of that in unbind. The constructor looks up each
 * view by id and fails if one is missing or of the wrong type. It keeps the two clickable views so
 * their listeners can be removed later. unbind may run only once, because it clears target and
 * throws on a second call.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectContactsDialog_ViewBinding implements Unbinder {
  private SelectContactsDialog target;

  private View view2131298536;

  private View view2131298730;

  @UiThread
  public SelectContactsDialog_ViewBinding(final SelectContactsDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // ll_left is fetched once and used both as the field and as the click source, and the
    // debouncing listener drops repeat taps that arrive together before forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onClick'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    view2131298536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onClick'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    view2131298730 = view;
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
    SelectContactsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRv = null;
    target.mLlLeft = null;
    target.mLlRight = null;

    // Removing the listeners stops clicks from reaching a dialog whose view fields are already
    // cleared.
    view2131298536.setOnClickListener(null);
    view2131298536 = null;
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
  }
}
