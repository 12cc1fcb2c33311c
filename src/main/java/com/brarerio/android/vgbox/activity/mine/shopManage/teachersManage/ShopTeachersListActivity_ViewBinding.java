/*
 * Puts the views of a ShopTeachersListActivity layout into the activity's fields and sends taps on
 * img_back and tv_save to its onViewClicked; unbind undoes both. The constructor that takes only
 * the activity searches the window's decor view, so it needs the content view to be set already.
 * Each lookup throws at bind time when its id is missing or the view has the wrong type, and the
 * message names the field. unbind may run once; a second call throws.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopTeachersListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ShopTeachersListActivity target;

  /**
   * The img_back view, kept so unbind can detach its click listener.
   */
  private View view2131361994;

  /**
   * The tv_save view, kept for the same reason as the back button.
   */
  private View view2131361995;

  @UiThread
  public ShopTeachersListActivity_ViewBinding(ShopTeachersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTeachersListActivity_ViewBinding(final ShopTeachersListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131361994 = view;
    // ButterKnife's debouncing listener drops a click that closely follows another, so a quick
    // double tap reaches onViewClicked once; both buttons share that method, which must branch on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTeachersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails the null check above instead of
    // running again.
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.refreshLayout = null;
    target.listview = null;
    target.tvOrgName = null;

    // Removing the listeners means the saved views no longer reach the activity through the
    // anonymous listener classes.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
