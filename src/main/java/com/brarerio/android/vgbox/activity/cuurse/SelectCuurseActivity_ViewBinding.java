/*
 * Assigns SelectCuurseActivity's fields from views found under a root view, sends three views'
 * clicks to its onViewClicked, and undoes all of this in unbind. findRequiredView throws when an
 * id is absent from the layout, and its message quotes the description string. Each clickable view
 * is kept in a field so unbind can remove its listener, and unbind works only once.
 */
package com.brarerio.android.vgbox.activity.cuurse;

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
import java.lang.IllegalStateException;
import java.lang.Override;

public class SelectCuurseActivity_ViewBinding implements Unbinder {
  private SelectCuurseActivity target;

  /**
   * Holds a clickable view so unbind can clear its listener; the three such fields pair with the
   * three click bindings below.
   */
  private View view2131364894;

  private View view2131361995;

  private View view2131361994;

  @UiThread
  public SelectCuurseActivity_ViewBinding(SelectCuurseActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCuurseActivity_ViewBinding(final SelectCuurseActivity target, View source) {
    this.target = target;

    View view;
    target.lvSelectCuures = Utils.findRequiredViewAsType(source, R.id.lv_select_cuures, "field 'lvSelectCuures'", ListView.class);
    // The description names both the field and the method for the error message when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_creat_cuurse, "field 'tvCreatCuurse' and method 'onViewClicked'");
    target.tvCreatCuurse = Utils.castView(view, R.id.tv_creat_cuurse, "field 'tvCreatCuurse'", TextView.class);
    view2131364894 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imageBak' and method 'onViewClicked'");
    target.imageBak = Utils.castView(view, R.id.img_back, "field 'imageBak'", ImageView.class);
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
    SelectCuurseActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the views.
    target.lvSelectCuures = null;
    target.tvCreatCuurse = null;
    target.title = null;
    target.tvSelectNum = null;
    target.tvSave = null;
    target.imageBak = null;

    // Removing the listeners stops the views from reaching the activity through their click
    // handlers.
    view2131364894.setOnClickListener(null);
    view2131364894 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}
