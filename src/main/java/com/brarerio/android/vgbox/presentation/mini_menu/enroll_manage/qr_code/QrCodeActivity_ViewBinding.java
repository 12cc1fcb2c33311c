/*
 * Connects QrCodeActivity to its layout. The constructor looks up each view by id under a root
 * view and stores it in the matching activity field. For twelve views it also installs a click
 * listener that forwards to the activity's onViewClicked. Seven of those twelve get a listener but
 * no field: the finish button, the organisation page link and the five share icons. The binding
 * keeps its own reference to every clickable view so that unbind can remove the listeners after
 * nulling the activity's fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class QrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on it.
   */
  private QrCodeActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so that unbind can clear their
   * listeners even for views that have no field.
   */
  private View viewIvSettings;

  private View viewTvAge;

  private View viewTvGender;

  private View viewTvGrade;

  private View viewTvCommit;

  private View viewIvFinish;

  private View viewTvOrgMainPage;

  private View viewIvShareToWechatCircle;

  private View viewIvShareToWechat;

  private View viewIvShareToQq;

  private View viewIvShareToWeibo;

  private View viewIvShareToQzone;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window. The
    // layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that needs a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looking up and casting in two steps leaves the plain View in hand for the listener. The
    // description names both the field and the method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'mIvSettings' and method 'onViewClicked'");
    target.mIvSettings = Utils.castView(view, R.id.iv_settings, "field 'mIvSettings'", ImageView.class);
    viewIvSettings = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the reset posted by the previous click, so a quick double tap reaches onViewClicked
    // once. The flag is shared by all such listeners, so this also holds across different buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the tapped view, which is
        // how the activity tells the buttons apart.
        target.onViewClicked(v);
      }
    });
    // Views without click handling are only looked up and cast; a missing id or a view of another
    // type throws, naming the field.
    target.mTvSettingsDialog = Utils.findRequiredViewAsType(source, R.id.tv_settings_dialog, "field 'mTvSettingsDialog'", TextView.class);
    // The logo must be a RadiusEdgeImageView in the layout for this cast to succeed.
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mLlLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'mLlLabel'", LinearLayout.class);
    target.mTvIntroContent = Utils.findRequiredViewAsType(source, R.id.tv_intro_content, "field 'mTvIntroContent'", TextView.class);
    target.mRvIntro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'mRvIntro'", RecyclerView.class);
    target.mLlIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'mLlIntroduction'", LinearLayout.class);
    target.mRvIntentionCourse = Utils.findRequiredViewAsType(source, R.id.rv_intention_course, "field 'mRvIntentionCourse'", RecyclerView.class);
    target.mLlIntentionCourse = Utils.findRequiredViewAsType(source, R.id.ll_intention_course, "field 'mLlIntentionCourse'", LinearLayout.class);
    target.mTvPointIntentionList = Utils.findRequiredViewAsType(source, R.id.tv_point_intention_list, "field 'mTvPointIntentionList'", TextView.class);
    target.mTvPointIntention = Utils.findRequiredViewAsType(source, R.id.tv_point_intention, "field 'mTvPointIntention'", TextView.class);
    target.mEtIntentionCourse = Utils.findRequiredViewAsType(source, R.id.et_intention_course, "field 'mEtIntentionCourse'", EditText.class);
    target.mRlIntentionCourse = Utils.findRequiredViewAsType(source, R.id.rl_intention_course, "field 'mRlIntentionCourse'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // Age, gender, grade and commit below follow the same steps as the settings icon: a field, a
    // kept view and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onViewClicked'");
    target.mTvAge = Utils.castView(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'onViewClicked'");
    target.mTvGender = Utils.castView(view, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    viewTvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvPointGrade = Utils.findRequiredViewAsType(source, R.id.tv_point_grade, "field 'mTvPointGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade' and method 'onViewClicked'");
    target.mTvGrade = Utils.castView(view, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    viewTvGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'mRlGrade'", RelativeLayout.class);
    target.mTvPointSchool = Utils.findRequiredViewAsType(source, R.id.tv_point_school, "field 'mTvPointSchool'", TextView.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", EditText.class);
    target.mRlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'mRlSchool'", RelativeLayout.class);
    target.mTvPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_point_address, "field 'mTvPointAddress'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mTvPointInterest = Utils.findRequiredViewAsType(source, R.id.tv_point_interest, "field 'mTvPointInterest'", TextView.class);
    target.mEtInterest = Utils.findRequiredViewAsType(source, R.id.et_interest, "field 'mEtInterest'", EditText.class);
    target.mRlInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest, "field 'mRlInterest'", RelativeLayout.class);
    target.mRvCustomOptions = Utils.findRequiredViewAsType(source, R.id.rv_custom_options, "field 'mRvCustomOptions'", RecyclerView.class);
    target.mEtOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'mEtOtherContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // From here on, views are looked up only for their click listener. The activity has no field
    // for them, so they are held only in the kept view fields.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_main_page, "method 'onViewClicked'");
    viewTvOrgMainPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five share icons also route to onViewClicked; like the rest, they pass it only the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.iv_share_to_wechat_circle, "method 'onViewClicked'");
    viewIvShareToWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_to_wechat, "method 'onViewClicked'");
    viewIvShareToWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_to_qq, "method 'onViewClicked'");
    viewIvShareToQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_to_weibo, "method 'onViewClicked'");
    viewIvShareToWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_to_qzone, "method 'onViewClicked'");
    viewIvShareToQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the activity's fields are nulled.
    QrCodeActivity target = this.target;
    // Bindings can be released only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views, so code that reads them after
    // unbind sees null.
    target.mTvTitle = null;
    target.mIvSettings = null;
    target.mTvSettingsDialog = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvOrgAddress = null;
    target.mLlLabel = null;
    target.mTvIntroContent = null;
    target.mRvIntro = null;
    target.mLlIntroduction = null;
    target.mRvIntentionCourse = null;
    target.mLlIntentionCourse = null;
    target.mTvPointIntentionList = null;
    target.mTvPointIntention = null;
    target.mEtIntentionCourse = null;
    target.mRlIntentionCourse = null;
    target.mEtName = null;
    target.mTvAge = null;
    target.mTvGender = null;
    target.mEtPhone = null;
    target.mTvPointGrade = null;
    target.mTvGrade = null;
    target.mRlGrade = null;
    target.mTvPointSchool = null;
    target.mEtSchool = null;
    target.mRlSchool = null;
    target.mTvPointAddress = null;
    target.mEtAddress = null;
    target.mRlAddress = null;
    target.mTvPointInterest = null;
    target.mEtInterest = null;
    target.mRlInterest = null;
    target.mRvCustomOptions = null;
    target.mEtOtherContent = null;
    target.mTvCommit = null;
    target.mLlBottom = null;
    target.mLlRefresh = null;

    // Removing each listener breaks the link from the view back to the activity captured in that
    // listener. The kept references are cleared right after, leaving the binding holding nothing.
    viewIvSettings.setOnClickListener(null);
    viewIvSettings = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvGrade.setOnClickListener(null);
    viewTvGrade = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvOrgMainPage.setOnClickListener(null);
    viewTvOrgMainPage = null;
    viewIvShareToWechatCircle.setOnClickListener(null);
    viewIvShareToWechatCircle = null;
    viewIvShareToWechat.setOnClickListener(null);
    viewIvShareToWechat = null;
    viewIvShareToQq.setOnClickListener(null);
    viewIvShareToQq = null;
    viewIvShareToWeibo.setOnClickListener(null);
    viewIvShareToWeibo = null;
    viewIvShareToQzone.setOnClickListener(null);
    viewIvShareToQzone = null;
  }
}
