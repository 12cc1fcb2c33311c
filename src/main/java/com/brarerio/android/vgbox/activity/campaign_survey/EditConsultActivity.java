/*
 * Shows one consultation record passed in through the intent, lets the user edit real name, child
 * name, age, sex and a note, and hands the edits back on leaving. onCreate reads the record and
 * its list position, builds the age and sex pickers, then fills the header and form from the
 * record. Leaving through the back key or the finish icon copies the form into the same record,
 * asks the presenter to send it to the server, and returns the record and position as the activity
 * result. The presenter reads the values back through this activity's getters, which read the
 * record, so the record is the state both sides share; server results come back to onUpdataSuccess
 * or onUpdataFailed.
 */
package com.brarerio.android.vgbox.activity.campaign_survey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ConsultCallBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for EditConsultPresenter: it supplies the record's fields through the getters
 * at the end and receives the update result through the callback methods.
 */
public class EditConsultActivity extends BaseActivity implements EditConsultContact.IEditConsultView{
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_avantar)
    RoundImageViewEdge mRvAvantar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    /**
     * Holds the phone number text; its view id is tv_last_login.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_createtime)
    TextView mTvCreatetime;
    @BindView(R.id.tv_resource)
    TextView mTvResource;
    @BindView(R.id.et_realname)
    EditText mEtRealname;
    @BindView(R.id.et_kidname)
    EditText mEtKidname;
    @BindView(R.id.tv_signup_age_tip)
    TextView mTvSignupAgeTip;
    @BindView(R.id.tv_signup_age)
    TextView mTvSignupAge;
    @BindView(R.id.rl_sign_up_age)
    RelativeLayout mRlSignUpAge;
    @BindView(R.id.view_line_age)
    View mViewLineAge;
    @BindView(R.id.tv_signup_sex_tip)
    TextView mTvSignupSexTip;
    @BindView(R.id.tv_signup_sex)
    TextView mTvSignupSex;
    @BindView(R.id.rl_sign_up_sex)
    RelativeLayout mRlSignUpSex;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    //注销
    private Unbinder unbinder;
    //依赖的数据
    private ConsultCallBean consultCallBean;
    //职责接口
    private EditConsultContact.IEditConsultPresenter iEditConsultPresenter;
    //性别选择器的源
    private ArrayList<String> sexList;
    //年龄选择器的源
    private ArrayList<String> ageList;
    //性别选择器
    private DataPickerDialog sexPickerDialog;
    //年龄选择器
    private DataPickerDialog agePickerDialog;
    //定位
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_call_consult);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initData must run first because loadData and the getters read consultCallBean; initView
        // must run before any tap reaches onClick, which shows the picker dialogs it builds.
        initData();
        initView();
        loadData();
    }

    private void initData() {
        // The record arrives as a Serializable extra under the key ConsultCallBean, the same key
        // onBackPressed uses for the result.
        consultCallBean = (ConsultCallBean) getIntent().getSerializableExtra("ConsultCallBean");
        // Position of the record in the caller, returned unchanged in the result; it is -1 when
        // the intent carries none.
        pos = getIntent().getIntExtra("pos", -1);
        // The presenter gets this activity as its view, so it can read values and report results
        // back here.
        iEditConsultPresenter=new EditConsultPresenter(this);
    }

    private void initView() {
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        ageList = new ArrayList<>();
        // Age options are the strings 0 through 79, so a list index equals the age it shows; the
        // picker's default selection of 17 therefore shows 17.
        for (int i = 0; i < 80; i++) {
            ageList.add(i + "");
        }
        // Both dialogs are built once here and only shown later, from onClick.
        CreateSexPickerDialog(sexList);
        CreateAgePickerDialog(ageList);
    }

    private void loadData() {
        mTvTitle.setText("编辑");
        String spicurl = consultCallBean.getSpicurl();
        String randnick = consultCallBean.getRandnick();
        String phone = consultCallBean.getPhone();
        String lastphonetime = consultCallBean.getLastphonetime();
        String comefrom = consultCallBean.getComefrom();
        // Falls back to the default avatar resource when the image cannot be shown.
        PicassoUtil.showImageWithDefault(this,
                StringUtils.handleString(spicurl),
                mRvAvantar,
                R.mipmap.default_avatar);
        // An empty nickname shows the guest label and an empty phone shows the none label, so
        // neither line is ever blank.
        if (TextUtils.isEmpty(randnick)){
            mTvNickname.setText("游客");
        }else {
            mTvNickname.setText(randnick+"");
        }
        if (TextUtils.isEmpty(phone)){
            mTvPhone.setText("暂无");
        }else {
            mTvPhone.setText(phone+"");
        }
        // An empty last call time or source hides that line instead of leaving an empty row.
        if (TextUtils.isEmpty(lastphonetime)){
            mTvCreatetime.setVisibility(View.GONE);
        }else {
            mTvCreatetime.setVisibility(View.VISIBLE);
            mTvCreatetime.setText(TimeUtil.InformationTime(lastphonetime)+"");
        }
        if (TextUtils.isEmpty(comefrom)){
            mTvResource.setVisibility(View.GONE);
        }else {
            mTvResource.setVisibility(View.VISIBLE);
            // The source label is prefixed with a middle dot, e.g. code 01 shows as ·来自微信.
            mTvResource.setText(new StringBuilder().append("·").append(getComeFromLabel(comefrom)).toString());
        }

        String realname = consultCallBean.getRealname();
        String backup = consultCallBean.getBackup();
        String nickname = consultCallBean.getNickname();
        String age = consultCallBean.getAge();
        String sex = consultCallBean.getSex();
        // Sex text defaults to 男; only a value equal to Constants.SEX_WOMAN shows 女, so null,
        // empty or unknown values display as male and are saved back as SEX_MAN on exit.
        String sexText="男";
        if (Constants.SEX_WOMAN.equals(sex)){
            sexText="女";
        }
        // Each editable field is filled only when the record has a value, and the cursor is placed
        // after the existing text.
        if (!TextUtils.isEmpty(realname)){
            mEtRealname.setText(realname);
            mEtRealname.setSelection(realname.length());
        }
        if (!TextUtils.isEmpty(nickname)){
            mEtKidname.setText(nickname);
            mEtKidname.setSelection(nickname.length());
        }
        // With no stored age, the age view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(age)){
            mTvSignupAge.setText(age);
        }
        if (!TextUtils.isEmpty(sexText)){
            mTvSignupSex.setText(sexText);
        }
        if (!TextUtils.isEmpty(backup)){
            mEtBackup.setText(backup);
            mEtBackup.setSelection(backup.length());
        }
    }

    /**
     * The finish icon goes through onBackPressed, so leaving that way also saves and returns the
     * record; the two rows open the prebuilt pickers.
     */
    @OnClick({R.id.iv_finish, R.id.rl_sign_up_age, R.id.rl_sign_up_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_sign_up_age:
                agePickerDialog.show();
                break;
            case R.id.rl_sign_up_sex:
                sexPickerDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and removes the click listeners from the bound
        // views.
        unbinder.unbind();
    }

    //年龄选择器
    public void CreateAgePickerDialog(List<String> ageList) {
        // The chosen age string is written straight to mTvSignupAge, which saveData later copies
        // into the record; cancelling leaves the previous value in place.
        agePickerDialog = new DataPickerDialog.Builder(this)
                .setData(ageList)
                .setSelection(17)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvSignupAge.setText(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
    }


    //性别选择器
    public void CreateSexPickerDialog(List<String> sexList) {
        // Starts on index 0, 男; a choice is written to mTvSignupSex and converted to a sex code
        // only in saveData.
        sexPickerDialog = new DataPickerDialog.Builder(this)
                .setData(sexList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvSignupSex.setText(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
    }

    /**
     * 获取用户来源名称
     */
    String getComeFromLabel(String comeFrom) {
        // Maps a source code to its display label; null and any code not listed, such as 04, fall
        // back to the other label.
        if (comeFrom == null) {
            return "其他";
        }
        switch (comeFrom) {
            case "01":
                return "来自微信";
            case "00":
                return "来自蔚来地图";
            case "02":
                return "来自微博";
            case "03":
                return "来自QQ";
            case "05":
                return "来自蔚来一起学";
            default:
                return "其他";
        }
    }
    //数据保存
    private ConsultCallBean saveData(){
        // With a record present, copies the form into it and starts the upload; the setters must
        // run before iEditConsultPresenter.saveData because the presenter reads the values back
        // through the getters, which read the record.
        if (consultCallBean!=null){
            String realname = mEtRealname.getText().toString();
            String backup = mEtBackup.getText().toString();
            String nickname = mEtKidname.getText().toString();
            String age = mTvSignupAge.getText().toString();
            String sex = mTvSignupSex.getText().toString();
            consultCallBean.setRealname(realname);
            consultCallBean.setNickname(nickname);
            // Age and sex are overwritten only when their views hold text, while real name, child
            // name and note are always overwritten, so clearing an edit box clears that field.
            if (!TextUtils.isEmpty(age)){
                consultCallBean.setAge(age);
            }
            if (!TextUtils.isEmpty(sex)){
                // Only the exact text 女 maps to SEX_WOMAN; any other text becomes SEX_MAN.
                if (sex.equals("女")){
                    sex = Constants.SEX_WOMAN;
                }else {
                    sex =Constants.SEX_MAN;
                }
                consultCallBean.setSex(sex);
            }
            consultCallBean.setBackup(backup);
            iEditConsultPresenter.saveData();
        }
        // Returns null, with no upload, when no record was passed in.
        return consultCallBean;
    }
    @Override
    public void onProgressShow() {

    }

    @Override
    public void onProgressDismiss() {

    }

    @Override
    public void onUpdataSuccess() {
        // Success is only logged; the screen is already closing by the time the reply arrives.
        Debug.log(TAG,"咨询数据更新成功");
    }

    @Override
    public void onUpdataFailed(String error) {
        // The failure reason, either the request error or the server's errmsg, is shown as a
        // centered toast.
        ToastUtil.toastCenter(this,error);
    }

    @Override
    public void onBackPressed() {
        // The result is built before super.onBackPressed finishes the activity: saveData both
        // starts the upload and returns the updated record, which goes back with pos under the
        // same keys the intent used.
        Intent intent = new Intent();
        intent.putExtra("pos", pos);
        intent.putExtra("ConsultCallBean",saveData());
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    /**
     * These getters feed EditConsultPresenter.saveData; they read the record, not the views, so
     * they reflect the form only after saveData has copied it.
     */
    @Override
    public String getNid() {
        return consultCallBean.getNid();
    }

    @Override
    public String getUid() {
        return consultCallBean.getUid();
    }

    @Override
    public String getAge() {
        return consultCallBean.getAge();
    }

    @Override
    public String getSex() {
        return consultCallBean.getSex();
    }

    @Override
    public String getRealname() {
        return consultCallBean.getRealname();
    }

    @Override
    public String getNickname() {
        return consultCallBean.getNickname();
    }

    @Override
    public String getBackup() {
        return consultCallBean.getBackup();
    }
}
