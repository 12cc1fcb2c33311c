/*
 * Binds the views of TryOutRegisterThreeActivity's layout to the activity's fields. Clicks on
 * seven of them go to the activity's onViewClicked: the back image, head layout, upload text,
 * camera image, sex and age texts, and next button. The constructor looks up each id under a root
 * view, checks its type, stores it in the activity and keeps each clickable view in a private
 * field. unbind may run once; it nulls the ten activity fields and then removes the seven
 * listeners through those private fields.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CirclrImageViewEdge;

public class TryOutRegisterThreeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats a null here as a second call.
   */
  private TryOutRegisterThreeActivity target;

  /**
   * One field per clickable view, kept because unbind clears the activity's fields before it
   * detaches listeners.
   */
  private View imgBackClick;
  private View layoutImgHeadClick;
  private View tvUploadHeadClick;
  private View imgCameraClick;
  private View tvSexClick;
  private View tvAgeClick;
  private View btnNextClick;

  @UiThread
  public TryOutRegisterThreeActivity_ViewBinding(TryOutRegisterThreeActivity activity) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // each required lookup throws.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TryOutRegisterThreeActivity_ViewBinding(final TryOutRegisterThreeActivity activity,
      View source) {
    this.target = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_head, "field 'layoutImgHead' and method 'onViewClicked'");
    // castView throws if the view under this id is not a RelativeLayout, and the text names the
    // expected field.
    activity.layoutImgHead = Utils.castView(view, R.id.layout_img_head, "field 'layoutImgHead'", RelativeLayout.class);
    layoutImgHeadClick = view;
    // The head layout, upload text and camera image all reach the same onViewClicked, which must
    // tell them apart by the view passed in. The debouncing listener drops a click that comes
    // before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_head, "field 'tvUploadHead' and method 'onViewClicked'");
    activity.tvUploadHead = Utils.castView(view, R.id.tv_upload_head, "field 'tvUploadHead'", TextView.class);
    tvUploadHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onViewClicked'");
    activity.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    imgCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    activity.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    activity.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The name and signature inputs are bound without listeners, so neither has a click field.
    activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    activity.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    activity.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The head image is bound after the clickable views and gets no listener; it must be a
    // CirclrImageViewEdge or the cast throws.
    activity.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CirclrImageViewEdge.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryOutRegisterThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views so that a repeat call fails the check above rather than clearing
    // twice.
    this.target = null;

    target.imgBack = null;
    target.layoutImgHead = null;
    target.tvUploadHead = null;
    target.imgCamera = null;
    target.tvSex = null;
    target.tvAge = null;
    target.etName = null;
    target.etSignature = null;
    target.btnNext = null;
    target.imgHead = null;

    // Each listener holds the activity, so a view left with its listener would keep the activity
    // reachable.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    layoutImgHeadClick.setOnClickListener(null);
    layoutImgHeadClick = null;
    tvUploadHeadClick.setOnClickListener(null);
    tvUploadHeadClick = null;
    imgCameraClick.setOnClickListener(null);
    imgCameraClick = null;
    tvSexClick.setOnClickListener(null);
    tvSexClick = null;
    tvAgeClick.setOnClickListener(null);
    tvAgeClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
