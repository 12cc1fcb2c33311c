/*
 * Looks up the views of one layout by resource id, stores each on a field of a HomePageFragment,
 * and sends taps on seventeen of them to the fragment's single onViewClicked handler. The
 * constructor searches the given root view for every id and checks each view against its field's
 * widget type before assigning it. For clickable views it also keeps its own reference and
 * attaches a debouncing listener. unbind reverses this: it clears every fragment field, then
 * detaches each stored listener. So the constructor must succeed before unbind is called, and
 * unbind may be called only once per binding.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.home_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyMarqueeTextView;
import com.brarerio.android.vgbox.widget.NoScrollGridView;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.SharingControlView;

/**
 * Implements butterknife's Unbinder so the owner can release all bindings through the interface's
 * unbind call; an instance holds the fragment only between construction and unbind.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks that the
   * bindings were already released, which unbind uses to reject a second call.
   */
  private HomePageFragment target;

  /**
   * Each ...ClickView field keeps this binding's own reference to a view that got a click
   * listener. unbind nulls the fragment's fields first, so these are its only way back to the
   * views whose listeners it must remove. There are seventeen, one per view routed to
   * onViewClicked.
   */
  private View imgLogoClickView;
  private View imgPosterClickView;
  private View tvLocationClickView;
  private View tvDistanceClickView;
  private View imgJoinTeamClickView;
  private View tvWechatNumberClickView;
  private View tvQqNumberClickView;
  private View tvPhoneNumberClickView;
  private View rlCreditTitleClickView;
  private View rlCallTitleClickView;
  private View rlExpandClickView;
  private View rlPackUpClickView;
  private View tvTeacherLookMoreClickView;
  private View tvStudentLookMoreClickView;
  private View tvCourseLookMoreClickView;
  private View btnOpenPartnerClickView;
  private View tvGoodsLookMoreClickView;

  /**
   * Touches views, so it must run on the main thread as the annotation marks; source is the root
   * under which every id below is searched.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, store it in
    // the matching ...ClickView field and attach the listener.
    View view;
    // findRequiredView throws an IllegalStateException when the id is not found under source, with
    // the quoted description in its message. A layout lacking any of these ids therefore fails
    // here at binding time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
    // castView checks the found view against the given class and throws an IllegalStateException
    // naming the field if it is not an instance, for example if img_logo were a TextView in the
    // layout.
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoClickView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before it
    // calls doClick, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter captured by the listener, not
        // this.target, so clearing the field in unbind does not reach it; that is why unbind also
        // removes each listener. v is passed on so the one shared handler can see which view was
        // tapped.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step for views that need no
    // listener; it fails the same way when the id is missing or the type differs.
    target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowType'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.imgOrgApprove = Utils.findRequiredViewAsType(source, R.id.img_org_approve, "field 'imgOrgApprove'", ImageView.class);
    // Checked against the custom MyMarqueeTextView, so the layout must declare that widget or a
    // subclass at tv_slogan, not a plain TextView.
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", MyMarqueeTextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvChain = Utils.findRequiredViewAsType(source, R.id.tv_chain, "field 'tvChain'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.llProve = Utils.findRequiredViewAsType(source, R.id.ll_prove, "field 'llProve'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_poster, "field 'imgPoster' and method 'onViewClicked'");
    target.imgPoster = Utils.castView(view, R.id.img_poster, "field 'imgPoster'", ImageView.class);
    imgPosterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.rlCertification = Utils.findRequiredViewAsType(source, R.id.rl_certification, "field 'rlCertification'", RelativeLayout.class);
    // rlOrgTitle is filled from the ll_org_title id and checked as a LinearLayout; the cast class,
    // not the field name, decides what the layout must contain at that id.
    target.rlOrgTitle = Utils.findRequiredViewAsType(source, R.id.ll_org_title, "field 'rlOrgTitle'", LinearLayout.class);
    target.imgCertification = Utils.findRequiredViewAsType(source, R.id.img_certification, "field 'imgCertification'", ImageView.class);
    target.imgTestLabel = Utils.findRequiredViewAsType(source, R.id.img_test_label, "field 'imgTestLabel'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_join_team, "field 'imgJoinTeam' and method 'onViewClicked'");
    target.imgJoinTeam = Utils.castView(view, R.id.img_join_team, "field 'imgJoinTeam'", ImageView.class);
    imgJoinTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // gridViewLabel must be the custom NoScrollGridView; any other grid class at grid_view_label
    // makes the cast fail.
    target.gridViewLabel = Utils.findRequiredViewAsType(source, R.id.grid_view_label, "field 'gridViewLabel'", NoScrollGridView.class);
    target.llGridViewLabel = Utils.findRequiredViewAsType(source, R.id.ll_grid_view_label, "field 'llGridViewLabel'", LinearLayout.class);
    // banner is bound as the mzbanner library's MZBannerView; only the reference is stored here,
    // with no pages or adapter set up.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_number, "field 'tvWechatNumber' and method 'onViewClicked'");
    target.tvWechatNumber = Utils.castView(view, R.id.tv_wechat_number, "field 'tvWechatNumber'", TextView.class);
    tvWechatNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_number, "field 'tvQqNumber' and method 'onViewClicked'");
    target.tvQqNumber = Utils.castView(view, R.id.tv_qq_number, "field 'tvQqNumber'", TextView.class);
    tvQqNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    tvPhoneNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContactWay = Utils.findRequiredViewAsType(source, R.id.ll_contact_way, "field 'llContactWay'", LinearLayout.class);
    target.cv_org_info = Utils.findRequiredViewAsType(source, R.id.cv_org_info, "field 'cv_org_info'", CardView.class);
    target.danbaoImg = Utils.findRequiredViewAsType(source, R.id.danbao_img, "field 'danbaoImg'", ImageView.class);
    target.tvCreditOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_credit_org_num, "field 'tvCreditOrgNum'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_credit_title, "field 'rlCreditTitle' and method 'onViewClicked'");
    target.rlCreditTitle = Utils.castView(view, R.id.rl_credit_title, "field 'rlCreditTitle'", RelativeLayout.class);
    rlCreditTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the RecyclerView reference is stored; no layout manager or adapter is attached here,
    // for this or the other lists bound below.
    target.recyclerViewCredit = Utils.findRequiredViewAsType(source, R.id.rv_credit, "field 'recyclerViewCredit'", RecyclerView.class);
    // Bound with findRequiredView and no class because the field only needs a plain View, so any
    // widget type at diver_credit_call is accepted; the other divider and line fields below work
    // the same way.
    target.diverCreditCall = Utils.findRequiredView(source, R.id.diver_credit_call, "field 'diverCreditCall'");
    target.rlCredit = Utils.findRequiredViewAsType(source, R.id.rl_credit, "field 'rlCredit'", RelativeLayout.class);
    target.dacallImg = Utils.findRequiredViewAsType(source, R.id.dacall_img, "field 'dacallImg'", ImageView.class);
    target.tvCallOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_call_org_num, "field 'tvCallOrgNum'", TextView.class);
    target.arrowImg2 = Utils.findRequiredViewAsType(source, R.id.arrow_img2, "field 'arrowImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_call_title, "field 'rlCallTitle' and method 'onViewClicked'");
    target.rlCallTitle = Utils.castView(view, R.id.rl_call_title, "field 'rlCallTitle'", RelativeLayout.class);
    rlCallTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewCall = Utils.findRequiredViewAsType(source, R.id.rv_call, "field 'recyclerViewCall'", RecyclerView.class);
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    target.cvCreditAndCall = Utils.findRequiredViewAsType(source, R.id.cv_credit_and_call, "field 'cvCreditAndCall'", CardView.class);
    target.rlSummary = Utils.findRequiredViewAsType(source, R.id.rl_summary, "field 'rlSummary'", RelativeLayout.class);
    target.eptvsummaryc = Utils.findRequiredViewAsType(source, R.id.ep_tv_summary_c, "field 'eptvsummaryc'", TextView.class);
    target.imgNullSummary = Utils.findRequiredViewAsType(source, R.id.img_null_summary, "field 'imgNullSummary'", ImageView.class);
    target.llNullSummary = Utils.findRequiredViewAsType(source, R.id.ll_null_summary, "field 'llNullSummary'", LinearLayout.class);
    target.rlOrgSummary = Utils.findRequiredViewAsType(source, R.id.rl_org_summary, "field 'rlOrgSummary'", RelativeLayout.class);
    target.recyclerOrgSummaryImage = Utils.findRequiredViewAsType(source, R.id.recycler_org_summary_img, "field 'recyclerOrgSummaryImage'", RecyclerView.class);
    target.rlSummaryImg = Utils.findRequiredViewAsType(source, R.id.rl_summary_img, "field 'rlSummaryImg'", RelativeLayout.class);
    target.llOrgIntro = Utils.findRequiredViewAsType(source, R.id.ll_org_intro, "field 'llOrgIntro'", LinearLayout.class);
    // rlSummaryAll is checked as a CardView, as are teacherAll, rlStudentAll and rlCourseAll
    // further down, whatever their names suggest.
    target.rlSummaryAll = Utils.findRequiredViewAsType(source, R.id.rl_summary_all, "field 'rlSummaryAll'", CardView.class);
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    // rlExpand and rlPackUp both report to onViewClicked, so the fragment receives both of these
    // taps through the same entry point and tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onViewClicked'");
    target.rlExpand = Utils.castView(view, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    rlExpandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pack_up, "field 'rlPackUp' and method 'onViewClicked'");
    target.rlPackUp = Utils.castView(view, R.id.rl_pack_up, "field 'rlPackUp'", RelativeLayout.class);
    rlPackUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    target.recyclerViewTeacher = Utils.findRequiredViewAsType(source, R.id.recycler_teacher, "field 'recyclerViewTeacher'", RecyclerView.class);
    target.teacherAll = Utils.findRequiredViewAsType(source, R.id.rl_teacher_all, "field 'teacherAll'", CardView.class);
    target.imgTeacherNoData = Utils.findRequiredViewAsType(source, R.id.img_teacher_no_data, "field 'imgTeacherNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_teacher_look_more, "field 'tvTeacherLookMore' and method 'onViewClicked'");
    target.tvTeacherLookMore = Utils.castView(view, R.id.tv_teacher_look_more, "field 'tvTeacherLookMore'", TextView.class);
    tvTeacherLookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    target.recyclerOrgStudentImg = Utils.findRequiredViewAsType(source, R.id.recycler_org_student_img, "field 'recyclerOrgStudentImg'", RecyclerView.class);
    target.rlStudentAll = Utils.findRequiredViewAsType(source, R.id.rl_student_all, "field 'rlStudentAll'", CardView.class);
    target.imgStudentNoData = Utils.findRequiredViewAsType(source, R.id.img_student_no_data, "field 'imgStudentNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_student_look_more, "field 'tvStudentLookMore' and method 'onViewClicked'");
    target.tvStudentLookMore = Utils.castView(view, R.id.tv_student_look_more, "field 'tvStudentLookMore'", TextView.class);
    tvStudentLookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    target.recyclerOrgCourseImg = Utils.findRequiredViewAsType(source, R.id.recycler_org_course_img, "field 'recyclerOrgCourseImg'", RecyclerView.class);
    target.rlCourseAll = Utils.findRequiredViewAsType(source, R.id.rl_course_all, "field 'rlCourseAll'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_look_more, "field 'tvCourseLookMore' and method 'onViewClicked'");
    target.tvCourseLookMore = Utils.castView(view, R.id.tv_course_look_more, "field 'tvCourseLookMore'", TextView.class);
    tvCourseLookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCourseNoData = Utils.findRequiredViewAsType(source, R.id.img_course_no_data, "field 'imgCourseNoData'", ImageView.class);
    // scrollView must be the custom ObservableScrollView; a plain ScrollView at that id makes the
    // cast fail.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_partner, "field 'btnOpenPartner' and method 'onViewClicked'");
    // Checked as an ImageView, so the element at btn_open_partner must be an ImageView or a
    // subclass for binding to succeed.
    target.btnOpenPartner = Utils.castView(view, R.id.btn_open_partner, "field 'btnOpenPartner'", ImageView.class);
    btnOpenPartnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    target.mViewLineDotted = Utils.findRequiredView(source, R.id.view_line_dotted, "field 'mViewLineDotted'");
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTvPackUp = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'mTvPackUp'", TextView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mViewDivider3 = Utils.findRequiredView(source, R.id.view_divider3, "field 'mViewDivider3'");
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mViewGoodsimage = Utils.findRequiredView(source, R.id.view_goodsimage, "field 'mViewGoodsimage'");
    target.mTvGoodsimage = Utils.findRequiredViewAsType(source, R.id.tv_goodsimage, "field 'mTvGoodsimage'", TextView.class);
    // The last clickable binding: its view is stored in tvGoodsLookMoreClickView, while the
    // fragment field it fills is named mTvGoodsLookMore.
    view = Utils.findRequiredView(source, R.id.tv_goods_look_more, "field 'mTvGoodsLookMore' and method 'onViewClicked'");
    target.mTvGoodsLookMore = Utils.castView(view, R.id.tv_goods_look_more, "field 'mTvGoodsLookMore'", TextView.class);
    tvGoodsLookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlGoodsimage = Utils.findRequiredViewAsType(source, R.id.rl_goodsimage, "field 'mRlGoodsimage'", RelativeLayout.class);
    target.mRvGoodsimage = Utils.findRequiredViewAsType(source, R.id.rv_goodsimage, "field 'mRvGoodsimage'", RecyclerView.class);
    target.mViewDividerStudent1 = Utils.findRequiredView(source, R.id.view_divider_student1, "field 'mViewDividerStudent1'");
    target.mGoStudentListActivity = Utils.findRequiredViewAsType(source, R.id.go_student_list_activity, "field 'mGoStudentListActivity'", TextView.class);
    // If any lookup above threw, the constructor never returns a binding, so the fragment keeps
    // only the fields assigned before that point and there is no object to unbind them.
    target.mImgGoodsNoData = Utils.findRequiredViewAsType(source, R.id.img_goods_no_data, "field 'mImgGoodsNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared at once while the rest of the method still
    // reaches the fragment.
    HomePageFragment target = this.target;
    // A second call finds null here and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, from this point on, the null check above treats the
    // binding as spent.
    this.target = null;

    // Nulling each view field drops the fragment's references into the view tree, so a fragment
    // that outlives its views does not keep them reachable. Fragment code must not use these
    // fields after unbind.
    target.imgLogo = null;
    target.tvFollowType = null;
    target.tvSummary = null;
    target.imgOrgApprove = null;
    target.tvSlogan = null;
    target.tvYears = null;
    target.tvChain = null;
    target.tvEducation = null;
    target.llProve = null;
    target.imgPoster = null;
    target.imgLevel = null;
    target.tvFans = null;
    target.rlCertification = null;
    target.rlOrgTitle = null;
    target.imgCertification = null;
    target.imgTestLabel = null;
    target.tvLabel = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.imgJoinTeam = null;
    target.gridViewLabel = null;
    target.llGridViewLabel = null;
    target.banner = null;
    target.tvWechatNumber = null;
    target.tvQqNumber = null;
    target.tvPhoneNumber = null;
    target.llContactWay = null;
    target.cv_org_info = null;
    target.danbaoImg = null;
    target.tvCreditOrgNum = null;
    target.arrowImg = null;
    target.rlCreditTitle = null;
    target.recyclerViewCredit = null;
    target.diverCreditCall = null;
    target.rlCredit = null;
    target.dacallImg = null;
    target.tvCallOrgNum = null;
    target.arrowImg2 = null;
    target.rlCallTitle = null;
    target.recyclerViewCall = null;
    target.rlCall = null;
    target.cvCreditAndCall = null;
    target.rlSummary = null;
    target.eptvsummaryc = null;
    target.imgNullSummary = null;
    target.llNullSummary = null;
    target.rlOrgSummary = null;
    target.recyclerOrgSummaryImage = null;
    target.rlSummaryImg = null;
    target.llOrgIntro = null;
    target.rlSummaryAll = null;
    target.viewDivider2 = null;
    target.rlExpand = null;
    target.rlPackUp = null;
    target.tvTeacher = null;
    target.rlTeacher = null;
    target.recyclerViewTeacher = null;
    target.teacherAll = null;
    target.imgTeacherNoData = null;
    target.tvTeacherLookMore = null;
    target.rlStudent = null;
    target.recyclerOrgStudentImg = null;
    target.rlStudentAll = null;
    target.imgStudentNoData = null;
    target.tvStudentLookMore = null;
    target.rlCourse = null;
    target.recyclerOrgCourseImg = null;
    target.rlCourseAll = null;
    target.tvCourseLookMore = null;
    target.imgCourseNoData = null;
    target.scrollView = null;
    target.btnOpenPartner = null;
    target.llRefresh = null;
    target.selfShare = null;
    target.mViewLineDotted = null;
    target.mViewDivider = null;
    target.mTextView = null;
    target.mTvPackUp = null;
    target.mTvExpand = null;
    target.mViewDivider3 = null;
    target.mTvClass = null;
    target.mViewGoodsimage = null;
    target.mTvGoodsimage = null;
    target.mTvGoodsLookMore = null;
    target.mRlGoodsimage = null;
    target.mRvGoodsimage = null;
    target.mViewDividerStudent1 = null;
    target.mGoStudentListActivity = null;
    target.mImgGoodsNoData = null;

    // Listeners are removed after the fields are cleared, through the binding's own stored
    // references. Each anonymous listener holds the fragment, so one left attached would keep the
    // fragment reachable from its view.
    imgLogoClickView.setOnClickListener(null);
    // Nulling the stored view as well lets this binding object drop its own hold on the view tree;
    // the same pair of steps follows for each clickable view.
    imgLogoClickView = null;
    imgPosterClickView.setOnClickListener(null);
    imgPosterClickView = null;
    tvLocationClickView.setOnClickListener(null);
    tvLocationClickView = null;
    tvDistanceClickView.setOnClickListener(null);
    tvDistanceClickView = null;
    imgJoinTeamClickView.setOnClickListener(null);
    imgJoinTeamClickView = null;
    tvWechatNumberClickView.setOnClickListener(null);
    tvWechatNumberClickView = null;
    tvQqNumberClickView.setOnClickListener(null);
    tvQqNumberClickView = null;
    tvPhoneNumberClickView.setOnClickListener(null);
    tvPhoneNumberClickView = null;
    rlCreditTitleClickView.setOnClickListener(null);
    rlCreditTitleClickView = null;
    rlCallTitleClickView.setOnClickListener(null);
    rlCallTitleClickView = null;
    rlExpandClickView.setOnClickListener(null);
    rlExpandClickView = null;
    rlPackUpClickView.setOnClickListener(null);
    rlPackUpClickView = null;
    tvTeacherLookMoreClickView.setOnClickListener(null);
    tvTeacherLookMoreClickView = null;
    tvStudentLookMoreClickView.setOnClickListener(null);
    tvStudentLookMoreClickView = null;
    tvCourseLookMoreClickView.setOnClickListener(null);
    tvCourseLookMoreClickView = null;
    btnOpenPartnerClickView.setOnClickListener(null);
    btnOpenPartnerClickView = null;
    tvGoodsLookMoreClickView.setOnClickListener(null);
    // After this last pair, this binding holds no reference to the fragment or any view, and the
    // views no longer hold listeners that point at the fragment.
    tvGoodsLookMoreClickView = null;
  }
}
