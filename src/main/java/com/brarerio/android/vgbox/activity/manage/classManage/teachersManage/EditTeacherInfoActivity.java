/*
 * Screen for editing one teacher's profile. It starts from a TeacherMsgBean.DataBean passed in the
 * intent and fills the form from it, parsing the JSON-string fields for style, qualification,
 * experience and school into helper objects. Each sub-page returns through onActivityResult; the
 * result is written both to this activity's mirror fields and to teacherMsg, so teacherMsg stays
 * the single object that is finally sent. On save, a newly picked ID photo is uploaded first
 * through EditTeacherInfoPresenter, and loadPicSuccess then continues into saveData. saveData
 * validates the form, copies every field into teacherMsg and hands it to the presenter, which
 * reports back through saveSucess or saveFailed. Class choices come from ClassPickPresenter and
 * the class dialog, which report back through handleClassDataSucess and onSelectCallback.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.TeacherInfoActivity;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.fragment.mine.teachersManger.TeacherMsgContact;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AvantarViewActivity;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for EditTeacherInfoPresenter, taking the save and picture-upload callbacks, and
 * for ClassPickPresenter, taking the class-list callbacks. It also listens for selection changes
 * from the class picker dialog.
 */
public class EditTeacherInfoActivity extends EditTextActivity implements TeacherMsgContact.ITeacherView, TeacherMsgContact.IUploadPictureListener, TeacherSelectClassAdapter.onSelectChangeLister, ClassPickContact.IClassPickView {
    private static final String TAG = "EditTeacherInfoActivity";
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_mayjor)
    EditText etMayjor;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_last_login)
    EditText tvPhone;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_teach_class)
    TextView tvteachclass;
    @BindView(R.id.rl_teach_class)
    RelativeLayout rlteachclass;
    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_qualification)
    TextView tvqualification;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_teach_information)
    TextView tvteachinfor;
    @BindView(R.id.tv_basic_message)
    TextView tvbasicmessage;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_exp)
    RelativeLayout rlExp;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.rl_intro)
    RelativeLayout rlIntro;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_occupation_message)
    TextView tvoccupationmessage;
    @BindView(R.id.view_line_age)
    View viewlineage;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.img_class)
    ImageView imgClass;
    @BindView(R.id.rl_teacher_year)
    RelativeLayout rlTeacherYear;
    @BindView(R.id.tv_teacher_year)
    TextView tvTeacherYear;
    @BindView(R.id.et_tag)
    EditText etTag;
    @BindView(R.id.rl_tag)
    RelativeLayout rl_tag;
    @BindView(R.id.rl_tag2)
    RelativeLayout rl_tag2;
    @BindView(R.id.et_tag2)
    EditText etTag2;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;

    private final int REQUEST_AVANTAR = 10;
    /**
     * Request code for the photo page opened from img_head. It must differ from 1, 3, 5, 6 and 7,
     * the codes startInfoActivity uses, because onActivityResult tells the pages apart by request
     * code.
     */
    private final int REQUEST_ID = 11;
    private Intent         intent;
    /**
     * Other teachers, taken from the "listdata" extra. saveData scans it to reject a number
     * already used by another teacher; when it is null, that check is skipped.
     */
    private List<TeacherMsgBean.DataBean> teadataList;

    private File headFile;
    /**
     * Local file of the photo picked on the photo page. While it is non-null and the name and
     * phone pass the click-time checks, saving uploads this file before calling saveData.
     */
    private File IdFile;
    /**
     * 教学风格标签
     */
    private  TeacherMsgBean.TeachStyleMsg teachStyle;
    private TeacherMsgBean.DataBean teacherMsg;
    private TeacherMsgBean.TeachExpMsg teacherExp;
    private TeacherMsgBean.TeachQualificationMsg TeachQualificationMsg;
    /**
     * 教学风格标签文字
     */
    private String tecstyle;
    /**
     * 教学水平
     */
    private String qualification;
    /**
     * 教学经历文字
     */
    private String expresences;
    /**
     * 学校管理员
     */
    private boolean isAdmin;
    /**
     * Taken from the "flag" extra, default 0. Value 1 keeps the detail-view titles and leaves the
     * optional rows at their layout visibility; any other value shows the edit rows.
     */
    private int     flag      = 0;
    /**
     * Index of this teacher in the caller's list, from the "position" extra. When it is 0 or more,
     * saveSucess returns it via setResult; -1 means nothing is returned.
     */
    private int     position  = -1;
    /**
     * Set by the preview row so that saveSucess opens the teacher's home page after a successful
     * save.
     */
    private boolean isPreview = false;

    private String rid;
    private String delflg;
    private String uid;
    private String createtime;
    /**
     * One Bundle shared by every sub-page launch, so keys put for an earlier page stay in it. For
     * example, after opening the signature page and then the intro page, "TEACHER_SIGN" holds the
     * introduction.
     */
    Bundle extras = new Bundle();

    private DataPickerDialog agePickerDialog;
    private DataPickerDialog sexPickerDialog;
    /**
     * Only set here, so every write of the visible field in this class stores "00".
     */
    private Boolean          foreignflg   = false;
    private String           createuid    = "";
    private String           orgid        = "";//机构ID
    private String           napicurl     = "";
    private String           userpicurl   = "";
    private String           userspicurl  = "";
    private String           number       = "";
    private String           name         = "";//姓名
    private String           sex          = "";
    private String           birthday     = "";
    /**
     * Only changed by showAgePickerDialog; the birthday string is what is saved.
     */
    private String           age          = "18";
    private String           place        = "";
    /**
     * 手机号
     */
    private String           tecphone;
    private String           code         = "";
    /**
     * 个性签名
     */
    private String           describe;
    /**
     * 个人介绍
     */
    private String           introduction = "";
    /**
     * 教学班（全）班id
     */
    private String           mClassID     = "";
    /**
     * 教学班（全）班名
     */
    private String           mClassName = "";
    /**
     * 原班级班id
     */
    private String           mOClassId    = "";
    /**
     *  班级名
     */
    private String           mOClassName = "";
    /**
     * 添加班级教师id
     */
    private String           addclassteacherid = "";
    /**
     * 分组id
     */
    private String           groupid = "";
    /**
     * 删除班级教师id
     */
    private String           delclassteacherid = "";
    /**
     * 教师标签:职位or文字描述
     */
    private String           label = "";
    /**
     *  教学年龄
     */
    private String           seniority= "";
    private ClassPickPresenter classPickPresenter;

    /**
     * 所选择班级列表
     */
    List<TeacherMsgBean.ClassBean> selectedClasses;
    final List<TeacherMsgBean.ClassBean> classList = new ArrayList<>();

    private   String           tecschool  = "";
    private   String           school     = "";
    private   String           mayjor     = "";
    private   TeacherMsgBean.GratituteTeachMsg teacherGratitute;

    private KProgressHUD             kProgressHUD;
    private EditTeacherInfoPresenter editTeacherInfoPresenter;
    /**
     * Number as loaded, so that saveData checks for duplicates only when the user actually changed
     * the code.
     */
    private String StoNumber;
    /**
     * When it is "1", initView enables editing of the phone field.
     */
    private String editphoneflg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_teahcer_information);
        // Views must be bound before initData and initView touch any view field.
        ButterKnife.bind(this);
        // initData has to run first: it fills teacherMsg, flag and position from the intent, and
        // initView reads all of them.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview row disables the save button, so it is made clickable again whenever the
        // screen comes back to the front.
        tvSave.setClickable(true);
    }

    private void initView() {
        // School and major are capped at 10 characters, and EmojiFilter also applies to every
        // edit.
        etSchool.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10),new EmojiFilter()});
        etMayjor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10),new EmojiFilter()});
        // When flag is 1 only the two titles change; every other value turns on the edit-only rows
        // and swaps the teach-class row for the class row.
        if (flag == 1) {
            tvbasicmessage.setText("职业信息");
            title.setText("教师/教练详细资料");
        } else {
            title.setText("编辑教师/教练");
            rlCode.setVisibility(View.VISIBLE);
            rlSex.setVisibility(View.VISIBLE);
            rlAge.setVisibility(View.VISIBLE);
            rlSign.setVisibility(View.VISIBLE);
            rlPhone.setVisibility(View.VISIBLE);
            tvoccupationmessage.setVisibility(View.VISIBLE);
            viewlineage.setVisibility(View.VISIBLE);
            rlClass.setVisibility(View.VISIBLE);
            rlteachclass.setVisibility(View.GONE);
            rl_tag.setVisibility(View.GONE);
            // rlClass is now visible, so the label block below writes the position text into
            // etTag2 and not into etTag.
            rl_tag2.setVisibility(View.VISIBLE);
        }

        // The form is filled only when the intent carried a teacher; otherwise every field keeps
        // its default.
        if (teacherMsg != null) {
            etNick.setText(teacherMsg.getName());
            etNick.setSelection(etNick.getText().length());
            Debug.log(TAG, "xiaoming---执行---->initView() ");
            napicurl = teacherMsg.getNapicurl();
            userpicurl = teacherMsg.getUserpicurl();
            userspicurl = teacherMsg.getUserpicsurl();
            // drawID loads napicurl into the head image whatever the boolean is.
            drawID(!StringUtils.isEmptyString(napicurl));
            tecphone = teacherMsg.getTecphone();
            tvPhone.setText(tecphone);
            editphoneflg = teacherMsg.getEditphoneflg();
            // The colour change makes the phone field look editable or locked, to match
            // setEnabled.
            if ("1".equals(editphoneflg)) {
                tvPhone.setEnabled(true);
                tvPhone.setSelection(tvPhone.getText().length());
                tvPhone.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_101));
            } else {
                tvPhone.setEnabled(false);
                tvPhone.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_102));
            }
            number = teacherMsg.getNumber();
            StoNumber = teacherMsg.getNumber();
            etCode.setText(number);

            // Assignment inside the condition: "01" shows the first option, and any other
            // non-empty code shows the second. An empty code is normalised to "" on both the field
            // and the bean.
            if (!StringUtils.isEmptyString(sex = teacherMsg.getSex())) {
                tvSex.setText(sex.equals("01") ? "男" : "女");
            } else {
                sex = "";
                teacherMsg.setSex("");
                tvSex.setText("");
            }

            // The birthday text is shown exactly as stored, with no age calculation.
            if (!StringUtils.isEmptyString(birthday = teacherMsg.getBirthday())) {
                tvAge.setText(birthday + "");
            } else {
                birthday = "";
                teacherMsg.setBirthday("");
                tvAge.setText("");
            }
            // The assignment inside setText keeps describe and introduction in sync with what is
            // shown, for the sub-pages and for saveData.
            tvSign.setText(describe = teacherMsg.getDescribe());
            tvIntro.setText(introduction = teacherMsg.getIntroduction());
            /**
             * 教学班（全）班ID，设置
             */
            mClassName = teacherMsg.getClaname();
            // mClassID may hold several ids joined by commas; saveData splits it on ",".
            mClassID = teacherMsg.getClaid();
            mOClassId = teacherMsg.getOrgClaid();
            mOClassName = teacherMsg.getOrgClaname();
            groupid = teacherMsg.getGroupid();
            tvClass.setText(mClassName);
            tvteachclass.setText(mClassName);
            //职位描述
            if (StringUtils.isEmptyString(label = teacherMsg.getLabel())) {
                label = "";
                teacherMsg.setLabel("");
            }
            if (rlClass.getVisibility() == View.VISIBLE) {
                etTag2.setText(label + "");
            } else {
                etTag.setText(label + "");
            }

            //教龄
            if (!StringUtils.isEmptyString(seniority = teacherMsg.getSeniority())) {
                tvTeacherYear.setText("" + seniority);
            }
            //获得老师的学校信息
            if (!StringUtils.isEmptyString(teacherMsg.getTecschool())) {
                tecschool = teacherMsg.getTecschool();
                teacherGratitute = new Gson().fromJson(tecschool, TeacherMsgBean.GratituteTeachMsg.class);
                teacherMsg.setGratituteTeachMsg(teacherGratitute);
                school = teacherGratitute.getmGratitute();
                mayjor = teacherGratitute.getmMajor();
                //设置学校和专业
                etSchool.setText(StringUtils.isEmptyString(school)?"":school);
                etMayjor.setText(StringUtils.isEmptyString(mayjor)?"":mayjor);

            } else {
                tecschool = "";
                teacherGratitute = null;
                school = "";
                mayjor = "";
            }

            // Only afterTextChanged does anything. It runs on every edit of the major field,
            // including one made later by setText.
            etMayjor.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 填了专业但未填学校时，高亮学校的提示文字
                    if (etMayjor.getText().length() > 0 && etSchool.getText().toString().equals("")) {
                        etSchool.setHintTextColor(getResources().getColor(R.color.weilai_color_106));
                    } else {
                        etSchool.setHintTextColor(getResources().getColor(R.color.weilai_color_102));
                    }
                }
            });

            //教学风格
            if (!StringUtils.isEmptyString(teacherMsg.getTecstyle())) {
                //教学风格文字
                tecstyle = teacherMsg.getTecstyle();
                // tecstyle holds a JSON array of strings, for example ["a","b"]. It is parsed into
                // String[] and wrapped in TeachStyleMsg, and its toString gives the displayed
                // text.
                Gson gson = new Gson();
                String[] styles = gson.fromJson(tecstyle, String[].class);
                teachStyle = new TeacherMsgBean.TeachStyleMsg();
                teachStyle.setmTeachStyler(styles);
                teacherMsg.setTeachStyleMsg(teachStyle);
                tvStyle.setText(teachStyle.toString().trim());
            } else {
                tecstyle = "";
                teachStyle = null;
                teacherMsg.setTecstyle("".trim());
            }
            if (!StringUtils.isEmptyString(teacherMsg.getTeachqualification())) {
                qualification = teacherMsg.getTeachqualification();
                Debug.log(TAG, "xiaoming---执行---->initView: qualification" + qualification);
                // The object is created before parsing. If the JSON is malformed, the exception is
                // only logged: the bean keeps its old qualification object and the text view stays
                // unchanged.
                TeachQualificationMsg = new TeacherMsgBean.TeachQualificationMsg();
                try {
                    Gson gson = new Gson();
                    String[] qualification_list = gson.fromJson(qualification, String[].class);
                    TeachQualificationMsg.setmTeachQualification(qualification_list);
                    teacherMsg.setTeachQulificationMsg(TeachQualificationMsg);
                    tvqualification.setText(TeachQualificationMsg.toString().trim());
                } catch (JsonSyntaxException e) {
                    Debug.log(TAG, e.getMessage());
                }
            } else {
                qualification = "";
                TeachQualificationMsg = null;
                teacherMsg.setTeachqualification("".trim());
            }
            if (!StringUtils.isEmptyString(teacherMsg.getExperiences())) {
                expresences = teacherMsg.getExperiences();
                List<TeacherMsgBean.TeachExpMsg.TeachMsg> lst = new ArrayList<>();
                // Experiences are parsed as a JSON list only when the text contains both brackets.
                // Any other text gives an empty list, so tvExp shows an empty string after trim.
                if (expresences.contains("[") && expresences.contains("]")) {
                    Gson gson = new Gson();
                    lst = gson.fromJson(expresences, new TypeToken<List<TeacherMsgBean.TeachExpMsg.TeachMsg>>() {
                    }.getType());
                }
                TeacherMsgBean.TeachExpMsg tmp = new TeacherMsgBean.TeachExpMsg();
                tmp.setTeachMsgs(lst);
                teacherMsg.setTeachExpMsg(tmp);
                tvExp.setText(toString(tmp).trim());
                // teacherExp is what the experience sub-page receives under "TEACHER_EXP".
                teacherExp = tmp;
            } else {
                expresences = "";
                tvExp.setText("");
            }
            teacherMsg.setVisible(foreignflg ? "01" : "00");
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Edit fields whose ids are given to EditTextActivity for soft-keyboard hiding.
        return new int[]{R.id.et_code, R.id.et_school, R.id.et_mayjor, R.id.et_nick, R.id.et_tag};
    }

    @Override
    public void loadDataSucesed() {
        UserRepository userRepository = UserRepository.getInstance();
        // The user counts as admin if the repository reports them as manager or creator.
        isAdmin = userRepository.isManager() || userRepository.isCreater();

        intent = getIntent();
        position = intent.getIntExtra("position", -1);
        teacherMsg = (TeacherMsgBean.DataBean) intent.getSerializableExtra("TeacherMsg");
        // Unchecked cast of the serialized extra; a missing extra gives null, which saveData
        // tolerates.
        teadataList = (List<TeacherMsgBean.DataBean>) intent.getSerializableExtra("listdata");
        flag = intent.getIntExtra("flag", 0);
        // uid and orgid are copied only when the teacher has an orgid; saveSucess passes them to
        // the home page on preview.
        if (teacherMsg != null && teacherMsg.getOrgid() != null) {
            uid = teacherMsg.getUid();
            orgid = teacherMsg.getOrgid();
        }
    }

    @Override
    public void loadDataFailed() {
    }

    private void initData() {
        kProgressHUD = HUDUtils.create(this);
        // Called directly, so the intent data is loaded synchronously before the presenters are
        // built and before initView runs.
        loadDataSucesed();
        // Both presenters get this activity as context and as the callback view.
        editTeacherInfoPresenter = new EditTeacherInfoPresenter(this, this);
        classPickPresenter = new ClassPickPresenter(this, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({2131297246, 2131302570, 2131297340, 2131299958, 2131299467, 2131299725, 2131299554, 2131300059,
            2131300009, 2131299909, 2131299645, 2131299967, 2131299864, 2131299854})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_head:
                intent = new Intent();
                // Permissions are requested and the photo page is started in the same step,
                // without waiting for the permission result. The page gets the current napicurl
                // under "avantar_url".
                if (napicurl != null) {
                    toGetPermission();
                    intent.setClass(EditTeacherInfoActivity.this, AvantarViewActivity.class);
                    intent.putExtra("avantar_title", "证件照");
                    intent.putExtra("avantar_url", napicurl);
                    startActivityForResult(intent, REQUEST_ID);
                }
                break;
            case R.id.rl_class:
                // selectedClasses stays null until the first onSelectCallback. The first tap loads
                // classes through the presenter, which opens the dialog in handleClassDataSucess;
                // later taps reopen it with the previous selection.
                if (selectedClasses == null) {
                    showClassDialog(teacherMsg);
                } else {
                    DataPickerDialog.showSelectClassDialog(this, this, selectedClasses, teacherMsg);
                }
                break;
            case R.id.tv_save:
                // With no network, nothing is validated or sent.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                Debug.log(TAG, "xiaoming---执行---->onViewClicked: 点击了保存");
                isPreview = false;
                //先上传证件照，再保存
                if (IdFile != null && !etNick.getText().toString().isEmpty() && (!tvPhone.getText().toString().isEmpty() && tvPhone.getText().length() == 11)) {
                    // The HUD is shown here for the upload; loadPicSuccess dismisses it before
                    // calling saveData, which shows it again for the save.
                    kProgressHUD.show();
                    editTeacherInfoPresenter.upLoadHeader(this, new File[]{IdFile}, true);
                } else {
                    saveData(true);
                }
                break;
            case R.id.rl_preview:
                //保存
                tvSave.setClickable(false);
                //先上传图片
                if (IdFile != null && !etNick.getText().toString().isEmpty() && (!tvPhone.getText().toString().isEmpty() && tvPhone.getText().length() == 11)) {
                    editTeacherInfoPresenter.upLoadHeader(this, new File[]{IdFile}, true);
                } else {
                    saveData(true);
                    // saveData shows the HUD only right before sending. If the HUD is not showing,
                    // validation stopped the save, so the button is made usable again.
                    if (!kProgressHUD.isShowing()) tvSave.setClickable(true);
                }
                // Set after the save calls; a presenter callback that arrives after this click has
                // returned sees true and opens the home page.
                isPreview = true;
                break;
            case R.id.rl_age:
                DialogUtil.showYMDDialog(this, birthday, new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Each of year, month and day goes through StringUtils.handleZero and is
                        // joined with "-". The result is both shown and stored as the birthday.
                        birthday = StringUtils.handleZero(date[0]) + "-" + StringUtils.handleZero(date[1]) + "-" + StringUtils.handleZero(date[2]);
                        tvAge.setText(birthday);
                        teacherMsg.setBirthday(birthday);
                    }
                });
                break;

            case R.id.rl_sex:
                // The order matters: showSexPickerDialog maps the first entry to "01" and the
                // second to "02".
                List<String> sex = new ArrayList<>();
                sex.add("男");
                sex.add("女");
                showSexPickerDialog(sex);
                break;
            case R.id.rl_sign:
                extras.putString("TEACHER_SIGN", describe);
                // Request 5 returns the signature under "TEACHER_SIGN".
                startInfoActivity(5, extras);
                break;
            case R.id.rl_intro:
                extras.putString("TEACHER_SIGN", introduction);
                // Request 7 uses the same "TEACHER_SIGN" key, overwriting the signature value in
                // the shared extras.
                startInfoActivity(7, extras);
                break;
            case R.id.rl_exp:
                extras.putSerializable("TEACHER_EXP", teacherExp);
                // Request 3 edits the experience list; null is passed when there are no
                // experiences yet.
                startInfoActivity(3, extras);
                break;
            case R.id.rl_teacher_year:
                List<String> teacher_year = new ArrayList<>();
                // Options "1" to "60". Index 0 stands for one year, so the stored seniority is
                // shifted down by one.
                for (int i = 1; i <= 60; i++) {
                    teacher_year.add("" + i);
                }
                int initInt = 0;
                try {
                    // For example, seniority "5" gives index 4. Empty or non-numeric text throws
                    // NumberFormatException and keeps 0, and "0" gives -1, which is clamped to 0
                    // below.
                    initInt = Integer.parseInt(seniority) - 1;
                } catch (NumberFormatException e) {
                    // nothing to do
                }
                showWorkAgePickerDialog(teacher_year, initInt >= 0 ? initInt : 0);
                break;
            case R.id.rl_style:
                //传递之前的相关信息
                extras.putSerializable("TEACHER_TEACHSTYLE", teachStyle);
                // Request 1 edits the teaching-style tags; null is passed when none are set.
                startInfoActivity(1, extras);
                break;
            case R.id.rl_qualification:
                extras.putSerializable("TEACHER_QUALIFICATION_PROVE", TeachQualificationMsg);
                // Request 6 edits the qualification list.
                startInfoActivity(6, extras);
                break;
            default:
                break;
        }
    }

    /**
     * A new intent is created for TeacherInfoActivity and carries only the given extras. The
     * request code is also set as the intent flags value, which TeacherInfoActivity reads to pick
     * its page.
     */
    private void startInfoActivity(int REQUEST, Bundle extras) {
        Intent intent = new Intent(this, TeacherInfoActivity.class);
        intent.setFlags(REQUEST);
        intent.putExtras(extras);
        startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored entirely, whatever the result code.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    //获取教学风格
                    if (resultCode == Activity.RESULT_OK) {
                        teachStyle = (TeacherMsgBean.TeachStyleMsg) data.getSerializableExtra("TeacherStyle");
                        //获取TeacherStyler

                        Debug.log("EditTeacherInfoActivty", "onActivityResult: 教学风格" + String.valueOf(teachStyle));
                        if (teachStyle != null) {
                            // The style is stored both as a JSON array string in tecstyle and as
                            // the object itself, because saveData sends both.
                            tecstyle = new Gson().toJson(teachStyle.getmTeachStyle());
                        } else {
                            tecstyle = "";
                        }
                        if (tecstyle != null) {
                            tecstyle.trim();
                        }
                        tvStyle.setText(teachStyle != null ? teachStyle.toString().trim() : "");
                        teacherMsg.setTecstyle(tecstyle);
                        teacherMsg.setTeachStyleMsg(teachStyle);
                    }
                    break;
                case 3:
                    //获取相关经历
                    if (resultCode == Activity.RESULT_OK) {
                        teacherExp = (TeacherMsgBean.TeachExpMsg) data.getSerializableExtra("TeacherExp");
                        Debug.log("EditTeacherInfoActivty", "onActivityResult: 相关经历" + String.valueOf(teacherExp));
                        tvExp.setText(teacherExp != null ? teacherExp.toString().trim() : "");
                        // The experience list is stored again as a JSON array, which is the form
                        // initView can parse back.
                        if (teacherExp != null)
                            expresences = new Gson().toJson(teacherExp.getTeachMsgs());
                        else {
                            expresences = "";
                        }
                        teacherMsg.setTeachExpMsg(teacherExp);
                        teacherMsg.setExperiences(expresences);
                    }
                    break;
                case REQUEST_ID:
                    if (resultCode == Activity.RESULT_OK) {
                        String url = data.getStringExtra("avantar_url");
                        if (url != null) {
                            // The returned path becomes IdFile, so the next save uploads it.
                            // napicurl is switched to a file URI only so that drawID can preview
                            // the local image.
                            IdFile = new File(url);
                            napicurl = Uri.fromFile(IdFile).toString();
                            teacherMsg.setNapicurl(napicurl);
                            drawID(true);
                            Debug.log(TAG, "xiaoming---执行---->onActivityResult:身份证" + url);
                        }
                    }
                    break;
                case 5:
                    // Only an OK result changes the signature; a cancelled page keeps the old
                    // text.
                    if (resultCode == Activity.RESULT_OK && requestCode == 5) {
                        describe = data.getStringExtra("TEACHER_SIGN");
                        tvSign.setText(describe);
                        teacherMsg.setDescribe(describe);
                    }
                    break;
                case 6:
                    if (resultCode == Activity.RESULT_OK) {
                        TeachQualificationMsg = (TeacherMsgBean.TeachQualificationMsg) data.getSerializableExtra("TeacherQualification");
                        if (TeachQualificationMsg != null) {
                            // Serialised back to a JSON string array, the same shape initView
                            // parses.
                            qualification = new Gson().toJson(TeachQualificationMsg.getmTeachQualification());
                            Debug.log(TAG,"onActivityResult:TeachQualificationMsg: "+qualification);
                        } else {
                            qualification = "";
                        }
                        tvqualification.setText(TeachQualificationMsg != null ? TeachQualificationMsg.toString().trim() : "");
                        teacherMsg.setTeachqualification(qualification);
                        teacherMsg.setTeachQulificationMsg(TeachQualificationMsg);
                    }
                    break;
                case 7:
                    // Any non-null data replaces the introduction, whatever the result code. A
                    // missing extra becomes "".
                    introduction = data.getStringExtra("TEACHER_SIGN");
                    if (StringUtils.isEmptyString(introduction)) {
                        introduction = "";
                    }
                    tvIntro.setText(introduction);
                    Debug.log(TAG, "xiaoming---执行---->onActivityResult: describe=" + introduction);
                    teacherMsg.setIntroduction(introduction);
                    break;
                default:
                    break;
            }
        }
    }

    private void drawBg(boolean hasurl) {
        // Runs after a 100 ms delay. When hasurl is true it only logs; otherwise it loads
        // userpicurl into the head image through a Target callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void run() {
                BitmapFactory.decodeResource(getResources(), R.mipmap.teachers);
                if (hasurl) {
                    Debug.log(TAG, "xiaoming---执行---->drawBg:  无url ");
                } else {
                    Debug.log(TAG, "xiaoming---执行drawBg: userpicurl=" + userpicurl);
                    Picasso.get().load(Uri.parse("" + userpicurl)).placeholder(R.mipmap.teachers).
                                    into(new Target() {
                                        @Override
                                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                                        }

                                        @Override
                                        public void onBitmapFailed(Exception exception, Drawable placeHolderDrawable) {
                                            Debug.log(TAG, "xiaoming---执行---->onBitmapFailed: 失败 ");
                                        }

                                        @Override
                                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                            imgHead.setImageBitmap(bitmap);


                                            Debug.log(TAG, "xiaoming---执行---->onBitmapLoaded: bitmap加载成功 " );
                                        }
                                    });
                }
            }
        }, 100);
    }


    private void drawID(boolean hasurl) {

        // After a 100 ms delay, Picasso loads napicurl into the head image, showing default_avatar
        // until it arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void run() {
                Picasso.get().load(Uri.parse("" + napicurl)).placeholder(R.mipmap.default_avatar).
                                into(imgHead);
            }
        }, 100);
    }

    private void toGetPermission() {
        // 检查是否获得了权限（Android6.0运行时权限）
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有获得授权，申请授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void saveData(boolean showhit) {
        //手机号判断
        if ((!tvPhone.getText().toString().isEmpty() && tvPhone.getText().length() != 11)) {
            ToastUtil.toastCenter(EditTeacherInfoActivity.this, "手机格式不正确");
            return;
        }
        if(TextUtils.isEmpty(etNick.getText().toString().trim())){
            ToastUtil.toastCenter(EditTeacherInfoActivity.this, "姓名不能为空");
            return;
        }
        Debug.log(TAG, "xiaoming---执行---->saveData: 保存教师资料");
        //处理数据
        teacherMsg.setNapicurl(napicurl);
        teacherMsg.setUserpicurl(userpicurl);
        // An empty phone passes the length check above but is refused here.
        if (!tvPhone.getText().toString().isEmpty()) {
            teacherMsg.setTecphone(tvPhone.getText().toString());
        } else {
            ToastUtil.toastCenter(EditTeacherInfoActivity.this, "号码不能为空");
            return;
        }
        // For flag 1 the name is checked and written here; it is also written unconditionally
        // further down.
        if (flag == 1) {
            if (StringUtils.isEmptyString(etNick.getText().toString().trim())) {
                ToastUtil.toastCenter(EditTeacherInfoActivity.this, "姓名不能为空");
                return;
            } else {
                teacherMsg.setName(etNick.getText().toString().trim());
            }
        }
        //编号替换
        if (etCode.getText().toString().trim().length() > 0) {
            //修改后与之前不同，需要检查编号是否重复
            if (etCode.getText().toString() != null && !etCode.getText().toString().trim().equals(StoNumber)) {
                //逐个判断编号是否重复
                if (teadataList!=null) {
                    for (int i = 0; i < teadataList.size(); i++) {
                        if (!StringUtils.isEmptyString(teadataList.get(i).getNumber()) && teadataList.get(i).getNumber().equals(etCode.getText().toString())) {
                            ToastUtil.toastCenter(EditTeacherInfoActivity.this, "编号已存在");
                            return;
                        }
                    }
                }
            }
        }
        number = etCode.getText().toString();
        teacherMsg.setNumber(number + "");
        teacherMsg.setName(etNick.getText() + "");
        teacherMsg.setSex(sex);
        teacherMsg.setBirthday(birthday);
        teacherMsg.setVisible(foreignflg ? "01" : "00");
        teacherMsg.setDescribe(tvSign.getText().toString());
        teacherMsg.setIntroduction(introduction);
        //班级ID
        if (!tvPhone.getText().toString().equals(tecphone)) {
            Debug.log(TAG,"教师手机号被修改");
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            if (!StringUtils.isEmptyString(addclassteacherid)){
                sb2.append(addclassteacherid);
            }
            if (!StringUtils.isEmptyString(mClassID)){
                if (sb2.length() > 0) sb2.append(",");
                sb2.append(mClassID);
            }
            String new_classids = sb2.toString();
            if (!StringUtils.isEmptyString(new_classids)){
                String[] new_classes_split = new_classids.split(",");
                if (new_classes_split != null && new_classes_split.length >0) {
                    // 去重
                    Set<String> newclzsSet = new LinkedHashSet<String>();
                    for (int i = 0; i < new_classes_split.length; i++) {
                        newclzsSet.add(new_classes_split[i]);
                    }
                    String[] str1 = newclzsSet.toArray(new String[newclzsSet.size()]);
                    if (str1 != null && str1.length > 0) {
                        for (int i = 0; i < str1.length; i++) {
                            if (sb1.length() > 0) sb1.append(",");
                            sb1.append(str1[i]);
                        }
                    }
                }
            }
            teacherMsg.setAddclassteacherid(sb1.toString());
        }else{
            teacherMsg.setAddclassteacherid(addclassteacherid);
        }
        teacherMsg.setGroupid(groupid);

        teacherMsg.setDelclassteacherid(delclassteacherid);
        // The label comes from whichever tag field initView made visible, and it must not be
        // blank.
        if (rlClass.getVisibility() == View.VISIBLE) {
            if (etTag2.getText().toString().trim().isEmpty()) {
                ToastUtil.toastCenter(EditTeacherInfoActivity.this, "请填写职位名称");
                return;
            } else {
                teacherMsg.setLabel(etTag2.getText().toString());
            }
        } else {
            if (etTag.getText().toString().trim().isEmpty()) {
                ToastUtil.toastCenter(EditTeacherInfoActivity.this, "请填写职位名称");
                return;
            } else {
                teacherMsg.setLabel(etTag.getText().toString());
            }
        }
        //教龄
        teacherMsg.setSeniority(seniority);
        //相关的经验
        teacherMsg.setTeachExpMsg(teacherExp);
        /* 教学风格  */
        teacherMsg.setTeachStyleMsg(teachStyle);
        teacherMsg.setTecstyle(tecstyle);
        //证明
        teacherMsg.setTeachQulificationMsg(TeachQualificationMsg);
        teacherMsg.setTeachqualification(qualification);
        //学校与专业
        mayjor = etMayjor.getText().toString().trim();
        school = etSchool.getText().toString().trim();
        teacherGratitute = new TeacherMsgBean.GratituteTeachMsg();
        teacherGratitute.setmMajor(mayjor);
        teacherGratitute.setmGratitute(school);
        teacherMsg.setGratituteTeachMsg(teacherGratitute);
        teacherMsg.setTecschool(new Gson().toJson(teacherGratitute));
        /**
         *  相关经历
         */
        teacherMsg.setExperiences(expresences);
        teacherMsg.setTeachExpMsg(teacherExp);

        // The HUD stays up until saveSucess or saveFailed dismisses it.
        kProgressHUD.show();
        editTeacherInfoPresenter.upLoadData(this, teacherMsg, showhit);
    }

    public void showAgePickerDialog(List<String> ageList, int initPosition) {
        // The selection is initPosition minus one, so callers pass a one-based position. The
        // chosen text is stored as the birthday.
        agePickerDialog = new DataPickerDialog.Builder(this).setData(ageList)
                .setSelection(initPosition - 1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tvAge.setText(data);
                        age = data;
                        teacherMsg.setBirthday(data);

                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        agePickerDialog.show();
    }

    public void showSexPickerDialog(List<String> sexList) {
        // "02" preselects the second entry; every other code, including "", preselects the first.
        sexPickerDialog = new DataPickerDialog.Builder(this).setData(sexList)
                .setSelection("02".equals(sex) ? 1 : 0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tvSex.setText(data);
                        // The first option maps to "01" and anything else to "02", the codes
                        // initView decodes.
                        sex = "男".equals(data) ? "01" : "02";
                        teacherMsg.setSex(sex);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        sexPickerDialog.show();
    }

    public void showWorkAgePickerDialog(List<String> ageList, int initPosition) {
        agePickerDialog = new DataPickerDialog.Builder(this).setData(ageList)
                .setSelection(initPosition)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        seniority = data;
                        tvTeacherYear.setText("" + seniority);
                        teacherMsg.setSeniority(seniority);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        agePickerDialog.show();
    }

    /**
     * Starts with a space and adds " start~end:description;" for each entry. For example, one
     * entry 2010, 2015, "coach" gives "  2010~2015:coach;", which callers trim. An empty list
     * gives " ".
     */
    public String toString(TeacherMsgBean.TeachExpMsg expMsg) {
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        if (expMsg != null && expMsg.getTeachMsgs().size() > 0) {
            for (TeacherMsgBean.TeachExpMsg.TeachMsg me : expMsg.getTeachMsgs()) {
                sb.append(" " + me.getmStartTime() + "~" + me.getmEndTime() + ":" + me.getDescription() + ";");
            }
        }
        return sb.toString();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadPicSuccess(Object items, boolean showHint) {
        // Status 0 means the upload worked. Its urls become napicurl, and saveData then writes
        // them into teacherMsg before sending.
        UploadImageBean uploadImageBean = (UploadImageBean) items;
        kProgressHUD.dismiss();
        if (items != null) {
            if (uploadImageBean.getStatus() == 0) {
                napicurl = uploadImageBean.getUrls();
                //上传头像成功，保存数据
                saveData(showHint);
                // If saveData returned on validation, the HUD is not showing and the button is
                // re-enabled. Otherwise the save callbacks handle it.
                if (!kProgressHUD.isShowing()) tvSave.setClickable(true);
            } else {
                ToastUtil.toastCenter(this, "图片上传失败，请稍后重试");
                tvSave.setClickable(true);
            }
        } else {
            tvSave.setClickable(true);
        }
    }

    @Override
    public void loadPicFailed(String errorMsg) {
        // Upload failure only hides the HUD and re-enables save; no toast is shown and no save is
        // attempted.
        kProgressHUD.dismiss();
        tvSave.setClickable(true);
    }

    @Override
    public void saveSucess(boolean showHint) {
        // Posts UpdateUserUnLikeEvent to the default EventBus before any navigation, for whatever
        // subscribers are registered.
        EventBus.getDefault().post(new UpdateUserUnLikeEvent());
        kProgressHUD.dismiss();
        if (showHint) ToastUtil.toastCenter(this, "保存成功");
        // isPreview is set by the preview row; the home page is opened with the uid and orgid
        // taken from the intent teacher.
        if (isPreview) {
            Intent intent = new Intent(EditTeacherInfoActivity.this, TeacherInformationHomePageActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("orgid", orgid);
            startActivity(intent);
        }
        // The caller gets back only the list position, not the edited data.
        if (position >= 0) {
            Intent data = new Intent();
            data.putExtra("position", position);
            setResult(RESULT_OK, data);
        }
        // Both click paths pass true, so a successful save from either closes this screen after
        // the toast.
        if (showHint) finish();
    }

    @Override
    public void saveFailed(String msg) {
        kProgressHUD.dismiss();
        ToastUtil.toastCenter(this, "网络请求失败，请稍后重试");
        tvSave.setClickable(true);
    }

    @Override
    public void onAddClassSucess(ResponseData data) {

    }

    @Override
    public void onAddClassFailed(String error) {

    }

    @Override
    public void onSelectCallback(List<TeacherMsgBean.ClassBean> sucessList, List<TeacherMsgBean.ClassBean> allSelectedList) {
        // A fresh copy of the full selection is kept, so the next tap on the class row reopens the
        // dialog with it.
        selectedClasses = new ArrayList<>();
        selectedClasses.addAll(allSelectedList);
        tvClass.setText(ClassesToString(allSelectedList));
        // Only the classes reported in sucessList decide the added class ids and group ids.
        handleClassList(sucessList);
    }


    @Override
    public void handleClassDataSucess(List<TeacherMsgBean.ClassBean> classList) {
        // Opens the class picker with the fetched list; its choice returns in onSelectCallback.
        DataPickerDialog.showSelectClassDialog(this, this, classList, teacherMsg);
    }

    @Override
    public void handleClassDataFailed(String error) {
        ToastUtil.toastCenter(this, error);
    }


    /**
     * Appends "name ," for each class that is selected or newly selected, then drops the final
     * character. For example, A and B give "A ,B ".
     */
    private String ClassesToString(List<TeacherMsgBean.ClassBean> classes) {
        StringBuffer sb = new StringBuffer();
        for (TeacherMsgBean.ClassBean classBean : classes) {
            if (classBean.isSelect()) {
                sb.append(classBean.getmClassName() + " ,");
            } else if (classBean.getNewSelect()) {
                sb.append(classBean.getmClassName() + " ,");
            }
        }
        if (sb.toString().length() > 0) {
            return sb.toString().substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 获取所有新选中的班级
     */
    private List<TeacherMsgBean.ClassBean> getAllNewClassList(List<TeacherMsgBean.ClassBean> classBeanLst) {
        List<TeacherMsgBean.ClassBean> classList = new ArrayList<>();
        classList.addAll(classBeanLst);
        List<TeacherMsgBean.ClassBean> lst = new ArrayList<>();
        for (TeacherMsgBean.ClassBean classBean : classList) {
            TeacherMsgBean.ClassBean bean = new TeacherMsgBean.ClassBean();
            if (classBean.isNewSelect()) {
                bean.setSelect(classBean.isNewSelect());
                bean.setmClassName(classBean.getmClassName());
            }
            lst.add(bean);
        }
        return lst;
    }

    /**
     * Joins the ids of newly selected classes into addclassteacherid and their group ids into
     * groupid, trimming the trailing comma. For example, classes 3 and 5 in groups g1 and g2 give
     * "3,5" and "g1,g2"; none gives "".
     */
    private void handleClassList(List<TeacherMsgBean.ClassBean> classesBeanList) {
        StringBuffer sb_del = new StringBuffer();
        StringBuffer sb_new = new StringBuffer();
        StringBuffer sb_group = new StringBuffer();
        for (TeacherMsgBean.ClassBean classBean : classesBeanList) {
            if (classBean.getNewSelect()) {
                sb_new.append(classBean.getmClassID() + ",");
                //获取对应的添加的班级的群ID
                sb_group.append(classBean.getmGroupId() + ",");
            }
        }
        if (sb_new.length() > 0) {
            addclassteacherid = sb_new.substring(0, sb_new.length() - 1);
        } else {
            addclassteacherid = "";
        }

        if (sb_del.length() > 0) {
            delclassteacherid = sb_del.substring(0, sb_del.length() - 1);
        } else {
            delclassteacherid = "";
        }
        if (sb_group.length() > 0) {
            groupid = sb_group.substring(0, sb_group.length() - 1);
        } else {
            groupid = "";
        }
    }

    /**
     * The teacher's current class, original class, group, invite flag and uid go to the presenter,
     * which loads the list and calls back handleClassDataSucess. bean must not be null.
     */
    private void showClassDialog(TeacherMsgBean.DataBean bean) {
        classPickPresenter.loadClassData(bean.getClaid(), bean.getClaname(), bean.getOrgClaid(), bean.getOrgClaname(), bean.getGroupid(), bean.getInviteflg(), bean.getUid());
    }

    private void showCmmitdialog() {

        // Shows a one-button notice about the external-display switch; the button only closes the
        // dialog.
        DialogUtil.showCommitDialog(EditTeacherInfoActivity.this, "友情提示！",
                "开启“对外展示”以后，该教师将会展示在机构主页",
                "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }

}
