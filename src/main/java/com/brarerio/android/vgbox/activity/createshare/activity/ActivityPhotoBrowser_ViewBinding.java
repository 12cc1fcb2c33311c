/*
 * Links the views of ActivityPhotoBrowser's layout to the activity's fields and sends clicks on
 * five of them to its single onClick method. The constructor looks up each view by id. Views
 * without a click handler are only assigned, while clickable ones are also kept in this object's
 * fields. unbind then clears the activity's fields and removes those listeners, and it may run
 * only once. The views must already be inflated when the binding is built.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MaxScrollViewPic;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

public class ActivityPhotoBrowser_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ActivityPhotoBrowser target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  private View imgBackView;

  private View imgFullView;

  private View imgCommentsPhotoView;

  private View imgCollectView;

  private View imgPraisePhotoView;

  @UiThread
  public ActivityPhotoBrowser_ViewBinding(ActivityPhotoBrowser target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoBrowser_ViewBinding(final ActivityPhotoBrowser target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so the layout and these field types must stay in step.
    target.photoViewpager = Utils.findRequiredViewAsType(source, R.id.photo_viewpager, "field 'photoViewpager'", PhotoViewViewPager.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same onClick, which has to tell them apart by the
        // clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_full, "field 'imgFull' and method 'onClick'");
    target.imgFull = Utils.castView(view, R.id.img_full, "field 'imgFull'", ImageView.class);
    imgFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comments_photo, "field 'imgCommentsPhoto' and method 'onClick'");
    target.imgCommentsPhoto = Utils.castView(view, R.id.img_comments_photo, "field 'imgCommentsPhoto'", ImageView.class);
    imgCommentsPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share image and text are assigned only and get no click listener here.
    target.imgSharePhoto = Utils.findRequiredViewAsType(source, R.id.img_share_photo, "field 'imgSharePhoto'", ImageView.class);
    target.tvSharePhoto = Utils.findRequiredViewAsType(source, R.id.tv_share_photo, "field 'tvSharePhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_collection_photo, "field 'imgCollect' and method 'onClick'");
    target.imgCollect = Utils.castView(view, R.id.img_collection_photo, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_praise_photo, "field 'imgPraisePhoto' and method 'onClick'");
    target.imgPraisePhoto = Utils.castView(view, R.id.img_praise_photo, "field 'imgPraisePhoto'", ImageView.class);
    imgPraisePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, every view is assigned only and gets no click handling.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.activityShareFragmentPicNum = Utils.findRequiredViewAsType(source, R.id.activity_share_fragment_pic_num, "field 'activityShareFragmentPicNum'", TextView.class);
    target.tvToWriteDes = Utils.findRequiredViewAsType(source, R.id.tv_to_write_des, "field 'tvToWriteDes'", TextView.class);
    target.scrollPic = Utils.findRequiredViewAsType(source, R.id.scroll_pic, "field 'scrollPic'", MaxScrollViewPic.class);
    target.activityShareFragmentPicRl = Utils.findRequiredViewAsType(source, R.id.activity_share_fragment_pic_rl, "field 'activityShareFragmentPicRl'", RelativeLayout.class);
    target.rgIndictor = Utils.findRequiredViewAsType(source, R.id.rg_indictor, "field 'rgIndictor'", RadioGroup.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_photobrowser_title, "field 'rl_title'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.times, "field 'mTvTimes'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPhotoBrowser target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so a repeated unbind call fails fast.
    this.target = null;

    // Each field assigned in the constructor is nulled so the activity no longer holds the views.
    target.photoViewpager = null;
    target.imgBack = null;
    target.imgFull = null;
    target.imgCommentsPhoto = null;
    target.imgSharePhoto = null;
    target.tvSharePhoto = null;
    target.imgCollect = null;
    target.imgPraisePhoto = null;
    target.bottomLayout = null;
    target.activityShareFragmentPicNum = null;
    target.tvToWriteDes = null;
    target.scrollPic = null;
    target.activityShareFragmentPicRl = null;
    target.rgIndictor = null;
    target.rl_title = null;
    target.mTitle = null;
    target.mTvTimes = null;
    target.imgEdit = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    // These fields are not null-checked, so the constructor must have completed.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgFullView.setOnClickListener(null);
    imgFullView = null;
    imgCommentsPhotoView.setOnClickListener(null);
    imgCommentsPhotoView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgPraisePhotoView.setOnClickListener(null);
    imgPraisePhotoView = null;
  }
}
