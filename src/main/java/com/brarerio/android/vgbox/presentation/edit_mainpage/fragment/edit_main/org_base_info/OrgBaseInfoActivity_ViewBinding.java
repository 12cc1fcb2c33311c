/*
 * Wires the views of an OrgBaseInfoActivity layout into that activity's fields and sends clicks on
 * ten of them to the activity's onViewClicked, then undoes both in unbind. The constructor finds
 * each view by id under a source view, casts it to the field's type where one is needed, and for
 * each clickable view keeps a private reference and attaches a DebouncingOnClickListener. unbind
 * clears the activity's fields first and then detaches the listeners through those private
 * references. Binding happens once per instance, and unbind may run only once, since a second call
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TextShowMainView;
import com.brarerio.android.vgbox.widget.TopBar;

public class OrgBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set back to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private OrgBaseInfoActivity target;

  /**
   * Each of these private fields holds one clickable view so that unbind can still reach it to
   * remove its listener after the matching activity field has been cleared.
   */
  private View view2131300576;

  private View view2131300574;

  private View view2131300577;

  private View view2131298268;

  private View view2131300565;

  private View view2131300582;

  private View view2131300562;

  private View view2131300559;

  private View view2131300557;

  private View view2131300568;

  @UiThread
  public OrgBaseInfoActivity_ViewBinding(OrgBaseInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place; any required id not found there makes the lookup fail instead of leaving a null
    // field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgBaseInfoActivity_ViewBinding(final OrgBaseInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup; it is copied into a private field before
    // being overwritten by the next lookup.
    View view;
    // Lookup and cast happen in one step for views that need no listener; the quoted text only
    // names the field in the error raised when the id is missing or the type does not match.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    // The description names both a field and a method because this view is stored on the activity
    // and also gets the click handler.
    view = Utils.findRequiredView(source, R.id.tsm_orgname_item, "field 'tsmOrgnameItem' and method 'onViewClicked'");
    target.tsmOrgnameItem = Utils.castView(view, R.id.tsm_orgname_item, "field 'tsmOrgnameItem'", TextShowMainView.class);
    view2131300576 = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler calls the same method with the clicked view, so onViewClicked has to tell
        // the rows apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_orglogo_item, "field 'tsmOrglogoItem' and method 'onViewClicked'");
    target.tsmOrglogoItem = Utils.castView(view, R.id.tsm_orglogo_item, "field 'tsmOrglogoItem'", TextShowMainView.class);
    view2131300574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_orgtags_item, "field 'tsmOrgtagsItem' and method 'onViewClicked'");
    target.tsmOrgtagsItem = Utils.castView(view, R.id.tsm_orgtags_item, "field 'tsmOrgtagsItem'", TextShowMainView.class);
    view2131300577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the text is bound here; clicks for the category row are taken by its container
    // llCategory, which is bound next.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    view2131298268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_local_district_item, "field 'tsmLocalDistrictItem' and method 'onViewClicked'");
    target.tsmLocalDistrictItem = Utils.castView(view, R.id.tsm_local_district_item, "field 'tsmLocalDistrictItem'", TextShowMainView.class);
    view2131300565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_street_local_item, "field 'tsmStreetLocalItem' and method 'onViewClicked'");
    target.tsmStreetLocalItem = Utils.castView(view, R.id.tsm_street_local_item, "field 'tsmStreetLocalItem'", TextShowMainView.class);
    view2131300582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_gps_local_item, "field 'tsmGpsLocalItem' and method 'onViewClicked'");
    target.tsmGpsLocalItem = Utils.castView(view, R.id.tsm_gps_local_item, "field 'tsmGpsLocalItem'", TextShowMainView.class);
    view2131300562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_drumbeat_item, "field 'tsmDrumbeatItem' and method 'onViewClicked'");
    target.tsmDrumbeatItem = Utils.castView(view, R.id.tsm_drumbeat_item, "field 'tsmDrumbeatItem'", TextShowMainView.class);
    view2131300559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, like tvCategory, topOrgBar, relMainpageImages and rvMainImages.
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.relMainpageImages = Utils.findRequiredViewAsType(source, R.id.rel_mainpage_images, "field 'relMainpageImages'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tsm_destory_hide_item, "field 'tsmDestoryHideItem' and method 'onViewClicked'");
    target.tsmDestoryHideItem = Utils.castView(view, R.id.tsm_destory_hide_item, "field 'tsmDestoryHideItem'", TextShowMainView.class);
    view2131300557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMainImages = Utils.findRequiredViewAsType(source, R.id.rv_mainImages, "field 'rvMainImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tsm_orgCatype_item, "field 'tsmOrgCatypeItem' and method 'onViewClicked'");
    target.tsmOrgCatypeItem = Utils.castView(view, R.id.tsm_orgCatype_item, "field 'tsmOrgCatypeItem'", TextShowMainView.class);
    view2131300568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View with no cast and no listener.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind finds
    // null and throws.
    OrgBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views it no longer owns.
    target.topOrgBar = null;
    target.tsmOrgnameItem = null;
    target.tsmOrglogoItem = null;
    target.tsmOrgtagsItem = null;
    target.tvCategory = null;
    target.llCategory = null;
    target.tsmLocalDistrictItem = null;
    target.tsmStreetLocalItem = null;
    target.tsmGpsLocalItem = null;
    target.tsmDrumbeatItem = null;
    target.tvSix = null;
    target.relMainpageImages = null;
    target.tsmDestoryHideItem = null;
    target.rvMainImages = null;
    target.tsmOrgCatypeItem = null;
    target.viewBottom = null;

    // Listeners are removed through the private references, because the activity's fields were
    // already cleared above.
    view2131300576.setOnClickListener(null);
    view2131300576 = null;
    view2131300574.setOnClickListener(null);
    view2131300574 = null;
    view2131300577.setOnClickListener(null);
    view2131300577 = null;
    view2131298268.setOnClickListener(null);
    view2131298268 = null;
    view2131300565.setOnClickListener(null);
    view2131300565 = null;
    view2131300582.setOnClickListener(null);
    view2131300582 = null;
    view2131300562.setOnClickListener(null);
    view2131300562 = null;
    view2131300559.setOnClickListener(null);
    view2131300559 = null;
    view2131300557.setOnClickListener(null);
    view2131300557 = null;
    view2131300568.setOnClickListener(null);
    view2131300568 = null;
  }
}
