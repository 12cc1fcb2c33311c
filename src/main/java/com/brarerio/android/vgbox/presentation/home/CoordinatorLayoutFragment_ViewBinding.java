/*
 * Wires a fragment's views to its fields and routes clicks on a set of those views to the
 * fragment's single onViewClicked handler. The constructor looks up each required view by resource
 * id in the given root view, casts it where the field needs a specific type, and assigns it to the
 * fragment. For each clickable view it attaches a debouncing listener and also keeps the view in a
 * private field of its own. unbind() reverses the work: it clears every fragment field, detaches
 * each stored listener and drops the stored views, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class CoordinatorLayoutFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; non-null from construction until unbind, so it also serves as the "still
   * bound" flag that unbind checks.
   */
  private CoordinatorLayoutFragment target;

  /**
   * Each private View field below holds a clickable view only so unbind can remove its listener
   * later; the fragment fields cannot be used for that because unbind nulls them first.
   */
  private View tvSetPublishHint;

  private View flOrgName;

  private View flAddressInfo;

  private View llStuInfo;

  private View ivScanCode;

  private View ivPublish;

  private View ivSetCourseClose;

  private View rlClassCourse;

  private View rlOrg;

  private View rlCircle;

  private View rlGrowthRecord;

  private View rlOrgOnlineTutorials;

  private View rlTabDynamicNews;

  private View rlTabClassRecord;

  private View rlTabTeaReviews;

  private View llAvatar;

  private View ivSetClassClose;

  private View ivSetStuHintClose;

  private View ivHomeTabTipsClose;

  /**
   * Must run on the main thread because it reads the view tree and sets listeners. Lookups run in
   * source order, and each required lookup throws if its id is absent or has the wrong type, so a
   * failure part way leaves the fragment with only the earlier fields assigned and no binding
   * object to unbind.
   */
  @UiThread
  public CoordinatorLayoutFragment_ViewBinding(final CoordinatorLayoutFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field cast and a click listener.
    View view;
    target.mFlTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'mFlTopBar'", FrameLayout.class);
    // Clickable views that also have a fragment field are found once as a plain View. The
    // description names both the field and the method, so a missing-id error points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_set_publish_hint, "field 'mTvSetPublish' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field description on a
    // mismatch, rather than failing later with a bare ClassCastException.
    target.mTvSetPublish = Utils.castView(view, R.id.tv_set_publish_hint, "field 'mTvSetPublish'", TextView.class);
    // The uncast reference is stored here because unbind needs it after target.mTvSetPublish has
    // been nulled.
    tvSetPublishHint = view;
    // The listener captures the final target parameter, so each attached view keeps a reference to
    // the fragment until unbind removes the listener. DebouncingOnClickListener drops a repeat
    // click that arrives before the previous one has been released, and that guard is shared by
    // all debouncing listeners, so rapid taps on two different views also yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to this same method; the clicked view is passed through so the
        // handler can tell the sources apart.
        target.onViewClicked(v);
      }
    });
    // Three separate avatar views, all of the RoundImageViewEdge type, are bound from three
    // distinct ids.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mIvAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_1, "field 'mIvAvatar1'", RoundImageViewEdge.class);
    target.mIvAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_2, "field 'mIvAvatar2'", RoundImageViewEdge.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_org_name, "field 'mFlOrgName' and method 'onViewClicked'");
    target.mFlOrgName = Utils.castView(view, R.id.fl_org_name, "field 'mFlOrgName'", FrameLayout.class);
    flOrgName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvOrgDistance = Utils.findRequiredViewAsType(source, R.id.tv_org_distance, "field 'mTvOrgDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_address_info, "field 'mFlAddressInfo' and method 'onViewClicked'");
    target.mFlAddressInfo = Utils.castView(view, R.id.fl_address_info, "field 'mFlAddressInfo'", FrameLayout.class);
    flAddressInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvRelativeStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_relative_stu_info, "field 'mTvRelativeStuInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stu_info, "field 'mLlStuInfo' and method 'onViewClicked'");
    target.mLlStuInfo = Utils.castView(view, R.id.ll_stu_info, "field 'mLlStuInfo'", LinearLayout.class);
    llStuInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'mIvScanCode' and method 'onViewClicked'");
    target.mIvScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'mIvScanCode'", ImageView.class);
    ivScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'onViewClicked'");
    target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    ivPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views that take no clicks are bound with findRequiredViewAsType, which
    // combines the lookup and the typed cast in one call.
    target.mClParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'mClParent'", CoordinatorLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mTvGrowthRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_tab_growth_record, "field 'mTvGrowthRecordHint'", TextView.class);
    // OrgHomeTopBar, StuHomeTopBar and MiniMenuLayout are not imported, so they resolve to types
    // in this same package.
    target.mOrgTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_org_bar, "field 'mOrgTitleBar'", OrgHomeTopBar.class);
    target.mStuTopBar = Utils.findRequiredViewAsType(source, R.id.layout_stu_bar, "field 'mStuTopBar'", StuHomeTopBar.class);
    target.mMiniMenuLayout = Utils.findRequiredViewAsType(source, R.id.layout_mini_menu, "field 'mMiniMenuLayout'", MiniMenuLayout.class);
    target.mLlSetCourseHint = Utils.findRequiredViewAsType(source, R.id.ll_set_course, "field 'mLlSetCourseHint'", LinearLayout.class);
    // The close icon of the set-course hint is click-bound and also exposed to the fragment,
    // unlike the other hint close icons further down, which are click-only.
    view = Utils.findRequiredView(source, R.id.iv_set_course_close, "field 'mIvSetCourseClose' and method 'onViewClicked'");
    target.mIvSetCourseClose = Utils.castView(view, R.id.iv_set_course_close, "field 'mIvSetCourseClose'", ImageView.class);
    ivSetCourseClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSetCourse = Utils.findRequiredViewAsType(source, R.id.iv_set_course_hint, "field 'mIvSetCourse'", ImageView.class);
    target.mTvSetClassHint = Utils.findRequiredViewAsType(source, R.id.tv_set_class_hint, "field 'mTvSetClassHint'", TextView.class);
    target.mLlSetClassHint = Utils.findRequiredViewAsType(source, R.id.ll_set_class, "field 'mLlSetClassHint'", LinearLayout.class);
    target.mIvSetClass = Utils.findRequiredViewAsType(source, R.id.iv_set_class_hint, "field 'mIvSetClass'", ImageView.class);
    target.mTvSetStuHint = Utils.findRequiredViewAsType(source, R.id.tv_set_stu_hint, "field 'mTvSetStuHint'", TextView.class);
    target.mIvSetStu = Utils.findRequiredViewAsType(source, R.id.iv_set_stu_hint, "field 'mIvSetStu'", ImageView.class);
    target.mLlSetStuHint = Utils.findRequiredViewAsType(source, R.id.ll_set_stu_close, "field 'mLlSetStuHint'", LinearLayout.class);
    // Bound with findRequiredView and no cast, so the field receives a plain View.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvTabDynamicNews = Utils.findRequiredViewAsType(source, R.id.tv_tab_dynamic_news, "field 'mTvTabDynamicNews'", TextView.class);
    target.mTvTabClassRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_class_record, "field 'mTvTabClassRecord'", TextView.class);
    target.mTvTabTeaReviews = Utils.findRequiredViewAsType(source, R.id.tv_tab_tea_reviews, "field 'mTvTabTeaReviews'", TextView.class);
    // The ViewPager is only looked up here; nothing in this class attaches an adapter or a page
    // listener to it.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // The red-dot and triangle views for the tabs are bound as plain fields; only the enclosing
    // tab rows below receive clicks.
    target.tvClassRecordRedDot = Utils.findRequiredViewAsType(source, R.id.tv_tab_class_record_red_dot, "field 'tvClassRecordRedDot'", TextView.class);
    target.tvTeaReviewsRedDot = Utils.findRequiredViewAsType(source, R.id.tv_tab_tea_reviews_red_dot, "field 'tvTeaReviewsRedDot'", TextView.class);
    target.ivDynamicNewsTriangle = Utils.findRequiredViewAsType(source, R.id.iv_tab_dynamic_news_triangle, "field 'ivDynamicNewsTriangle'", ImageView.class);
    target.ivClassRecordTriangle = Utils.findRequiredViewAsType(source, R.id.iv_tab_class_record_triangle, "field 'ivClassRecordTriangle'", ImageView.class);
    target.ivTeaReviewsTriangle = Utils.findRequiredViewAsType(source, R.id.iv_tab_tea_reviews_triangle, "field 'ivTeaReviewsTriangle'", ImageView.class);
    target.llHomeTabTips = Utils.findRequiredViewAsType(source, R.id.ll_home_tab_tips, "field 'llHomeTabTips'", LinearLayout.class);
    target.tvHomeTabTipsText = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_tips_text, "field 'tvHomeTabTipsText'", TextView.class);
    // Views from here on are bound for clicks only: the description names just the method, no
    // fragment field is set, and the private field is the binding's only reference to the view.
    view = Utils.findRequiredView(source, R.id.rl_class_course, "method 'onViewClicked'");
    rlClassCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org, "method 'onViewClicked'");
    rlOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_circle, "method 'onViewClicked'");
    rlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_growth_record, "method 'onViewClicked'");
    rlGrowthRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org_online_tutorials, "method 'onViewClicked'");
    rlOrgOnlineTutorials = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three tab rows each route to onViewClicked, while their inner text, red-dot and triangle
    // views bound above stay unclickable here.
    view = Utils.findRequiredView(source, R.id.rl_tab_dynamic_news, "method 'onViewClicked'");
    rlTabDynamicNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_class_record, "method 'onViewClicked'");
    rlTabClassRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_tea_reviews, "method 'onViewClicked'");
    rlTabTeaReviews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar container takes the click rather than the individual avatar images bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    llAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_class_close, "method 'onViewClicked'");
    ivSetClassClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_stu_hint_close, "method 'onViewClicked'");
    ivSetStuHintClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last required lookup; if every id before it resolved, the fragment is fully bound once
    // this listener is set.
    view = Utils.findRequiredView(source, R.id.iv_home_tab_tips_close, "method 'onViewClicked'");
    ivHomeTabTipsClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fragment fields and
   * listeners set here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fragment fields can still be cleared after the member reference has
    // been set to null.
    CoordinatorLayoutFragment target = this.target;
    // A second call, or a call on a binding that never finished constructing, fails here instead
    // of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeat call fails fast at the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so stale views are not
    // used after the view hierarchy is destroyed.
    target.mFlTopBar = null;
    target.mTvSetPublish = null;
    target.mIvAvatar = null;
    target.mIvAvatar1 = null;
    target.mIvAvatar2 = null;
    target.mTvOrgName = null;
    target.mFlOrgName = null;
    target.mTvOrgAddress = null;
    target.mTvOrgDistance = null;
    target.mFlAddressInfo = null;
    target.mTvNickName = null;
    target.mTvRelativeStuInfo = null;
    target.mLlStuInfo = null;
    target.mIvScanCode = null;
    target.mIvPublish = null;
    target.mClParent = null;
    target.mAppBar = null;
    target.mTvGrowthRecordHint = null;
    target.mOrgTitleBar = null;
    target.mStuTopBar = null;
    target.mMiniMenuLayout = null;
    target.mLlSetCourseHint = null;
    target.mIvSetCourseClose = null;
    target.mIvSetCourse = null;
    target.mTvSetClassHint = null;
    target.mLlSetClassHint = null;
    target.mIvSetClass = null;
    target.mTvSetStuHint = null;
    target.mIvSetStu = null;
    target.mLlSetStuHint = null;
    target.mViewDivider = null;
    target.mTvTabDynamicNews = null;
    target.mTvTabClassRecord = null;
    target.mTvTabTeaReviews = null;
    target.mVp = null;
    target.tvClassRecordRedDot = null;
    target.tvTeaReviewsRedDot = null;
    target.ivDynamicNewsTriangle = null;
    target.ivClassRecordTriangle = null;
    target.ivTeaReviewsTriangle = null;
    target.llHomeTabTips = null;
    target.tvHomeTabTipsText = null;

    // Removing each listener breaks the view-to-fragment reference that the anonymous listener
    // holds through its captured target; the stored view is then released as well. Every
    // click-bound view from the constructor appears in this sequence.
    tvSetPublishHint.setOnClickListener(null);
    tvSetPublishHint = null;
    flOrgName.setOnClickListener(null);
    flOrgName = null;
    flAddressInfo.setOnClickListener(null);
    flAddressInfo = null;
    llStuInfo.setOnClickListener(null);
    llStuInfo = null;
    ivScanCode.setOnClickListener(null);
    ivScanCode = null;
    ivPublish.setOnClickListener(null);
    ivPublish = null;
    ivSetCourseClose.setOnClickListener(null);
    ivSetCourseClose = null;
    rlClassCourse.setOnClickListener(null);
    rlClassCourse = null;
    rlOrg.setOnClickListener(null);
    rlOrg = null;
    rlCircle.setOnClickListener(null);
    rlCircle = null;
    rlGrowthRecord.setOnClickListener(null);
    rlGrowthRecord = null;
    rlOrgOnlineTutorials.setOnClickListener(null);
    rlOrgOnlineTutorials = null;
    rlTabDynamicNews.setOnClickListener(null);
    rlTabDynamicNews = null;
    rlTabClassRecord.setOnClickListener(null);
    rlTabClassRecord = null;
    rlTabTeaReviews.setOnClickListener(null);
    rlTabTeaReviews = null;
    llAvatar.setOnClickListener(null);
    llAvatar = null;
    ivSetClassClose.setOnClickListener(null);
    ivSetClassClose = null;
    ivSetStuHintClose.setOnClickListener(null);
    ivSetStuHintClose = null;
    // Final pair of the sequence; after this the binding holds no views and no fragment, and only
    // the "Bindings already cleared" path remains for any later unbind call.
    ivHomeTabTipsClose.setOnClickListener(null);
    ivHomeTabTipsClose = null;
  }
}
