/*
 * Fills the view fields of an EditTeacherInfoActivity from its layout: edit texts for the
 * teacher's details, the rows that hold them, and texts that show their values. Thirteen views get
 * a click listener that calls the activity's onViewClicked, which must tell them apart by the
 * clicked view's id: back, save, the head image, and the style, preview, sex, age, sign,
 * experience, intro, class, teacher-year and qualification rows. Each of these views is kept in
 * its own field here so that unbind can later detach its listener. unbind also nulls every
 * activity field it set and can run only once.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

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
import java.lang.IllegalStateException;
import java.lang.Override;

public class EditTeacherInfoActivity_ViewBinding implements Unbinder {
  private EditTeacherInfoActivity target;

  /**
   * Each of these thirteen fields holds one clickable view from the constructor until unbind,
   * which needs it to remove the listener; they hold no other state.
   */
  private View view2131300009;
  private View view2131297246;
  private View view2131297340;
  private View view2131302570;
  private View view2131299864;
  private View view2131299958;
  private View view2131299467;
  private View view2131299967;
  private View view2131299645;
  private View view2131299725;
  private View view2131299554;
  private View view2131300059;
  private View view2131299909;

  @UiThread
  public EditTeacherInfoActivity_ViewBinding(EditTeacherInfoActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeacherInfoActivity_ViewBinding(final EditTeacherInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    // A clickable view is first found as a plain View and then cast for the field, because that
    // same object also gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'onViewClicked'");
    target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    view2131300009 = view;
    // Filters rapid repeat clicks before forwarding the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etMayjor = Utils.findRequiredViewAsType(source, R.id.et_mayjor, "field 'etMayjor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field receives the view with id tv_last_login as an EditText, so that view must have
    // that type for binding to succeed.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The teach-class text and its row are bound without a listener, so taps on them reach no
    // handler from this binding.
    target.tvteachclass = Utils.findRequiredViewAsType(source, R.id.tv_teach_class, "field 'tvteachclass'", TextView.class);
    target.rlteachclass = Utils.findRequiredViewAsType(source, R.id.rl_teach_class, "field 'rlteachclass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_preview, "field 'rlPreview' and method 'onViewClicked'");
    target.rlPreview = Utils.castView(view, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    view2131299864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvqualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'tvqualification'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvteachinfor = Utils.findRequiredViewAsType(source, R.id.tv_teach_information, "field 'tvteachinfor'", TextView.class);
    target.tvbasicmessage = Utils.findRequiredViewAsType(source, R.id.tv_basic_message, "field 'tvbasicmessage'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view2131299958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    view2131299467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    view2131299967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_exp, "field 'rlExp' and method 'onViewClicked'");
    target.rlExp = Utils.castView(view, R.id.rl_exp, "field 'rlExp'", RelativeLayout.class);
    view2131299645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_intro, "field 'rlIntro' and method 'onViewClicked'");
    target.rlIntro = Utils.castView(view, R.id.rl_intro, "field 'rlIntro'", RelativeLayout.class);
    view2131299725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvoccupationmessage = Utils.findRequiredViewAsType(source, R.id.tv_occupation_message, "field 'tvoccupationmessage'", TextView.class);
    // Kept as a plain View, so no type is checked for this lookup.
    target.viewlineage = Utils.findRequiredView(source, R.id.view_line_age, "field 'viewlineage'");
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onViewClicked'");
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    view2131299554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher_year, "field 'rlTeacherYear' and method 'onViewClicked'");
    target.rlTeacherYear = Utils.castView(view, R.id.rl_teacher_year, "field 'rlTeacherYear'", RelativeLayout.class);
    view2131300059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherYear = Utils.findRequiredViewAsType(source, R.id.tv_teacher_year, "field 'tvTeacherYear'", TextView.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", EditText.class);
    target.rl_tag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rl_tag'", RelativeLayout.class);
    target.rl_tag2 = Utils.findRequiredViewAsType(source, R.id.rl_tag2, "field 'rl_tag2'", RelativeLayout.class);
    target.etTag2 = Utils.findRequiredViewAsType(source, R.id.et_tag2, "field 'etTag2'", EditText.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    // This row gets only a click listener and no activity field, so the activity sees it only as
    // the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_qualification, "method 'onViewClicked'");
    view2131299909 = view;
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
    EditTeacherInfoActivity target = this.target;
    // Guards against a repeat call; the first unbind sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views; the
    // qualification row never had a field and so does not appear here.
    target.etCode = null;
    target.rlCode = null;
    target.rlStyle = null;
    target.etSchool = null;
    target.etMayjor = null;
    target.imgBack = null;
    target.title = null;
    target.imgHead = null;
    target.tvPhone = null;
    target.tvSave = null;
    target.tvteachclass = null;
    target.rlteachclass = null;
    target.rlPreview = null;
    target.tvStyle = null;
    target.tvqualification = null;
    target.rlPhone = null;
    target.tvteachinfor = null;
    target.tvbasicmessage = null;
    target.etNick = null;
    target.rlSex = null;
    target.tvSex = null;
    target.rlAge = null;
    target.tvAge = null;
    target.rlSign = null;
    target.tvSign = null;
    target.rlExp = null;
    target.tvExp = null;
    target.rlIntro = null;
    target.tvIntro = null;
    target.tvoccupationmessage = null;
    target.viewlineage = null;
    target.rlClass = null;
    target.tvClass = null;
    target.imgClass = null;
    target.rlTeacherYear = null;
    target.tvTeacherYear = null;
    target.etTag = null;
    target.rl_tag = null;
    target.rl_tag2 = null;
    target.etTag2 = null;
    target.rlSchool = null;

    // Each listener is removed before its field is dropped, because the listener captures the
    // activity and would keep it reachable from the view.
    view2131300009.setOnClickListener(null);
    view2131300009 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131299864.setOnClickListener(null);
    view2131299864 = null;
    view2131299958.setOnClickListener(null);
    view2131299958 = null;
    view2131299467.setOnClickListener(null);
    view2131299467 = null;
    view2131299967.setOnClickListener(null);
    view2131299967 = null;
    view2131299645.setOnClickListener(null);
    view2131299645 = null;
    view2131299725.setOnClickListener(null);
    view2131299725 = null;
    view2131299554.setOnClickListener(null);
    view2131299554 = null;
    view2131300059.setOnClickListener(null);
    view2131300059 = null;
    view2131299909.setOnClickListener(null);
    view2131299909 = null;
  }
}
