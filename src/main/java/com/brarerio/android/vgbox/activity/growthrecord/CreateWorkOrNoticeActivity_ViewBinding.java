/*
 * Binds the create work/notice screen: the text and title inputs, the character count, the image
 * grid, the link preview in a Tencent X5 WebView, and the link and input containers. It also
 * routes taps on the top bar's right and left buttons and on the link button to the activity's
 * onClick. The constructor sets thirteen fields and three listeners, and unbind clears all of
 * them. unbind throws if it runs a second time.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.tencent.smtt.sdk.WebView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CreateWorkOrNoticeActivity_ViewBinding implements Unbinder {
  private CreateWorkOrNoticeActivity target;

  /**
   * The three View fields below keep the tapped views so unbind can remove their listeners.
   */
  private View view2131362059;

  private View view2131362505;

  private View view2131362150;

  @UiThread
  public CreateWorkOrNoticeActivity_ViewBinding(CreateWorkOrNoticeActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkOrNoticeActivity_ViewBinding(final CreateWorkOrNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The field's type is com.tencent.smtt.sdk.WebView, not android.webkit.WebView; a view of the
    // other type under this id makes the lookup throw.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mTvLinkUrl = Utils.findRequiredViewAsType(source, R.id.tv_link_url, "field 'mTvLinkUrl'", TextView.class);
    target.mTvNoLinkTip = Utils.findRequiredViewAsType(source, R.id.tv_no_link_tip, "field 'mTvNoLinkTip'", TextView.class);
    target.llInsertLinkContainer = Utils.findRequiredViewAsType(source, R.id.ll_insert_link_container, "field 'llInsertLinkContainer'", LinearLayout.class);
    // The field is named llEtInputContainer, but the id it is bound to is ll_input_container.
    target.llEtInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_input_container, "field 'llEtInputContainer'", LinearLayout.class);
    target.mEvWebTitle = Utils.findRequiredViewAsType(source, R.id.et_web_title, "field 'mEvWebTitle'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The commit action is the top bar's right button, stored as tvCommit; found untyped for the
    // listener, then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
    view2131362059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The link button gets both a field and a listener, and both go through the same found view.
    view = Utils.findRequiredView(source, R.id.btn_link, "field 'btnLink' and method 'onClick'");
    target.btnLink = Utils.castView(view, R.id.btn_link, "field 'btnLink'", TextView.class);
    view2131362505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top bar's left button gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    view2131362150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateWorkOrNoticeActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvNum = null;
    target.mRvMutipleImgs = null;
    target.etTitle = null;
    target.webview = null;
    target.mTvLinkUrl = null;
    target.mTvNoLinkTip = null;
    target.llInsertLinkContainer = null;
    target.llEtInputContainer = null;
    target.mEvWebTitle = null;
    target.txtTitle = null;
    target.tvCommit = null;
    target.btnLink = null;

    // Each holder is detached before it is nulled; the reverse order would throw.
    view2131362059.setOnClickListener(null);
    view2131362059 = null;
    view2131362505.setOnClickListener(null);
    view2131362505 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
