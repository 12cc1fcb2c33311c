/*
 * Connects an OrgDetailActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under a root view and stores it in a field of the
 * activity. For eighteen of those views it also installs a debouncing click listener that forwards
 * to the activity's single onViewClicked method, and it finishes by resolving three colors from
 * resources. unbind may be called only once after construction: it nulls each view field it set on
 * the activity, removes every installed listener and drops its own references, so the views can be
 * collected.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ChristmasView;

/**
 * Holds the activity only between construction and unbind. Because the activity's view and color
 * fields are written from this separate class, they must stay at least package-visible for this
 * code to compile.
 */
public class OrgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means the bindings are
   * already gone; unbind relies on that to reject a second call.
   */
  private OrgDetailActivity target;

  /**
   * Each of these eighteen fields keeps a view that received a click listener, so unbind can
   * remove exactly those listeners. They hold the same objects as the matching activity fields but
   * stay reachable here after the activity's fields have been nulled.
   */
  private View rlZhuyeClickView;
  private View rlSignUpClickView;
  private View rlInfoClickView;
  private View tvEditClickView;
  private View llEditClickView;
  private View llRecordClickView;
  private View llDeleteClickView;
  private View rlDianzanClickView;
  private View rlPinglunClickView;
  private View rlEditClickView;
  private View rlOrgEnsureClickView;
  private View llClaimClickView;
  private View llErrorClickView;
  private View llOrderClickView;
  private View llCallClickView;
  private View imgCloseClickView;
  private View imgConcernClickView;
  private View imgInfoIconClickView;

  /**
   * Uses the activity's window decor view as the search root, which covers the whole window. Call
   * it only after the activity has set its layout, or the required lookups fail.
   */
  @UiThread
  public OrgDetailActivity_ViewBinding(OrgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the target's fields to views found under source, and runs on the UI thread because it
   * touches views and installs listeners. If any required id is absent, or a view is not of the
   * requested class, the lookup throws, so this code and the layout must be changed together.
   */
  @UiThread
  public OrgDetailActivity_ViewBinding(final OrgDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. Such a view is first looked up untyped
    // because the same object is needed both for the cast field and for the listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only names the field in
    // the error raised when the id is missing.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.container, "field 'rootView'", RelativeLayout.class);
    target.tvZhuye = Utils.findRequiredViewAsType(source, R.id.tv_zhuye, "field 'tvZhuye'", TextView.class);
    target.lineZhuye = Utils.findRequiredView(source, R.id.line_zhuye, "field 'lineZhuye'");
    // The description names both the field and the click method, so a missing rl_zhuye reports
    // which binding failed; castView then checks that the view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_zhuye, "field 'rlZhuye' and method 'onViewClicked'");
    target.rlZhuye = Utils.castView(view, R.id.rl_zhuye, "field 'rlZhuye'", LinearLayout.class);
    rlZhuyeClickView = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // activity even after unbind clears that field; this is why unbind removes it.
    // DebouncingOnClickListener ignores further clicks, on any view using it, until the main
    // thread has run once more after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here with itself as the argument, so the activity can tell
        // them apart only from p0, such as by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    target.lineSignUp = Utils.findRequiredView(source, R.id.line_sign_up, "field 'lineSignUp'");
    view = Utils.findRequiredView(source, R.id.rl_sign_up, "field 'rlSignUp' and method 'onViewClicked'");
    target.rlSignUp = Utils.castView(view, R.id.rl_sign_up, "field 'rlSignUp'", LinearLayout.class);
    rlSignUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.lineInfo = Utils.findRequiredView(source, R.id.line_info, "field 'lineInfo'");
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    rlInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // tv_edit and ll_edit both forward to the same method, so a tap on either one reaches
    // onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdite' and method 'onViewClicked'");
    target.llEdite = Utils.castView(view, R.id.ll_edit, "field 'llEdite'", LinearLayout.class);
    llEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType and no listener are only there for the activity to
    // read or change; taps on them are not forwarded by this code.
    target.llEditAndDelete = Utils.findRequiredViewAsType(source, R.id.ll_edit_and_delet, "field 'llEditAndDelete'", LinearLayout.class);
    // christ_dianzan must be a ChristmasView from the app's widget package, because the typed
    // lookup rejects any other class with an exception.
    target.christmasView = Utils.findRequiredViewAsType(source, R.id.christ_dianzan, "field 'christmasView'", ChristmasView.class);
    target.imgDianZan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'imgDianZan'", ImageView.class);
    target.tvZanSum = Utils.findRequiredViewAsType(source, R.id.tv_zan_sum, "field 'tvZanSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dianzan, "field 'rlDianzan' and method 'onViewClicked'");
    target.rlDianzan = Utils.castView(view, R.id.rl_dianzan, "field 'rlDianzan'", RelativeLayout.class);
    rlDianzanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
    target.tvPinglunSum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_sum, "field 'tvPinglunSum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pinglun, "field 'rlPinglun' and method 'onViewClicked'");
    target.rlPinglun = Utils.castView(view, R.id.rl_pinglun, "field 'rlPinglun'", RelativeLayout.class);
    rlPinglunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.rlOrgEnsureBg = Utils.findRequiredViewAsType(source, R.id.rl_org_ensure_bg, "field 'rlOrgEnsureBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_org_ensure, "field 'rlOrgEnsure' and method 'onViewClicked'");
    target.rlOrgEnsure = Utils.castView(view, R.id.rl_org_ensure, "field 'rlOrgEnsure'", RelativeLayout.class);
    rlOrgEnsureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_claim, "field 'llClaim' and method 'onViewClicked'");
    target.llClaim = Utils.castView(view, R.id.ll_claim, "field 'llClaim'", LinearLayout.class);
    llClaimClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onViewClicked'");
    target.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
    llErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPasserby = Utils.findRequiredViewAsType(source, R.id.ll_passerby, "field 'llPasserby'", LinearLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.rlOrgDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_org_detail_bottom, "field 'rlOrgDetailBottom'", LinearLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_com_record, "field 'tvRecord'", TextView.class);
    // vNewComment is bound as a plain View, so no type check is made and the activity can use only
    // View methods on it without a cast.
    target.vNewComment = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'vNewComment'");
    target.tvNewCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_count, "field 'tvNewCommentCount'", TextView.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.ltSaleEditRecord = Utils.findRequiredViewAsType(source, R.id.lt_sale_edit_record, "field 'ltSaleEditRecord'", LinearLayout.class);
    target.rlInfoBar = Utils.findRequiredViewAsType(source, R.id.rl_sale_bar, "field 'rlInfoBar'", RelativeLayout.class);
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tvLoginTime'", TextView.class);
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvVisitNum'", TextView.class);
    target.tvSharesNum = Utils.findRequiredViewAsType(source, R.id.tv_shares_num, "field 'tvSharesNum'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
    target.tvLiven = Utils.findRequiredViewAsType(source, R.id.tv_liven, "field 'tvLiven'", TextView.class);
    target.llPriseAndComment = Utils.findRequiredViewAsType(source, R.id.icl_prise, "field 'llPriseAndComment'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_concern, "field 'imgConcern' and method 'onViewClicked'");
    target.imgConcern = Utils.castView(view, R.id.img_concern, "field 'imgConcern'", ImageView.class);
    imgConcernClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvTopFanNum = Utils.findRequiredViewAsType(source, R.id.tv_top_fan_num, "field 'tvTopFanNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ltRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'ltRefresh'", LinearLayout.class);
    target.tvEditOrg = Utils.findRequiredViewAsType(source, R.id.tv_edit_org, "field 'tvEditOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_info_icon, "field 'imgInfoIcon' and method 'onViewClicked'");
    target.imgInfoIcon = Utils.castView(view, R.id.img_info_icon, "field 'imgInfoIcon'", ImageView.class);
    imgInfoIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colors are resolved once from the source view's context. ContextCompat.getColor chooses the
    // resource lookup that fits the running API level, and the results are stored as packed ARGB
    // ints on the activity.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    // unbind does not reset these three int fields, since plain numbers hold no reference to a
    // view or context.
    target.whiteColor = ContextCompat.getColor(context, R.color.color_109);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails for any later call even if a step below
    // throws.
    this.target = null;

    // Nulling each view field lets the views be collected while the activity object itself may
    // still be alive. Code in the activity that reads these fields afterwards sees null.
    target.rootView = null;
    target.tvZhuye = null;
    target.lineZhuye = null;
    target.rlZhuye = null;
    target.tvSignUp = null;
    target.lineSignUp = null;
    target.rlSignUp = null;
    target.tvInfo = null;
    target.lineInfo = null;
    target.rlInfo = null;
    target.viewPager = null;
    target.tvEdit = null;
    target.llEdite = null;
    target.llRecord = null;
    target.llDelete = null;
    target.llEditAndDelete = null;
    target.christmasView = null;
    target.imgDianZan = null;
    target.tvZanSum = null;
    target.rlDianzan = null;
    target.imgPinglun = null;
    target.tvPinglunSum = null;
    target.llComment = null;
    target.rlPinglun = null;
    target.rlEdit = null;
    target.tvCredit = null;
    target.rlOrgEnsureBg = null;
    target.rlOrgEnsure = null;
    target.llClaim = null;
    target.llError = null;
    target.llNext = null;
    target.llOrder = null;
    target.tvCall = null;
    target.llCall = null;
    target.llPasserby = null;
    target.llBottomSheet = null;
    target.rlOrgDetailBottom = null;
    target.tvRecord = null;
    target.vNewComment = null;
    target.tvNewCommentCount = null;
    target.rlBottomBar = null;
    target.ltSaleEditRecord = null;
    target.rlInfoBar = null;
    target.tvLoginTime = null;
    target.tvVisitNum = null;
    target.tvSharesNum = null;
    target.tvFanNum = null;
    target.tvLiven = null;
    target.llPriseAndComment = null;
    target.imgLogo = null;
    target.rlName = null;
    target.tvOrgName = null;
    target.imgClose = null;
    target.imgConcern = null;
    target.imgLevel = null;
    target.tvTopFanNum = null;
    target.tvAddress = null;
    target.ltRefresh = null;
    target.tvEditOrg = null;
    target.imgInfoIcon = null;

    // Each listener holds the activity through its captured target, so it has to be removed. The
    // views come from the saved click fields because the matching activity fields were just set to
    // null. Every click field is non-null here, because the constructor either set all of them or
    // threw.
    rlZhuyeClickView.setOnClickListener(null);
    rlZhuyeClickView = null;
    rlSignUpClickView.setOnClickListener(null);
    rlSignUpClickView = null;
    rlInfoClickView.setOnClickListener(null);
    rlInfoClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    llEditClickView.setOnClickListener(null);
    llEditClickView = null;
    llRecordClickView.setOnClickListener(null);
    llRecordClickView = null;
    llDeleteClickView.setOnClickListener(null);
    llDeleteClickView = null;
    rlDianzanClickView.setOnClickListener(null);
    rlDianzanClickView = null;
    rlPinglunClickView.setOnClickListener(null);
    rlPinglunClickView = null;
    rlEditClickView.setOnClickListener(null);
    rlEditClickView = null;
    rlOrgEnsureClickView.setOnClickListener(null);
    rlOrgEnsureClickView = null;
    llClaimClickView.setOnClickListener(null);
    llClaimClickView = null;
    llErrorClickView.setOnClickListener(null);
    llErrorClickView = null;
    llOrderClickView.setOnClickListener(null);
    llOrderClickView = null;
    llCallClickView.setOnClickListener(null);
    llCallClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    imgConcernClickView.setOnClickListener(null);
    imgConcernClickView = null;
    imgInfoIconClickView.setOnClickListener(null);
    imgInfoIconClickView = null;
  }
}
