/*
 * Binds the third registration step's views into a FormalRegister3Activity. These are the name and
 * ID-number fields, two card containers with their images, five upload images, a next button and a
 * title. Nine of them are clickable, and every click is passed to the activity's onViewClicked.
 * The constructor resolves each view under source and keeps each clickable view in a private
 * field. unbind nulls the activity's fifteen fields and then removes the nine listeners. unbind is
 * valid only once, and a second call throws.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * @Description: 正式注册第三步界面的视图绑定
 */
public class FormalRegister3Activity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses it as the flag that shows
   * the bindings are still live.
   */
  private FormalRegister3Activity target;

  /**
   * The nine Click fields match the nine views that get listeners. The six views bound without a
   * listener have no field here.
   */
  private View imgBackClick;
  private View rlCardFrontClick;
  private View rlCardBackClick;
  private View imgUploadLeft2Click;
  private View imgUploadLeft1Click;
  private View imgUploadCenterClick;
  private View imgUploadRight1Click;
  private View imgUploadRight2Click;
  private View btnNextClick;

  @UiThread
  public FormalRegister3Activity_ViewBinding(FormalRegister3Activity target) {
    // Lookups run against the decor view, so the content view has to be in place before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormalRegister3Activity_ViewBinding(
      final FormalRegister3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description if img_back is
    // absent, so a missing id fails during binding rather than at first use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Each clickable view gets its own debouncing listener instance, but they all call
    // onViewClicked. That handler must branch on the View it receives, and a rapid double tap is
    // collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etName, llName and etIdCardNum are typed lookups with no listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);
    // The two card containers take the clicks. imgCardFront and imgCardBack, bound after them, are
    // only looked up.
    view = Utils.findRequiredView(source, R.id.rl_card_front, "field 'rlCardFront' and method 'onViewClicked'");
    target.rlCardFront = Utils.castView(view, R.id.rl_card_front, "field 'rlCardFront'", RelativeLayout.class);
    rlCardFrontClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_back, "field 'rlCardBack' and method 'onViewClicked'");
    target.rlCardBack = Utils.castView(view, R.id.rl_card_back, "field 'rlCardBack'", RelativeLayout.class);
    rlCardBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCardFront = Utils.findRequiredViewAsType(source, R.id.img_card_front, "field 'imgCardFront'", ImageView.class);
    target.imgCardBack = Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'imgCardBack'", ImageView.class);
    // The five upload images are bound in the order left2, left1, center, right1, right2. Each one
    // calls the same handler, so adding a sixth image means adding a Click field, a listener here
    // and a removal in unbind.
    view = Utils.findRequiredView(source, R.id.img_upload_left2, "field 'imgUploadLeft2' and method 'onViewClicked'");
    target.imgUploadLeft2 = Utils.castView(view, R.id.img_upload_left2, "field 'imgUploadLeft2'", ImageView.class);
    imgUploadLeft2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_left1, "field 'imgUploadLeft1' and method 'onViewClicked'");
    target.imgUploadLeft1 = Utils.castView(view, R.id.img_upload_left1, "field 'imgUploadLeft1'", ImageView.class);
    imgUploadLeft1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_center, "field 'imgUploadCenter' and method 'onViewClicked'");
    target.imgUploadCenter = Utils.castView(view, R.id.img_upload_center, "field 'imgUploadCenter'", ImageView.class);
    imgUploadCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_right1, "field 'imgUploadRight1' and method 'onViewClicked'");
    target.imgUploadRight1 = Utils.castView(view, R.id.img_upload_right1, "field 'imgUploadRight1'", ImageView.class);
    imgUploadRight1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_right2, "field 'imgUploadRight2' and method 'onViewClicked'");
    target.imgUploadRight2 = Utils.castView(view, R.id.img_upload_right2, "field 'imgUploadRight2'", ImageView.class);
    imgUploadRight2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    // btnNext is stored as a TextView, so castView fails if the layout declares it as a type that
    // is not a TextView.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle is looked up last and has no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormalRegister3Activity target = this.target;
    // The guard runs before anything is cleared, so a second call throws without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in the activity that reads these fields gets null.
    target.imgBack = null;
    target.etName = null;
    target.llName = null;
    target.etIdCardNum = null;
    target.rlCardFront = null;
    target.rlCardBack = null;
    target.imgCardFront = null;
    target.imgCardBack = null;
    target.imgUploadLeft2 = null;
    target.imgUploadLeft1 = null;
    target.imgUploadCenter = null;
    target.imgUploadRight1 = null;
    target.imgUploadRight2 = null;
    target.btnNext = null;
    target.tvTitle = null;

    // The listeners are removed through the saved views, because the activity's fields are already
    // null. This drops the references from the views back to the activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    rlCardFrontClick.setOnClickListener(null);
    rlCardFrontClick = null;
    rlCardBackClick.setOnClickListener(null);
    rlCardBackClick = null;
    imgUploadLeft2Click.setOnClickListener(null);
    imgUploadLeft2Click = null;
    imgUploadLeft1Click.setOnClickListener(null);
    imgUploadLeft1Click = null;
    imgUploadCenterClick.setOnClickListener(null);
    imgUploadCenterClick = null;
    imgUploadRight1Click.setOnClickListener(null);
    imgUploadRight1Click = null;
    imgUploadRight2Click.setOnClickListener(null);
    imgUploadRight2Click = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
