/*
 * Binds the message center views to SmsCenterActivity's fields and routes taps on seven of them to
 * the activity's single onClick, which chooses the action by view id. Each clickable view is also
 * kept in a field here so unbind can remove its listener. Two of them, the close icon and the
 * recharge button, get no activity field at all. Lookups fail if an id is absent or the view is of
 * another type. unbind may run only once; it clears the target first and throws on a second call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.HeadLineATextView;

public class SmsCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; a null value marks the bindings as already cleared.
   */
  private SmsCenterActivity target;

  /**
   * Each of these fields keeps one clickable view so its listener can be removed in unbind. They
   * are needed because the close icon and recharge button have no field on the activity.
   */
  private View view2131302781;

  private View view2131302776;

  private View view2131302773;

  private View view2131303278;

  private View view2131302422;

  private View view2131298778;

  private View view2131297751;

  @UiThread
  public SmsCenterActivity_ViewBinding(SmsCenterActivity target) {
    // Searches the whole window, so the content view must be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCenterActivity_ViewBinding(final SmsCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method and appears in the failure message if
    // the view is missing; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_waiting_send, "field 'mTvWaitingSend' and method 'onClick'");
    target.mTvWaitingSend = Utils.castView(view, R.id.tv_waiting_send, "field 'mTvWaitingSend'", TextView.class);
    view2131303278 = view;
    // The debouncing listener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvResumeSize = Utils.findRequiredViewAsType(source, R.id.tv_resume_size, "field 'mTvResumeSize'", HeadLineATextView.class);
    target.mTvSendNumber = Utils.findRequiredViewAsType(source, R.id.tv_send_number, "field 'mTvSendNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_by_category, "field 'mTvSortByCategory' and method 'onClick'");
    target.mTvSortByCategory = Utils.castView(view, R.id.tv_sort_by_category, "field 'mTvSortByCategory'", TextView.class);
    view2131302773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_student, "field 'mTvSortByStudent' and method 'onClick'");
    target.mTvSortByStudent = Utils.castView(view, R.id.tv_sort_by_student, "field 'mTvSortByStudent'", TextView.class);
    view2131302781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_detail, "field 'mTvSortByDetail' and method 'onClick'");
    target.mTvSortByDetail = Utils.castView(view, R.id.tv_sort_by_detail, "field 'mTvSortByDetail'", TextView.class);
    view2131302776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mVpSendList = Utils.findRequiredViewAsType(source, R.id.vp_send_list, "field 'mVpSendList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'mLlSendMessage' and method 'onClick'");
    target.mLlSendMessage = Utils.castView(view, R.id.ll_send_message, "field 'mLlSendMessage'", LinearLayout.class);
    view2131298778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Click only: the activity keeps no field for this view, so the reference stored here is the
    // only way to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    view2131302422 = view;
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
    SmsCenterActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvWaitingSend = null;
    target.mTvResumeSize = null;
    target.mTvSendNumber = null;
    target.mTvSortByCategory = null;
    target.mTvSortByStudent = null;
    target.mTvSortByDetail = null;
    target.mVpSendList = null;
    target.mLlSendMessage = null;

    // Listeners are removed so the views no longer hold listeners that capture the activity.
    view2131303278.setOnClickListener(null);
    view2131303278 = null;
    view2131302773.setOnClickListener(null);
    view2131302773 = null;
    view2131302781.setOnClickListener(null);
    view2131302781 = null;
    view2131302776.setOnClickListener(null);
    view2131302776 = null;
    view2131298778.setOnClickListener(null);
    view2131298778 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131302422.setOnClickListener(null);
    view2131302422 = null;
  }
}
