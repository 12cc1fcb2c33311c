/*
 * Finds the views of BirthdayWishesStudentsActivity by id in a root view and assigns them to the
 * activity's fields. Clicks on six of those views all go to the activity's single onViewClicked,
 * which has to tell them apart by the view passed in. Each clickable view is also kept in a field
 * of its own here, so that unbind can later remove its listener. Binding happens once, in the
 * constructor. unbind then clears the activity's fields and these listeners, and it may run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BirthdayWishesStudentsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second call detects the repeat by finding it
   * already null.
   */
  private BirthdayWishesStudentsActivity target;

  /**
   * Holds tv_save only so that unbind can remove its listener. The five fields below do the same
   * job for their own views.
   */
  private View view2131361995;

  private View view2131362522;

  private View view2131362523;

  private View view2131362524;

  private View view2131361994;

  private View view2131361843;

  /**
   * Binds against the window's decor view, so the activity must have set its content view first,
   * or the required lookups fail.
   */
  @UiThread
  public BirthdayWishesStudentsActivity_ViewBinding(BirthdayWishesStudentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayWishesStudentsActivity_ViewBinding(final BirthdayWishesStudentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required. If an id is missing from the layout, or the view has another type,
    // binding stops with an error that names the field given in the description string.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131361995 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen_bar, "field 'rlScreenBar' and method 'onViewClicked'");
    target.rlScreenBar = Utils.castView(view, R.id.rl_screen_bar, "field 'rlScreenBar'", RelativeLayout.class);
    view2131362522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    view2131362523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131362524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are stored on the activity only and get no listener here, so unbind has
    // nothing to detach for them.
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvClassType'", TextView.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // img_back and tv_add_student have no field on the activity. They are kept here only so their
    // click listeners can be removed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_student, "method 'onViewClicked'");
    view2131361843 = view;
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
    BirthdayWishesStudentsActivity target = this.target;
    // Guards against a repeated unbind. Because target is cleared on the next line, a second call
    // throws instead of running again on the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.rlScreenBar = null;
    target.ivLast = null;
    target.ivNext = null;
    target.tvClassType = null;
    target.tvNoticeNum = null;
    target.recyclerView = null;
    target.tvEmptyView = null;
    target.llRefresh = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which each
    // keep a reference to the activity.
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131362522.setOnClickListener(null);
    view2131362522 = null;
    view2131362523.setOnClickListener(null);
    view2131362523 = null;
    view2131362524.setOnClickListener(null);
    view2131362524 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361843.setOnClickListener(null);
    view2131361843 = null;
  }
}
