/*
 * Connects PoiSearchResultActivity's view fields to views in its layout by id and sends clicks on
 * the back and delete images to onViewClicked. The one-argument constructor uses the window's
 * decor view as the source, so setContentView must run first. unbind clears the fields and
 * detaches both click listeners; a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PoiSearchResultActivity_ViewBinding implements Unbinder {
  private PoiSearchResultActivity target;

  /**
   * Holds the img_back view so unbind can remove its listener.
   */
  private View view2131297246;

  /**
   * Holds the img_delete view for the same purpose.
   */
  private View view2131297306;

  @UiThread
  public PoiSearchResultActivity_ViewBinding(PoiSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiSearchResultActivity_ViewBinding(final PoiSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id makes binding fail instead of leaving imgBack
    // null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297246 = view;
    // A debouncing listener, so a rapid second tap is ignored rather than calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSearch gets no listener here; the activity attaches its text watcher in initView.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchResultActivity target = this.target;
    // Clearing this.target first makes any repeated call land on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.tvSearch = null;
    target.recyclerView = null;

    // Removing the listeners drops their anonymous classes' reference to the activity.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
