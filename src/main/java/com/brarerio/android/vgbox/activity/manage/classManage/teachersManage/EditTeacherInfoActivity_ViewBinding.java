package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class EditTeacherInfoActivity_ViewBinding implements Unbinder {
  private EditTeacherInfoActivity target;

  @UiThread
  public EditTeacherInfoActivity_ViewBinding(EditTeacherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeacherInfoActivity_ViewBinding(EditTeacherInfoActivity target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.rlStyle = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etMayjor = Utils.findRequiredViewAsType(source, R.id.et_mayjor, "field 'etMayjor'", EditText.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvteachclass = Utils.findRequiredViewAsType(source, R.id.tv_teach_class, "field 'tvteachclass'", TextView.class);
    target.rlteachclass = Utils.findRequiredViewAsType(source, R.id.rl_teach_class, "field 'rlteachclass'", RelativeLayout.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvqualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'tvqualification'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvteachinfor = Utils.findRequiredViewAsType(source, R.id.tv_teach_information, "field 'tvteachinfor'", TextView.class);
    target.tvbasicmessage = Utils.findRequiredViewAsType(source, R.id.tv_basic_message, "field 'tvbasicmessage'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rlExp = Utils.findRequiredViewAsType(source, R.id.rl_exp, "field 'rlExp'", RelativeLayout.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.rlIntro = Utils.findRequiredViewAsType(source, R.id.rl_intro, "field 'rlIntro'", RelativeLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvoccupationmessage = Utils.findRequiredViewAsType(source, R.id.tv_occupation_message, "field 'tvoccupationmessage'", TextView.class);
    target.viewlineage = Utils.findRequiredView(source, R.id.view_line_age, "field 'viewlineage'");
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    target.rlTeacherYear = Utils.findRequiredViewAsType(source, R.id.rl_teacher_year, "field 'rlTeacherYear'", RelativeLayout.class);
    target.tvTeacherYear = Utils.findRequiredViewAsType(source, R.id.tv_teacher_year, "field 'tvTeacherYear'", TextView.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", EditText.class);
    target.rl_tag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rl_tag'", RelativeLayout.class);
    target.rl_tag2 = Utils.findRequiredViewAsType(source, R.id.rl_tag2, "field 'rl_tag2'", RelativeLayout.class);
    target.etTag2 = Utils.findRequiredViewAsType(source, R.id.et_tag2, "field 'etTag2'", EditText.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTeacherInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
