/*
 * Binds the fourth registration step's views into a FormalRegister4Activity. These are the avatar
 * area, the sex and age labels, the name and signature fields, a next button and the head image.
 * Seven of them are clickable, and all their clicks go to the activity's onViewClicked. The
 * constructor looks up each view under source and saves every clickable one in a private field.
 * unbind nulls the ten activity fields and then removes the seven listeners, and it throws if
 * called a second time.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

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

/**
 * @Description: 正式注册第四步界面的视图绑定
 */
public class FormalRegister4Activity_ViewBinding implements Unbinder {
  private FormalRegister4Activity target;

  /**
   * The seven Click fields are kept so that unbind can remove the listeners after the activity's
   * fields have been nulled.
   */
  private View imgBackClick;
  private View layoutImgHeadClick;
  private View tvUploadHeadClick;
  private View imgCameraClick;
  private View tvSexClick;
  private View tvAgeClick;
  private View btnNextClick;

  @UiThread
  public FormalRegister4Activity_ViewBinding(FormalRegister4Activity target) {
    // Binding against the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormalRegister4Activity_ViewBinding(
      final FormalRegister4Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these helpers throw an IllegalStateException
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutImgHead, tvUploadHead and imgCamera each get a separate listener. onViewClicked
    // decides what each one does based on the View it receives.
    view = Utils.findRequiredView(source, R.id.layout_img_head, "field 'layoutImgHead' and method 'onViewClicked'");
    target.layoutImgHead = Utils.castView(view, R.id.layout_img_head, "field 'layoutImgHead'", RelativeLayout.class);
    layoutImgHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_head, "field 'tvUploadHead' and method 'onViewClicked'");
    target.tvUploadHead = Utils.castView(view, R.id.tv_upload_head, "field 'tvUploadHead'", TextView.class);
    tvUploadHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    imgCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name and signature fields are only looked up, so they have no Click field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The head image is cast to CirclrImageViewEdge, so the layout must declare that class or a
    // subclass for img_head.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CirclrImageViewEdge.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormalRegister4Activity target = this.target;
    // Once target has been nulled, a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Each saved view has its listener removed before it is dropped, so no listener keeps the
    // activity referenced.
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
