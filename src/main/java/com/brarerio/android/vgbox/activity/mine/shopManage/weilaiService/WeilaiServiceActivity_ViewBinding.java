/*
 * Puts the WeilaiServiceActivity layout into the activity's fields: the back button, the title,
 * the save text and two contact blocks, market and sale, each with a head image, name, phone and
 * row layout. Taps on img_back, img_call_market and img_call_sale all go to onViewClicked. The two
 * call buttons are looked up only to attach a listener and are not stored on the activity. unbind
 * clears the fields and the listeners, and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.weilaiService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WeilaiServiceActivity_ViewBinding implements Unbinder {
  private WeilaiServiceActivity target;

  /**
   * The img_back view, kept so unbind can detach its listener.
   */
  private View view2131361994;

  /**
   * The img_call_market view, held only here because the activity has no field for it; unbind
   * needs it to remove the listener.
   */
  private View view2131361830;

  /**
   * The img_call_sale view, held here for the same reason as the market call button.
   */
  private View view2131361831;

  @UiThread
  public WeilaiServiceActivity_ViewBinding(WeilaiServiceActivity target) {
    // Uses the whole window as the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeilaiServiceActivity_ViewBinding(final WeilaiServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_save is bound only as a field here and gets no click listener, unlike on the teachers
    // list screen.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.imgHeadMarket = Utils.findRequiredViewAsType(source, R.id.img_head_market, "field 'imgHeadMarket'", CircleImageView.class);
    target.tvNameMarket = Utils.findRequiredViewAsType(source, R.id.tv_name_market, "field 'tvNameMarket'", TextView.class);
    target.tvPhoneMarket = Utils.findRequiredViewAsType(source, R.id.tv_phone_market, "field 'tvPhoneMarket'", TextView.class);
    target.rlMarket = Utils.findRequiredViewAsType(source, R.id.rl_market, "field 'rlMarket'", RelativeLayout.class);
    target.imgHeadSale = Utils.findRequiredViewAsType(source, R.id.img_head_sale, "field 'imgHeadSale'", CircleImageView.class);
    target.tvNameSale = Utils.findRequiredViewAsType(source, R.id.tv_name_sale, "field 'tvNameSale'", TextView.class);
    target.tvPhoneSale = Utils.findRequiredViewAsType(source, R.id.tv_phone_sale, "field 'tvPhoneSale'", TextView.class);
    target.rlSale = Utils.findRequiredViewAsType(source, R.id.rl_sale, "field 'rlSale'", RelativeLayout.class);
    // The description names only the method, so a missing id fails with a message about
    // onViewClicked rather than about a field.
    view = Utils.findRequiredView(source, R.id.img_call_market, "method 'onViewClicked'");
    view2131361830 = view;
    // All three listeners call the same onViewClicked, which tells the back button and the two
    // call buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_sale, "method 'onViewClicked'");
    view2131361831 = view;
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
    WeilaiServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind trips the check above.
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.imgHeadMarket = null;
    target.tvNameMarket = null;
    target.tvPhoneMarket = null;
    target.rlMarket = null;
    target.imgHeadSale = null;
    target.tvNameSale = null;
    target.tvPhoneSale = null;
    target.rlSale = null;

    // Each saved view drops its listener so that none of them keeps a reference to the activity.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361830.setOnClickListener(null);
    view2131361830 = null;
    view2131361831.setOnClickListener(null);
    view2131361831 = null;
  }
}
