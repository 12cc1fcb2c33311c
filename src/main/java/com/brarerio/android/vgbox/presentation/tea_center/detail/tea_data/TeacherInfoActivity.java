/*
 * Shows one teacher's profile and lets the viewer call or edit from it. Data may come in the
 * launch intent, which is drawn at once, and onCreate then asks the presenter to fetch it again by
 * uid. getTeaDataResult stores each fetched copy and redraws it through loadView. loadView fills
 * every field, turns blanks into a "none" placeholder and JSON-encoded lists into joined text, and
 * decides from the viewer's role whether the edit entry shows. That visibility then gates the edit
 * click, and any successful edit result triggers a refetch and is passed back to this screen's own
 * caller.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.TeacherData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.UpdateFacePhotoSuccessEvent;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.add.AddTeacherActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import org.greenrobot.eventbus.Subscribe;

public class TeacherInfoActivity extends BaseActivity implements TeaCenterContact.TeaDataView {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.iv_head)
    RoundCornerImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_gender_age)
    LinearLayout mLlGenderAge;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.tv_edit_info)
    TextView mTvEditInfo;
    @BindView(R.id.rl_base_info)
    RelativeLayout mRlBaseInfo;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.ll_role)
    LinearLayout mLlRole;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.ll_number)
    LinearLayout mLlNumber;
    @BindView(R.id.ll_back_up)
    LinearLayout mLlBackUp;
    @BindView(R.id.tv_back_up)
    TextView mTvBackUp;
    @BindView(R.id.tv_qualification)
    TextView mTvQualification;
    @BindView(R.id.ll_qualification)
    LinearLayout mLlQualification;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.ll_year)
    LinearLayout mLlYear;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.ll_style)
    LinearLayout mLlStyle;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.tv_major)
    TextView mTvMajor;
    @BindView(R.id.ll_major)
    LinearLayout mLlMajor;
    @BindView(R.id.ll_more_info)
    LinearLayout mLlMoreInfo;
    private KProgressHUD mHud;
    /**
     * Uid of the teacher on screen, used for every refetch; set from the intent and replaced by a
     * non-empty uid returned from the edit screen.
     */
    private String uid;
    /**
     * Latest profile drawn, read by the phone click and handed to the edit screen; null until data
     * arrives.
     */
    TeacherData.DataBean teacherData;
    TeaCenterContact.TeaDataPresenter presenter;

    /**
     * A null uid starts nothing; the uid travels as the arg_uid extra that onCreate reads.
     */
    public static void startTeaDataActivity(String uid, Context context) {
        if (uid == null) return;
        Intent intent = new Intent(context, TeacherInfoActivity.class);
        intent.putExtra("arg_uid", uid);
        context.startActivity(intent);
    }

    /**
     * Started for a result so that onActivityResult here can hand an edit's RESULT_OK back to this
     * caller.
     */
    public static void startTeaDataActivity(TeacherData.DataBean personBean, Activity context, int requestCode) {
        if (personBean == null) return;
        Intent intent = new Intent(context, TeacherInfoActivity.class);
        intent.putExtra("arg_data", personBean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void getTeaDataResult(TeacherData.DataBean data) {
        // The reply can land after finish() was called, so drawing is skipped then; a null payload
        // leaves the current display and teacherData as they are.
        if (isViewFinished())
            return;
        if (data != null) {
            this.teacherData = data;
            loadView(data);
        }
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    public void loadView(TeacherData.DataBean bean) {
        if (bean == null) return;
        PicassoUtil.showImageWithDefault(this, bean.picurl, mIvHead, R.mipmap.teachers);
        // Appends the notes name in full-width parentheses when present, e.g. name A with notes
        // name B shows A（B）.
        mTvName.setText(bean.name + (TextUtils.isEmpty(bean.notesname) ? "" : "（" + bean.notesname + "）"));
        mLlGenderAge.setSelected(TextUtils.equals(bean.sex, Constants.SEX_WOMAN));
        // A missing age and a literal dash both show as a dash.
        if (TextUtils.isEmpty(bean.age) || TextUtils.equals(bean.age, "-")) {
            mTvAge.setText("-");
        } else {
            mTvAge.setText(bean.age);
        }
        if (TextUtils.isEmpty(bean.tecphone)) {
            mTvPhone.setText("手机：暂无");
        } else {
            mTvPhone.setText("手机：" + bean.tecphone);
        }
        if (TextUtils.isEmpty(bean.label)) {
            mTvLabel.setText("职位：暂无");
        } else {
            mTvLabel.setText("职位：" + bean.label);
        }

        if (TextUtils.isEmpty(bean.ridchildren)) {
            mTvRole.setText("教师");
        } else {
            // Code 03 gets the fixed head-teacher label; any other code is named by
            // CommonUtil.getManagerRoleName with 05 as its first argument.
            mTvRole.setText(bean.ridchildren.equals("03")?"班主任": CommonUtil.getManagerRoleName("05",bean.ridchildren));
        }
        // Order matters: a viewer looking at their own profile always gets the edit entry, even as
        // a plain teacher. Otherwise plain teachers and class header teachers never see it, and
        // other viewers see it only when their role level is strictly above the one derived from
        // this teacher's ridchildren, e.g. level 3 over 2 shows it and 2 over 2 hides it.
        if (bean.uid.equals(UserRepository.getInstance().getUid())) {
            mTvEditInfo.setVisibility(View.VISIBLE);
        } else if (UserRepository.getInstance().isOnlyTeacher()){
            mTvEditInfo.setVisibility(View.GONE);
        } else if(UserRepository.getInstance().isClassHeaderTeacher()){
            mTvEditInfo.setVisibility(View.GONE);
        } else {
            if (UserRepository.getInstance().getCurrentRoleLevel() > CommonUtil.getRoleLevel(null, bean.ridchildren)) {
                mTvEditInfo.setVisibility(View.VISIBLE);
            } else {
                mTvEditInfo.setVisibility(View.GONE);
            }
        }
        //编号
        if (TextUtils.isEmpty(bean.number)) {
            mTvNumber.setText("暂无");
        } else {
            mTvNumber.setText(bean.number);
        }
        //简介
        if (!TextUtils.isEmpty(bean.introduction)) {
            mTvBackUp.setText(bean.introduction);
            mLlBackUp.setVisibility(View.VISIBLE);
        } else {
            mLlBackUp.setVisibility(View.GONE);
        }
        //资格证
        if (TextUtils.isEmpty(bean.qualification)) {
            mTvQualification.setText("暂无");
        } else {
            // qualification holds a JSON string array whose non-empty entries are joined with 、,
            // so ["A","","B"] becomes A、B: the first kept entry goes in bare and sets appended,
            // and every later one gets the separator in front.
            try {
                Gson gson = new Gson();
                String[] qualis = gson.fromJson(bean.qualification, String[].class);
                StringBuffer stringBuffer = new StringBuffer();
                boolean appended = false;
              for (int i = 0; i < qualis.length; i++) {
                if (!StringUtils.isEmptyString(qualis[i])) {
                  String strBuffer = stringBuffer.toString();
                  if (strBuffer.contains("、")) {
                    stringBuffer.append("、" + qualis[i]);
                  } else if (!appended) {
                    stringBuffer.append(qualis[i]);
                    appended = true;
                  } else {
                    stringBuffer.append("、" + qualis[i]);
                  }
                }
              }
              // An empty array, or one whose entries are all empty, leaves the buffer empty and
              // shows the placeholder.
              if (stringBuffer.length()==0){
                mTvQualification.setText("暂无");
              }else {
                mTvQualification.setText(stringBuffer.toString());
              }
            } catch (JsonParseException e) {
                mTvQualification.setText("暂无");
            }
        }
        //从业时间
        if (TextUtils.isEmpty(bean.seniority)) {
            mTvYear.setText("暂无");
        } else {
            mTvYear.setText(bean.seniority + "年");
        }
        //教学风格
        if (TextUtils.isEmpty(bean.tecstyle)) {
            mTvStyle.setText("暂无");
        } else {
            // Same join as for qualification: non-empty entries separated by 、, with the
            // placeholder when none remain or the JSON does not parse.
            try {
                Gson gson = new Gson();
                String[] styles = gson.fromJson(bean.tecstyle, String[].class);
                StringBuffer stringBuffer = new StringBuffer();
                boolean appended = false;
                for (int i = 0; i < styles.length; i++) {
                  if (!StringUtils.isEmptyString(styles[i])) {
                    String strBuffer = stringBuffer.toString();
                    if (strBuffer.contains("、")) {
                      stringBuffer.append("、" + styles[i]);
                    } else if (!appended) {
                      stringBuffer.append(styles[i]);
                      appended = true;
                    } else {
                      stringBuffer.append("、" + styles[i]);
                    }
                  }
                }
                if (stringBuffer.length()==0){
                  mTvStyle.setText("暂无");
                }else {
                  mTvStyle.setText(stringBuffer.toString());
                }
            } catch (JsonParseException e) {
                mTvStyle.setText("暂无");
            }
        }

        //学校和专业
        if (!TextUtils.isEmpty(bean.tecschool)) {
            // tecschool is one JSON object carrying both school and major, and each falls back to
            // the placeholder on its own when empty.
            Gson gson = new Gson();
            TeacherMsgBean.GratituteTeachMsg teacherMsgBean = gson.fromJson(bean.tecschool, TeacherMsgBean.GratituteTeachMsg.class);
            mTvSchool.setText(TextUtils.isEmpty(teacherMsgBean.getmGratitute())?"暂无":teacherMsgBean.getmGratitute());
            mTvMajor.setText(TextUtils.isEmpty(teacherMsgBean.getmMajor())?"暂无":teacherMsgBean.getmMajor());
        } else {
            mTvSchool.setText("暂无");
            mTvMajor.setText("暂无");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK is handled whatever the request code. A returned non-empty arg_uid
        // replaces the current uid before the refetch; otherwise the old uid is reused.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String uid = data.getStringExtra("arg_uid");
                if (!TextUtils.isEmpty(uid))
                    this.uid = uid;
                presenter.getTeacherInfo(this.uid);
            }
            // Passing RESULT_OK and the same intent on lets the screen that opened this one
            // refresh too.
            setResult(RESULT_OK, data);
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_last_login, R.id.rl_base_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_last_login:
                // Calls only when loaded data has a phone number; before the first load
                // teacherData may be null, which shows the invalid-number toast.
                if (teacherData != null && !StringUtils.isEmptyString(teacherData.tecphone)) {
                    //拨打电话
                    CommonUtil.doCallPhone(teacherData.tecphone, this);
                } else {
                    ToastUtil.toastCenter(this, "电话号码无效");
                }
                break;
            case R.id.rl_base_info:
                // The edit label's visibility, set by the role checks in loadView, doubles as the
                // permission gate for opening the editor.
                if (mTvEditInfo.getVisibility() == View.VISIBLE) {
                    AddTeacherActivity.startEditTeacherInfoActivity(this, teacherData, RequestCode.EDIT_TEA);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_info);
        ButterKnife.bind(this);

        // Intent data is drawn immediately so the screen is not blank while the fresh copy loads.
        teacherData = (TeacherData.DataBean) getIntent().getSerializableExtra("arg_data");
        if (null != teacherData) {
            loadView(teacherData);
            uid = teacherData.uid;
        }
        // An arg_uid extra wins over the uid inside arg_data; with neither, uid stays null and the
        // fetch gets null.
        if (getIntent().hasExtra("arg_uid"))
            uid = getIntent().getStringExtra("arg_uid");
        // the presenter hands itself back through setPresenter
        new TeaDataPresenterImpl(this);
        presenter.getTeacherInfo(uid);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * A face photo update triggers a refetch so the new picurl is drawn; other BaseEvent types are
     * ignored.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof UpdateFacePhotoSuccessEvent) {
            presenter.getTeacherInfo(uid);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        // The HUD is built on first use and reused for later show and dismiss calls.
        if (mHud == null) {
            mHud = HUDUtils.create(this);
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(TeaCenterContact.TeaDataPresenter teaCenterPresenter) {
        this.presenter = teaCenterPresenter;
    }

}
