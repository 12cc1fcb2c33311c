/*
 * Wires the views of a ShopManageActivity layout to the activity's fields with Butterknife, and
 * sends every clickable row's clicks to the activity's single onViewClicked method. The
 * constructor looks up each view by id, casts it to the field's type, and attaches a debouncing
 * click listener where a handler is bound. It keeps its own references to every clicked view so
 * that unbind can later detach those listeners and clear the activity's fields. The constructor
 * must run after the layout is in place, and unbind may be called only once per instance.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

/**
 * Keeps the bound activity and one View per click target; the activity is cleared on unbind so a
 * second call can be detected.
 */
public class ShopManageActivity_ViewBinding implements Unbinder {
  private ShopManageActivity target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can remove it; for the
   * last three click targets this is the only reference, since the activity has no field for them.
   */
  private View imgBackView;
  private View tvSaveView;
  private View rlBasicInfoView;
  private View rlAddVView;
  private View rlAdvertiseView;
  private View rlInviteStuTagView;
  private View rlTeacherManageView;
  private View rlInviteStuManageView;
  private View rlServiceView;
  private View rlPreviewView;
  private View rlTempalteView;
  private View rlInvitationHelpView;
  private View rlTeaDailySummaryView;
  private View rlInvitationPosterView;

  @UiThread
  public ShopManageActivity_ViewBinding(ShopManageActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManageActivity_ViewBinding(final ShopManageActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, cast for
    // the field, then kept for unbind.
    View view;
    // The description string appears only in the error Butterknife raises when no view with this
    // id exists in source; a missing id fails binding here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive before Butterknife re-enables clicking, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method with the clicked view, so the
        // activity must branch on v's id to tell the targets apart.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step, and nothing extra is kept for
    // them, since unbind has no listener to remove.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddV = Utils.findRequiredViewAsType(source, R.id.tv_add_v, "field 'tvAddV'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FrameLayout.class);
    target.tvInviteStuTag = Utils.findRequiredViewAsType(source, R.id.tv_invite_stu_tag, "field 'tvInviteStuTag'", TextView.class);
    target.tvTeacherManage = Utils.findRequiredViewAsType(source, R.id.tv_teacher_manage, "field 'tvTeacherManage'", TextView.class);
    target.tvInviteStuManage = Utils.findRequiredViewAsType(source, R.id.tv_invite_stu_manage, "field 'tvInviteStuManage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_basic_info, "field 'rlBasicInfo' and method 'onViewClicked'");
    target.rlBasicInfo = Utils.castView(view, R.id.rl_basic_info, "field 'rlBasicInfo'", RelativeLayout.class);
    rlBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_v, "field 'rlAddV' and method 'onViewClicked'");
    target.rlAddV = Utils.castView(view, R.id.rl_add_v, "field 'rlAddV'", RelativeLayout.class);
    rlAddVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advertise, "field 'rlAdvertise' and method 'onViewClicked'");
    target.rlAdvertise = Utils.castView(view, R.id.rl_advertise, "field 'rlAdvertise'", RelativeLayout.class);
    rlAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_stu_tag, "field 'rlInviteStuTag' and method 'onViewClicked'");
    target.rlInviteStuTag = Utils.castView(view, R.id.rl_invite_stu_tag, "field 'rlInviteStuTag'", RelativeLayout.class);
    rlInviteStuTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher_manage, "field 'rlTeacherManage' and method 'onViewClicked'");
    target.rlTeacherManage = Utils.castView(view, R.id.rl_teacher_manage, "field 'rlTeacherManage'", RelativeLayout.class);
    rlTeacherManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_stu_manage, "field 'rlInviteStuManage' and method 'onViewClicked'");
    target.rlInviteStuManage = Utils.castView(view, R.id.rl_invite_stu_manage, "field 'rlInviteStuManage'", RelativeLayout.class);
    rlInviteStuManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Seven separate ids fill seven CircleImageView fields in order, 1 through 7; castView fails
    // if a view with one of these ids is of another type.
    target.imgService1 = Utils.findRequiredViewAsType(source, R.id.img_service_1, "field 'imgService1'", CircleImageView.class);
    target.imgService2 = Utils.findRequiredViewAsType(source, R.id.img_service_2, "field 'imgService2'", CircleImageView.class);
    target.imgService3 = Utils.findRequiredViewAsType(source, R.id.img_service_3, "field 'imgService3'", CircleImageView.class);
    target.imgService4 = Utils.findRequiredViewAsType(source, R.id.img_service_4, "field 'imgService4'", CircleImageView.class);
    target.imgService5 = Utils.findRequiredViewAsType(source, R.id.img_service_5, "field 'imgService5'", CircleImageView.class);
    target.imgService6 = Utils.findRequiredViewAsType(source, R.id.img_service_6, "field 'imgService6'", CircleImageView.class);
    target.imgService7 = Utils.findRequiredViewAsType(source, R.id.img_service_7, "field 'imgService7'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_preview, "field 'rlPreview' and method 'onViewClicked'");
    target.rlPreview = Utils.castView(view, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    rlPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tempalte, "field 'rlTempalte' and method 'onViewClicked'");
    target.rlTempalte = Utils.castView(view, R.id.rl_tempalte, "field 'rlTempalte'", RelativeLayout.class);
    rlTempalteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reImgLogo = Utils.findRequiredViewAsType(source, R.id.reimg_logo, "field 'reImgLogo'", RadiusEdgeImageView.class);
    target.tvMecName = Utils.findRequiredViewAsType(source, R.id.tv_mec_name, "field 'tvMecName'", TextView.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The field tvPhone is filled from the view with id tv_last_login, so a layout change to that
    // id affects this field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    // Likewise iv_level comes from the view with id img_comment.
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'iv_level'", ImageView.class);
    // These last three ids are bound only for clicks, with no activity field, so the description
    // names the method alone.
    view = Utils.findRequiredView(source, R.id.rl_invitation_help, "method 'onViewClicked'");
    rlInvitationHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tea_daily_summary, "method 'onViewClicked'");
    rlTeaDailySummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation_poster, "method 'onViewClicked'");
    rlInvitationPosterView = view;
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
    // Read into a local first so the field can be cleared before the activity's fields are reset.
    ShopManageActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so the bound state ends even if a later line throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so a destroyed view
    // hierarchy is not kept alive through the activity; code that reads these fields after unbind
    // will see null.
    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.tvAddV = null;
    target.flLabel = null;
    target.tvInviteStuTag = null;
    target.tvTeacherManage = null;
    target.tvInviteStuManage = null;
    target.rlBasicInfo = null;
    target.rlAddV = null;
    target.rlAdvertise = null;
    target.rlInviteStuTag = null;
    target.rlTeacherManage = null;
    target.rlInviteStuManage = null;
    target.rlService = null;
    target.imgService1 = null;
    target.imgService2 = null;
    target.imgService3 = null;
    target.imgService4 = null;
    target.imgService5 = null;
    target.imgService6 = null;
    target.imgService7 = null;
    target.rlPreview = null;
    target.rlTempalte = null;
    target.reImgLogo = null;
    target.tvMecName = null;
    target.tvTable = null;
    target.tvLocation = null;
    target.tvPhone = null;
    target.iv_level = null;

    // The listeners captured the activity through the final constructor parameter, so clearing
    // this.target does not free them; setting each listener to null is what breaks the
    // view-to-activity link.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlBasicInfoView.setOnClickListener(null);
    rlBasicInfoView = null;
    rlAddVView.setOnClickListener(null);
    rlAddVView = null;
    rlAdvertiseView.setOnClickListener(null);
    rlAdvertiseView = null;
    rlInviteStuTagView.setOnClickListener(null);
    rlInviteStuTagView = null;
    rlTeacherManageView.setOnClickListener(null);
    rlTeacherManageView = null;
    rlInviteStuManageView.setOnClickListener(null);
    rlInviteStuManageView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlPreviewView.setOnClickListener(null);
    rlPreviewView = null;
    rlTempalteView.setOnClickListener(null);
    rlTempalteView = null;
    // The last three views are reachable only through these fields, so this is the only place
    // their listeners are removed.
    rlInvitationHelpView.setOnClickListener(null);
    rlInvitationHelpView = null;
    rlTeaDailySummaryView.setOnClickListener(null);
    rlTeaDailySummaryView = null;
    rlInvitationPosterView.setOnClickListener(null);
    rlInvitationPosterView = null;
  }
}
