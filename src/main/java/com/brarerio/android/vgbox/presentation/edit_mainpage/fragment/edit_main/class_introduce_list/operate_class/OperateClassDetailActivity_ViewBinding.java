/*
 * Connects OperateClassDetailActivity's view fields to its layout and routes three tappable views
 * to its onViewClicked. The constructor finds every view under a root, casts it to the field's
 * type and stores it. It also attaches debounced click listeners to img_echo, ll_big_pic_top and
 * tv_delete, and keeps the views it found for those three. unbind reverses this: it nulls every
 * field and detaches the three listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class;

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
import com.brarerio.android.vgbox.widget.TopBar;

public class OperateClassDetailActivity_ViewBinding implements Unbinder {

  /**
   * Null once unbind has run; the check there relies on this.
   */
  private OperateClassDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from each tappable view after the
   * activity's fields are cleared.
   */
  private View imgEchoView;
  private View llBigPicTopView;
  private View tvDeleteView;

  @UiThread
  public OperateClassDetailActivity_ViewBinding(OperateClassDetailActivity target) {
    // When only the activity is given, the search starts at its window's decor view. The content
    // must be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateClassDetailActivity_ViewBinding(final OperateClassDetailActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    // Reused for each view that needs both a field and a click listener.
    View view;
    // The view is first found without a type, so the same reference can receive the listener;
    // castView then checks that it is an ImageView. Both calls throw IllegalStateException on a
    // missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.img_echo, "field 'mImgEcho' and method 'onViewClicked'");
    target.mImgEcho = Utils.castView(view, R.id.img_echo, "field 'mImgEcho'", ImageView.class);
    imgEchoView = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts to the view's queue
    // has run, so a quick double tap reaches onViewClicked once. The activity tells the three
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", ImageView.class);
    // The cast type follows the layout, not the field name: tv_please_choose must be a
    // LinearLayout.
    target.mTvPleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_please_choose, "field 'mTvPleaseChoose'", LinearLayout.class);
    target.mTvPleaseUpload = Utils.findRequiredViewAsType(source, R.id.tv_please_upload, "field 'mTvPleaseUpload'", TextView.class);
    target.mLlClassPlease = Utils.findRequiredViewAsType(source, R.id.ll_class_please, "field 'mLlClassPlease'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_big_pic_top, "field 'mLlBigPicTop' and method 'onViewClicked'");
    target.mLlBigPicTop = Utils.castView(view, R.id.ll_big_pic_top, "field 'mLlBigPicTop'", LinearLayout.class);
    llBigPicTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewCenter is kept as a plain View, so no cast applies.
    target.mViewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'mViewCenter'");
    target.mTvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'mTvNamePoint'", TextView.class);
    target.mTvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'mTvNameTop'", TextView.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mLlUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'mLlUserName'", LinearLayout.class);
    target.mTvClassLevelPoint = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_point, "field 'mTvClassLevelPoint'", TextView.class);
    target.mTvClassLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_top, "field 'mTvClassLevelTop'", TextView.class);
    target.mEtClassLevel = Utils.findRequiredViewAsType(source, R.id.et_classLevel, "field 'mEtClassLevel'", EditText.class);
    target.mLlClassLevel = Utils.findRequiredViewAsType(source, R.id.ll_classLevel, "field 'mLlClassLevel'", LinearLayout.class);
    target.mTvClassLongPoint = Utils.findRequiredViewAsType(source, R.id.tv_classLong_point, "field 'mTvClassLongPoint'", TextView.class);
    target.mTvClassLongTop = Utils.findRequiredViewAsType(source, R.id.tv_classLong_top, "field 'mTvClassLongTop'", TextView.class);
    target.mEtClassLong = Utils.findRequiredViewAsType(source, R.id.et_classLong, "field 'mEtClassLong'", EditText.class);
    target.mLlClassLong = Utils.findRequiredViewAsType(source, R.id.ll_classLong, "field 'mLlClassLong'", LinearLayout.class);
    target.mTvClassPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_classPrice_point, "field 'mTvClassPricePoint'", TextView.class);
    target.mTvClassPriceTop = Utils.findRequiredViewAsType(source, R.id.tv_classPrice_top, "field 'mTvClassPriceTop'", TextView.class);
    target.mEtClassPrice = Utils.findRequiredViewAsType(source, R.id.et_classPrice, "field 'mEtClassPrice'", EditText.class);
    target.mLlClassPrice = Utils.findRequiredViewAsType(source, R.id.ll_classPrice, "field 'mLlClassPrice'", LinearLayout.class);
    target.mTvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'mTvSelfDetailPoint'", TextView.class);
    target.mTvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'mTvSelfDetailTop'", TextView.class);
    target.mEtSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'mEtSelfDetail'", EditText.class);
    // ll_selfDetail is expected to be a RelativeLayout, unlike the other ll_ rows, which are
    // LinearLayouts.
    target.mLlSelfDetail = Utils.findRequiredViewAsType(source, R.id.ll_selfDetail, "field 'mLlSelfDetail'", RelativeLayout.class);
    // The list is only found and stored here; no adapter or layout manager is set for it in this
    // class.
    target.mRvClassImages = Utils.findRequiredViewAsType(source, R.id.rv_class_images, "field 'mRvClassImages'", RecyclerView.class);
    // tv_delete is the third tappable view. Like the other two, it is bound both to a field and to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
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
    OperateClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so a repeated unbind fails at the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to its views; any later use of them
    // will see null.
    target.mTopBar = null;
    target.mImgEcho = null;
    target.mImgUserLogo = null;
    target.mTvPleaseChoose = null;
    target.mTvPleaseUpload = null;
    target.mLlClassPlease = null;
    target.mLlBigPicTop = null;
    target.mViewCenter = null;
    target.mTvNamePoint = null;
    target.mTvNameTop = null;
    target.mEtUsername = null;
    target.mLlUserName = null;
    target.mTvClassLevelPoint = null;
    target.mTvClassLevelTop = null;
    target.mEtClassLevel = null;
    target.mLlClassLevel = null;
    target.mTvClassLongPoint = null;
    target.mTvClassLongTop = null;
    target.mEtClassLong = null;
    target.mLlClassLong = null;
    target.mTvClassPricePoint = null;
    target.mTvClassPriceTop = null;
    target.mEtClassPrice = null;
    target.mLlClassPrice = null;
    target.mTvSelfDetailPoint = null;
    target.mTvSelfDetailTop = null;
    target.mEtSelfDetail = null;
    target.mLlSelfDetail = null;
    target.mRvClassImages = null;
    target.mTvDelete = null;

    // The anonymous listeners capture the activity, so removing them breaks that link from the
    // views back to it.
    imgEchoView.setOnClickListener(null);
    imgEchoView = null;
    llBigPicTopView.setOnClickListener(null);
    llBigPicTopView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
