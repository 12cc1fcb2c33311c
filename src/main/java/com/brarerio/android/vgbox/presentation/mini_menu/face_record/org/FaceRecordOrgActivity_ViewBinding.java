/*
 * Connects the face-record organisation screen's views to FaceRecordOrgActivity through
 * ButterKnife's Unbinder contract. The constructor looks up each required view under a root view
 * and writes eight of them into the activity's fields. It also attaches a debouncing click
 * listener to eight views, and every one of them forwards to the activity's single onClick(View).
 * Each clickable view is also kept in a private field here, because unbind() needs it to detach
 * the listener after the activity's own references are cleared. Construction must run on the UI
 * thread once the layout exists, and unbind() may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FaceRecordOrgActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, and a null value is how a
   * second unbind() call is detected.
   */
  private FaceRecordOrgActivity target;

  /**
   * Views that carry a listener are held so unbind() can remove that listener. For back and search
   * these fields are the only references, since the activity has no field for them.
   */
  private View clickLastDate;

  private View clickNextDate;

  private View clickPunchNum;

  private View clickNoPunchNum;

  private View clickSortLeft;

  private View clickSortRight;

  private View clickBack;

  private View clickSearch;

  /**
   * The one-argument form uses the window's decor view as the lookup root, so the activity's
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public FaceRecordOrgActivity_ViewBinding(FaceRecordOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecordOrgActivity_ViewBinding(final FaceRecordOrgActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and the quoted text only
    // names the field or method in that error. tvDay and viewPager get a field but no click
    // handling.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_face_record_org_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_face_record_org_last_day, "field 'mIvLastDate' and method 'onClick'");
    target.mIvLastDate = Utils.castView(view, R.id.iv_face_record_org_last_day, "field 'mIvLastDate'", ImageView.class);
    // Kept so unbind() can clear this view's listener later.
    clickLastDate = view;
    // DebouncingOnClickListener filters rapid repeated clicks. All bound views share
    // target.onClick, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face_record_org_next_day, "field 'mIvNextDate' and method 'onClick'");
    target.mIvNextDate = Utils.castView(view, R.id.iv_face_record_org_next_day, "field 'mIvNextDate'", ImageView.class);
    clickNextDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_record_org_sort_left, "field 'tvSortLeft' and method 'onClick'");
    target.tvSortLeft = Utils.castView(view, R.id.tv_face_record_org_sort_left, "field 'tvSortLeft'", TextView.class);
    clickSortLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_record_org_sort_right, "field 'tvSortRight' and method 'onClick'");
    target.tvSortRight = Utils.castView(view, R.id.tv_face_record_org_sort_right, "field 'tvSortRight'", TextView.class);
    clickSortRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_record_org_punch_num, "field 'tvPunchNum' and method 'onClick'");
    target.tvPunchNum = Utils.castView(view, R.id.tv_face_record_org_punch_num, "field 'tvPunchNum'", TextView.class);
    clickPunchNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_record_org_no_punch_num, "field 'tvNoPunchNum' and method 'onClick'");
    target.tvNoPunchNum = Utils.castView(view, R.id.tv_face_record_org_no_punch_num, "field 'tvNoPunchNum'", TextView.class);
    clickNoPunchNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_face_record_org, "field 'viewPager'", ViewPager.class);
    // Back and search are bound only for clicks, so they are found but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_face_record_org_back, "method 'onClick'");
    clickBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face_record_org_search, "method 'onClick'");
    clickSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecordOrgActivity target = this.target;
    // A repeated unbind() fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the torn-down layout.
    target.tvDay = null;
    target.mIvLastDate = null;
    target.mIvNextDate = null;
    target.tvSortLeft = null;
    target.tvSortRight = null;
    target.tvPunchNum = null;
    target.tvNoPunchNum = null;
    target.viewPager = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener, which holds target.
    clickLastDate.setOnClickListener(null);
    clickLastDate = null;
    clickNextDate.setOnClickListener(null);
    clickNextDate = null;
    clickSortLeft.setOnClickListener(null);
    clickSortLeft = null;
    clickSortRight.setOnClickListener(null);
    clickSortRight = null;
    clickPunchNum.setOnClickListener(null);
    clickPunchNum = null;
    clickNoPunchNum.setOnClickListener(null);
    clickNoPunchNum = null;
    clickBack.setOnClickListener(null);
    clickBack = null;
    clickSearch.setOnClickListener(null);
    clickSearch = null;
  }
}
