/*
 * Binds the views of SetInfoDetailActivity's layout to the activity's view fields, using
 * ButterKnife's Utils helpers, and routes clicks on eleven of those views to the activity's single
 * onClick(View) method. The constructor finds each required view under a root view, checks its
 * type, assigns it to the matching target field and, for clickable views, attaches a debouncing
 * listener. It also keeps its own reference to each clickable view. unbind() reverses this once:
 * it nulls every target field, then detaches and releases each listener, so the binding must be
 * built before the fields are used and unbound at most once.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.set_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Points at the bound activity while bindings are live; unbind() sets it to null, and that null
   * is what marks the binding as cleared.
   */
  private SetInfoDetailActivity target;

  /**
   * Each *Click field keeps the view that received a click listener, so unbind() can still reach
   * and detach it after the matching target field has been set to null.
   */
  private View imgBackClick;
  private View tvSaveClick;
  private View rlTypeClick;
  private View rlRangeClick;
  private View imgSmallDiagramClick;
  private View imgOneClick;
  private View imgTwoClick;
  private View imgThreeClick;
  private View imgBigClick;
  private View rlSyncSendClick;
  private View ltTypeClick;

  @UiThread
  public SetInfoDetailActivity_ViewBinding(SetInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetInfoDetailActivity_ViewBinding(final SetInfoDetailActivity target, View source) {
    // Stored before any lookup; the anonymous listeners capture the final parameter, not this
    // field, so clicks still reach the activity by that reference.
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source; the description
    // string is only used to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks that the found view is an ImageView, so a layout that puts another widget
    // type under this id fails here instead of at first use.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener suppresses a second click that arrives before it re-enables itself
    // on the main thread, so a fast double tap produces one doClick call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding forwards to the same method with itself as the
        // argument, so the activity must tell the clicks apart by the view it receives, for
        // example its id.
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and throws the same way when either fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Kept separately from target.tvSave so the listener can be removed in unbind() even though
    // that field is nulled first.
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_range, "field 'rlRange' and method 'onClick'");
    target.rlRange = Utils.castView(view, R.id.rl_range, "field 'rlRange'", RelativeLayout.class);
    rlRangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These containers and the text and image fields after them are only looked up and assigned;
    // any showing, hiding or filling of them is left to the activity.
    target.ltOneImg = Utils.findRequiredViewAsType(source, R.id.lt_one_img, "field 'ltOneImg'", LinearLayout.class);
    target.ltThreeImg = Utils.findRequiredViewAsType(source, R.id.lt_three_img, "field 'ltThreeImg'", LinearLayout.class);
    target.ltBig = Utils.findRequiredViewAsType(source, R.id.lt_big, "field 'ltBig'", LinearLayout.class);
    target.ltNotice = Utils.findRequiredViewAsType(source, R.id.lt_notice, "field 'ltNotice'", LinearLayout.class);
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_small_diagram, "field 'imgSmallDiagram' and method 'onClick'");
    target.imgSmallDiagram = Utils.castView(view, R.id.img_small_diagram, "field 'imgSmallDiagram'", ImageView.class);
    imgSmallDiagramClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSmallShopName = Utils.findRequiredViewAsType(source, R.id.tv_small_shop_name, "field 'tvSmallShopName'", TextView.class);
    target.tvSmallTime = Utils.findRequiredViewAsType(source, R.id.tv_small_time, "field 'tvSmallTime'", TextView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
    // imgOne, imgTwo and imgThree get identical listeners, so from onClick's side only the passed
    // view distinguishes which of the three was tapped.
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onClick'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
    imgOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onClick'");
    target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", ImageView.class);
    imgTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_three, "field 'imgThree' and method 'onClick'");
    target.imgThree = Utils.castView(view, R.id.img_three, "field 'imgThree'", ImageView.class);
    imgThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvThreePlace = Utils.findRequiredViewAsType(source, R.id.tv_three_place, "field 'tvThreePlace'", TextView.class);
    target.tvThreeAuther = Utils.findRequiredViewAsType(source, R.id.tv_three_auther, "field 'tvThreeAuther'", TextView.class);
    target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_three_time, "field 'tvThreeTime'", TextView.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_big, "field 'imgBig' and method 'onClick'");
    target.imgBig = Utils.castView(view, R.id.img_big, "field 'imgBig'", ImageView.class);
    imgBigClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBigPlace = Utils.findRequiredViewAsType(source, R.id.tv_big_place, "field 'tvBigPlace'", TextView.class);
    target.tvBigTime = Utils.findRequiredViewAsType(source, R.id.tv_big_time, "field 'tvBigTime'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticePlace = Utils.findRequiredViewAsType(source, R.id.tv_notice_place, "field 'tvNoticePlace'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    // The check box gets no listener here; reading or reacting to its checked state is up to the
    // activity.
    target.ckShowAuther = Utils.findRequiredViewAsType(source, R.id.ck_show_auther, "field 'ckShowAuther'", CheckBox.class);
    target.tvSmallAuther = Utils.findRequiredViewAsType(source, R.id.tv_small_auther, "field 'tvSmallAuther'", TextView.class);
    target.tvBigAuther = Utils.findRequiredViewAsType(source, R.id.tv_big_auther, "field 'tvBigAuther'", TextView.class);
    target.tvNoticeAuther = Utils.findRequiredViewAsType(source, R.id.tv_notice_auther, "field 'tvNoticeAuther'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.mRlSetFee = Utils.findRequiredViewAsType(source, R.id.rl_set_fee, "field 'mRlSetFee'", RelativeLayout.class);
    // The fee input is bound under the id et_set_activity_fee while the field is named mEtSetFee,
    // so renaming either side must keep this pair in step.
    target.mEtSetFee = Utils.findRequiredViewAsType(source, R.id.et_set_activity_fee, "field 'mEtSetFee'", EditText.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mTvSync'", TextView.class);
    target.mTvSyncOrg = Utils.findRequiredViewAsType(source, R.id.tv_sync_org, "field 'mTvSyncOrg'", TextView.class);
    target.mIvArrowSync = Utils.findRequiredViewAsType(source, R.id.img_arrow_sync, "field 'mIvArrowSync'", ImageView.class);
    // The field name used in the description differs from the stored rlSyncSendClick name; only
    // the description appears in lookup errors.
    view = Utils.findRequiredView(source, R.id.rl_sync_send, "field 'mRlSyncSend' and method 'onClick'");
    target.mRlSyncSend = Utils.castView(view, R.id.rl_sync_send, "field 'mRlSyncSend'", RelativeLayout.class);
    rlSyncSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_type, "field 'mLtType' and method 'onClick'");
    // castView requires this view to be a RelativeLayout; changing the layout's widget type under
    // lt_type makes construction throw.
    target.mLtType = Utils.castView(view, R.id.lt_type, "field 'mLtType'", RelativeLayout.class);
    ltTypeClick = view;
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
    // Copied to a local before the field is cleared, so the target's fields can still be reached
    // after this.target becomes null.
    SetInfoDetailActivity target = this.target;
    // A second unbind(), or one after a failed clear, finds a null target and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the nulling below, so if any later step throws, a retry fails fast rather
    // than running the clearing twice.
    this.target = null;

    // Nulling each field drops the activity's references to its views; code in the activity that
    // reads these fields after unbind() gets null.
    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.tvType = null;
    target.rlType = null;
    target.tvRange = null;
    target.rlRange = null;
    target.ltOneImg = null;
    target.ltThreeImg = null;
    target.ltBig = null;
    target.ltNotice = null;
    target.tvSmallTitle = null;
    target.imgSmallDiagram = null;
    target.tvSmallShopName = null;
    target.tvSmallTime = null;
    target.tvThreeTitle = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvThreePlace = null;
    target.tvThreeAuther = null;
    target.tvThreeTime = null;
    target.tvBigTitle = null;
    target.imgBig = null;
    target.tvBigPlace = null;
    target.tvBigTime = null;
    target.tvNoticeTitle = null;
    target.tvNoticePlace = null;
    target.tvNoticeTime = null;
    target.ckShowAuther = null;
    target.tvSmallAuther = null;
    target.tvBigAuther = null;
    target.tvNoticeAuther = null;
    target.imgArrow = null;
    target.mRlSetFee = null;
    target.mEtSetFee = null;
    target.mTvOrgName = null;
    target.mTvOrgAddress = null;
    target.mTvSync = null;
    target.mTvSyncOrg = null;
    target.mIvArrowSync = null;
    target.mRlSyncSend = null;
    target.mLtType = null;

    // Listeners are removed through the kept *Click references because the target fields are
    // already null at this point; removing them also drops the anonymous listeners' hold on the
    // activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    rlTypeClick.setOnClickListener(null);
    rlTypeClick = null;
    rlRangeClick.setOnClickListener(null);
    rlRangeClick = null;
    imgSmallDiagramClick.setOnClickListener(null);
    imgSmallDiagramClick = null;
    imgOneClick.setOnClickListener(null);
    imgOneClick = null;
    imgTwoClick.setOnClickListener(null);
    imgTwoClick = null;
    imgThreeClick.setOnClickListener(null);
    imgThreeClick = null;
    imgBigClick.setOnClickListener(null);
    imgBigClick = null;
    rlSyncSendClick.setOnClickListener(null);
    rlSyncSendClick = null;
    ltTypeClick.setOnClickListener(null);
    // After this the binding holds no views and no activity, so the object can be discarded; it
    // cannot be rebound.
    ltTypeClick = null;
  }
}
