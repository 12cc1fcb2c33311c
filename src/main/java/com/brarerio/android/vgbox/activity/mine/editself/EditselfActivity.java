/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, industry,
 * interests, address, signature and relation. onCreate binds the views, then initActivity fills
 * the form from the cached User in UserRepository and creates the presenter, and initListener adds
 * the field listeners. Pickers, child activities and photo callbacks write their results into
 * views and fields such as sexCode, birthday, addressCode, imageFile and flg. The getter methods
 * of EditselfContract.IEditSelfView expose those values to the presenter, which is built with this
 * activity as its view, and save or onBackPressed calls presenter.commit. afterEdited posts
 * UpdateInfoEvent and closes the screen, while getTeacherSucess runs initUserInfo once and opens
 * the teacher details screen.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.RelationshipEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TeacherDetailsActivity;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.LocationTranslateUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.AvantarViewActivity;
import com.brarerio.android.vgbox.widget.CirclrImageViewEdge;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides serving as the presenter's view, the activity is the layout-change listener that
 * onResume registers on scrollview, so onLayoutChange sees the page grow and shrink as the soft
 * keyboard opens and closes.
 */
public class EditselfActivity extends TakePhotoActivity implements EditselfContract.IEditSelfView, View.OnLayoutChangeListener {
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_edit_more)
    TextView tvEditMore;
    @BindView(R.id.img_head)
    CirclrImageViewEdge imgHead;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.layout_img_head)
    RelativeLayout layoutImgHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.layout_sex)
    LinearLayout layoutSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.layout_age)
    LinearLayout layoutAge;
    @BindView(R.id.tv_dusty)
    TextView tvDusty;
    @BindView(R.id.layout_dusty)
    LinearLayout lldusty;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.layout_fav)
    LinearLayout llfav;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    /**
     * Shows the user's phone number, which initActivity sets, even though the view is bound to the
     * tv_last_login id.
     */
    @BindView(R.id.tv_last_login)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.layout_relation)
    LinearLayout layoutRelation;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.layout_signature)
    RelativeLayout layoutSignature;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Shared by every click handler that launches a child screen; each handler overwrites it
     * before calling startActivityForResult.
     */
    private Intent intent;
    private EditselfPresenter presenter;
    private KProgressHUD kProgressHUD;
    private String intrest;
    /**
     * Stays null when the cached User has no zone; initActivity and onActivityResult check it
     * before use.
     */
    private User.UserzoneBean userZone;
    private User.UserBean user;
    /**
     * Area code returned by getAddressCode. It is seeded from the zone's district so an unchanged
     * address is still reported, and it is replaced by the "code" extra from
     * LocationSelectActivity.
     */
    private String addressCode;
    private Dialog agePickerDialog;
    /**
     * Date text shown in tvAge. It comes from the user record, from an age converted in
     * initActivity, or from the date dialog, and it seeds that dialog the next time it opens.
     */
    private String birthday;
    /**
     * Stays null until a new avatar is picked through AvantarViewActivity or takeSuccess; getImage
     * hands it to the presenter.
     */
    File imageFile;
    /**
     * Starts as the user's picurl and is replaced by the local path of a newly picked image;
     * onWindowFocusChanged reloads the network avatar only while the two still match.
     */
    private String imagePath;
    private Dialog sexPickerDialog;
    /**
     * Code reported by getSex: the picker stores "01" for 男 and "02" for 女, and initActivity
     * copies the user's stored sex.
     */
    String sexCode = "";
    private List<String> sexList;
    String pendingValue;
    private List<String> ageList;
    /**
     * Lets only the first successful teacher-detail response run initUserInfo.
     */
    private boolean isFirst = true;
    /**
     * Set to true by onActivityResult (request 0) and by takeSuccess; save and onBackPressed use
     * it to decide whether to prompt for an avatar or to commit.
     */
    private Boolean flg = false;//是否修改头像标志

    /**
     * Set by getTeacherSucess before it calls initUserInfo, which falls back to this bean's name
     * when the teacher name is empty.
     */
    private TeacherMsgBean.DataBean mDataBean;//用户信息
    private TakePhotoHelper takePhotoHelper;

    @BindView(R.id.ll_goto_space)
    LinearLayout llGotoSpace;

    private int screenHeight = 0;//屏幕高度
    /**
     * onLayoutChange compares layout growth and shrinkage against this value. It is never
     * reassigned here, so any change larger than 0 px counts.
     */
    private int keyHeight = 0;//软件盘弹起高度

    /**
     * Reads bound views, so it must run after ButterKnife.bind in onCreate. The presenter is
     * created near the end, after the form has been filled from the cached user.
     */
    private void initActivity() {
        kProgressHUD = KProgressHUD.create(this);
        // Photo helper built on the TakePhoto instance from TakePhotoActivity; takeSuccess later
        // uses it to turn the original path into a File.
        takePhotoHelper = new TakePhotoHelper(this, getTakePhoto(), true);

        title.setText("个人资料");
        tvSave.setText("保存");

        //获取用户详情
        User userBean = UserRepository.getInstance().getUserBean();
        userZone = userBean.getUserzone();
        user = userBean.getUser();
        imagePath = user.getPicurl();

        //输入过滤器
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new EmojiFilter()});
        etSignature.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), new EmojiFilter()});
        // A click on tvEditMore asks the presenter for teacher details. getTeacherSucess and
        // getTeacherFailed each call setClickable(true) on tvEditMore when the response arrives.
        RxBindingClick.clicks(tvEditMore, new RxAction.OnActionListener() {
            @Override
            public void onAction(View v) {
                presenter.getTeacherDetail();
            }
        });

        //设置手机号
        tvPhone.setText(user.getPhone());

        if (userZone != null) {
            // When the zone's usermsgflag is "01", name, birthday and sex come straight from the
            // user record. Otherwise they are shown only if the local "usermsgflag"+uid preference
            // exists, which save and onBackPressed write after committing.
            if ("01".equals(userZone.getUsermsgflag())) {
                etName.setText(user.getUname());

                // Places the cursor at the end of the name, but never past index 8: a 10-character
                // name puts it at 8, and a 5-character name puts it at 5.
                if(user.getUname().length() > 8) {
                    etName.setSelection(8);
                } else {
                    etName.setSelection(user.getUname().length());
                }

                birthday = user.getBirthday();
                if (!StringUtils.isEmptyString(birthday)) {
                    // A stored birthday shorter than 3 characters is treated as an age. For
                    // example, "25" is passed to calculateBirthByAge and "-07-01" is appended, so
                    // tvAge always shows a date-shaped value.
                    if (birthday.length() < 3) {
                        birthday = CommonUtil.calculateBirthByAge(birthday);
                        birthday += "-07-01";
                    }
                    tvAge.setText(birthday);
                }

                String tempSex = user.getSex();
                sexCode = tempSex;
                // Any value other than SEX_WOMAN, including null, shows 男, but sexCode keeps the
                // raw stored value.
                if (Constants.SEX_WOMAN.equals(tempSex)) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("男");
                }

            } else {
                if (PreferenceUtil.contains("usermsgflag" + UserRepository.getInstance().getUid())) {
                    // The same handleString result sets both the text and the cursor position, so
                    // the selection index cannot exceed the text length.
                    etName.setText(StringUtils.handleString(user.getUname()));
                    etName.setSelection(StringUtils.handleString(user.getUname()).length());

                    tvAge.setText(user.getBirthday());
                    String tempSex = user.getSex();
                    sexCode = tempSex;
                    if (Constants.SEX_WOMAN.equals(tempSex)) {
                        tvSex.setText("女");
                    } else {
                        tvSex.setText("男");
                    }

                }
            }
        }


        //行业赋值
        tvDusty.setText(user.getIndustry() == null ? "" : user.getIndustry());

        // Kept in a field because it is passed to SelectInterestActivity as the current value and
        // is replaced by that screen's "favorite" result.
        intrest = UserRepository.getInstance().getUserBean().getUser().getInterest();
        //设置爱好
        if (!StringUtils.isEmptyString(intrest)) {
            tvFav.setText(intrest);
        } else {
            tvFav.setText("");
        }
        //签名
        etSignature.setText(user.getIntro());
        //设置地址
        final String district = userZone == null ? null : userZone.getDistrict();
        if (!StringUtils.isEmptyString(district)) {
            addressCode = district;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvAddress.setText(LocationTranslateUtil.getProvinceNameByAreaCode(district) + "-" +
                            LocationTranslateUtil.getCityNameByAreaCode(district) + "-" +
                            LocationTranslateUtil.getLocationNameByCode(district));
                }
            }, 300);
        }
        presenter = new EditselfPresenter(this, this);

        //年龄
        ageList = new ArrayList<>();
        int age = 1;
        while (age <= 80) {
            ageList.add("" + age);
            age++;
        }

        //性别
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        // Asks for camera and storage permissions up front, for the avatar photo flow.
        toGetPermission();

        // The signature row is 60 dp high with 12 dp side margins and a 10 dp top margin. Its
        // bottom margin is 0 for teacher or org accounts and 45 dp for all others, and only
        // teacher or org accounts see tvEditMore.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(EditselfActivity.this, 60));
        if (UserRepository.getInstance().isTeacher() || UserRepository.getInstance().isOrgIdenty()) {
            layoutParams.setMargins(SizeUtil.dip2px(EditselfActivity.this, 12),
                    SizeUtil.dip2px(EditselfActivity.this, 10),
                    SizeUtil.dip2px(EditselfActivity.this, 12),
                    SizeUtil.dip2px(EditselfActivity.this, 0));//4个参数按顺序分别是左上右下
            layoutSignature.setLayoutParams(layoutParams);
            tvEditMore.setVisibility(View.VISIBLE);
        } else {
            layoutParams.setMargins(SizeUtil.dip2px(EditselfActivity.this, 12),
                    SizeUtil.dip2px(EditselfActivity.this, 10),
                    SizeUtil.dip2px(EditselfActivity.this, 12),
                    SizeUtil.dip2px(EditselfActivity.this, 45));//4个参数按顺序分别是左上右下
            layoutSignature.setLayoutParams(layoutParams);
            tvEditMore.setVisibility(View.GONE);
        }
        // Org accounts do not see the interest, industry and address rows.
        if (UserRepository.getInstance().isOrgIdenty()) {
            llfav.setVisibility(View.GONE);
            lldusty.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
        } else {
            llfav.setVisibility(View.VISIBLE);
            lldusty.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.VISIBLE);
        }
        // The space entry starts hidden, and both branches of onLayoutChange also leave it hidden.
        llGotoSpace.setVisibility(View.GONE);
    }

    /**
     * 签名输入框获得/失去焦点时滚动页面，并给输入框添加文字监听
     */
    private void initListener() {
        etSignature.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Scrolls the page 25 dp down when the signature gains focus and the same distance
                // back when it loses focus, so the two calls cancel each other out.
                if (hasFocus) {
                    scrollview.scrollBy(0, SizeUtil.dip2px(EditselfActivity.this, 25));
                } else {
                    scrollview.scrollBy(0, -SizeUtil.dip2px(EditselfActivity.this, 25));
                }

            }
        });
        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 初始化用户个人信息
     */
    private void initUserInfo() {

        List<?> list = UserRepository.getInstance().getRoleList();
        if (list.size() > 1) {
            //身份判断
            if (UserRepository.getInstance().isTeacher()) {
                Log.i("tvOrgName", "initUserInfo: " + UserRepository.getInstance().getUserBean().getOrgmap().getOname() + " "
                        + UserRepository.getInstance().getUserBean().getTeacher().getName());
            } else if (UserRepository.getInstance().isOrgIdenty()) {
                if (UserRepository.getInstance().getUserBean().getOrgmap() != null) {
                    User user = UserRepository.getInstance().getUserBean();
                    String org = UserRepository.getInstance().getUserBean().getOrgmap().getOname();

                    if(org != null) {
                        String nickName = UserRepository.getInstance().getUserBean().getTeacher().getName();
                        if (StringUtils.isEmptyString(nickName)) {
                            nickName = mDataBean.getName();
                        }
                        Log.i("tvOrgName", "initUserInfo: " + org + " "
                                + nickName);
                    }
                }
            } else if (UserRepository.getInstance().isNormal()) {
                if (!UserRepository.getInstance().isStudent()) {
                    // Students are gathered in a fixed order: family students, then brothers, then
                    // other family entries. Which list comes first decides which entry counts as
                    // index 0 below.
                    User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
                    List<User.FamilyListBean.StdListBean> stdListBeans = new ArrayList<>();
                    stdListBeans.addAll(familyListBean.getFamilyStdList());
                    stdListBeans.addAll(familyListBean.getStdBrotherList());
                    stdListBeans.addAll(familyListBean.getStdFamilyList());

                    User.FamilyListBean.StdListBean std;

                    if (stdListBeans.size() > 0) {
                        if (stdListBeans.size() > 1) {
                            String flag = stdListBeans.get(0).getRelation();
                            for (int i = 0; i < stdListBeans.size(); i++) {
                                std = stdListBeans.get(i);
                                String flag1 = std.getRelation();
                                flag1.equals(flag);
                            }

                        }

                    }

                } else {
                    User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
                    List<User.FamilyListBean.StdListBean> stdListBeans = new ArrayList<>();
                    stdListBeans.addAll(familyListBean.getFamilyStdList());
                    stdListBeans.addAll(familyListBean.getStdBrotherList());
                    stdListBeans.addAll(familyListBean.getStdFamilyList());
                    User.FamilyListBean.StdListBean std = null;
                    //选中最亲近的亲属学生
                    String flg = "";
                    // Searches from index 1 for the entry whose relation is 本人; index 0 is handled
                    // by the fallback below. For example, with [A(父亲), B(本人)] the result is B's
                    // name, and with [A(本人)] the loop does not run and the fallback picks A.
                    for (int i = 1; i < stdListBeans.size(); i++) {
                        std = stdListBeans.get(i);
                        String flag1 = std.getRelation();
                        if ("本人".equals(flag1)) {
                            flg = stdListBeans.get(i).getName();
                            break;
                        }

                    }
                    // When no 本人 entry is found, the first student's name is used; with an empty
                    // list flg stays "".
                    if (stdListBeans.size() > 0 && StringUtils.isEmptyString(flg)) {
                        flg = stdListBeans.get(0).getName();
                    }


                    for (int i = 1; i < stdListBeans.size(); i++) {
                        if (UserRepository.getInstance().getUid().equals(stdListBeans.get(i).getUid())) {
                            flg.equals(stdListBeans.get(i).getName());
                        }

                    }
                }
            }
        } else {
            if (UserRepository.getInstance().isTeacher()) {
                Log.i("tvOrgName", "initUserInfo: " + UserRepository.getInstance().getUserBean().getOrgmap().getOname() + " "
                        + UserRepository.getInstance().getUserBean().getTeacher().getName());
            } else if (UserRepository.getInstance().isOrgIdenty()) {
                if ((UserRepository.getInstance().getUserBean().getOrgmap() != null) &&
                        (UserRepository.getInstance().getUserBean().getOrgmap().getOname() != null)) {
                    String nickName = UserRepository.getInstance().getUserBean().getTeacher().getName();
                    if (StringUtils.isEmptyString(nickName)) {
                        nickName = mDataBean.getName();
                    }
                }

            } else if (UserRepository.getInstance().isNormal()) {
                if (!UserRepository.getInstance().isStudent()) {
                    User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
                    List<User.FamilyListBean.StdListBean> stdListBeans = new ArrayList<>();
                    stdListBeans.addAll(familyListBean.getFamilyStdList());
                    stdListBeans.addAll(familyListBean.getStdBrotherList());
                    stdListBeans.addAll(familyListBean.getStdFamilyList());

                    User.FamilyListBean.StdListBean std;

                    if (stdListBeans.size() > 0) {
                        if (stdListBeans.size() > 1) {
                            String flag = stdListBeans.get(0).getRelation();
                            for (int i = 0; i < stdListBeans.size(); i++) {
                                std = stdListBeans.get(i);
                                String flag1 = std.getRelation();
                                flag1.equals(flag);
                            }

                        }

                    }

                } else {
                    if (StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getMyname())) {
                        String nickName = UserRepository.getInstance().getUserBean().getUser().getUname();
                        StringUtils.isEmptyString(nickName);
                    }
                }
            }
        }
    }

    /**
     * ButterKnife sends clicks on all the listed ids here. img_head does nothing on its own; taps
     * on the enclosing layout_img_head open the avatar screen.
     */
    @OnClick({R.id.img_back, R.id.img_head, R.id.ll_goto_space,R.id.layout_img_head, R.id.tv_sex, R.id.tv_age, R.id.layout_dusty, R.id.layout_fav, R.id.layout_address, R.id.tv_edit_more, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goto_space:
                // Org accounts open the space as type "02" for the current org id; everyone else
                // opens it as type "01" with an empty org id.
                if (UserRepository.getInstance().isOrgIdenty()) {
                    Go2SpaceUtil.goToSapce(this, UserRepository.getInstance().getUid(), "02", UserRepository.getInstance().currentOrgid());
                } else {
                    Go2SpaceUtil.goToSapce(this, UserRepository.getInstance().getUid(), "01", "");
                }
                break;

            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.layout_img_head:
                intent = new Intent();
                intent.setClass(EditselfActivity.this, AvantarViewActivity.class);
                intent.putExtra("avantar_url", imagePath);
                // Request code 0 is matched in onActivityResult, which reads the chosen image from
                // the "avantar_url" extra.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_sex:
                showSexPickerDialog(sexList);
                break;
            case R.id.tv_age:
                // Opens with the current birthday. The picked year, month and day (dates[0..2])
                // are each passed through handleZero and joined with "-", and the result updates
                // both the field and tvAge.
                DialogUtil.showYMDDialog(this, birthday, new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        birthday = StringUtils.handleZero(dates[0]) + "-" +
                                StringUtils.handleZero(dates[1]) + "-" +
                                StringUtils.handleZero(dates[2]);
                        tvAge.setText(birthday);
                    }
                });
                break;
            case R.id.layout_dusty:
                // Industry and interest both use request code 1. onActivityResult tells them apart
                // by result code: 2 carries "industry" and 3 carries "favorite".
                intent = new Intent(EditselfActivity.this, ActivityHasSmallSelector.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.layout_fav:
                intent = new Intent(EditselfActivity.this, SelectInterestActivity.class);
                intent.putExtra("intrest", intrest);
                startActivityForResult(intent, 1);
                break;

            case R.id.layout_address:
                // Request code 2 returns the address text in "value" and the area code in "code".
                startActivityForResult(new Intent(this, LocationSelectActivity.class), 2);
                break;
            case R.id.img_head:
                break;
            case R.id.tv_edit_more://查找老师信息

                presenter.getTeacherDetail();
                break;
            case R.id.tv_save://保存信息
                save();

                break;
            default:
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            String picUrl = user.getPicsurl();
            if (picUrl == null || picUrl.isEmpty()) {
                if (UserRepository.getInstance().isNormal()) {
                    picUrl = "http://static.appcdn.example/matter/students.png";
                } else {
                    picUrl = "http://static.appcdn.example/matter/teachers.png";
                }
            } else {
                picUrl = user.getPicsurl();
            }

            // This null-safe comparison skips the network load once imagePath points at a locally
            // picked image, so a new avatar is not replaced by the old one.
            if (imagePath == null ? user.getPicurl() == null : imagePath.equals(user.getPicurl())) {
                Picasso.get()
                        .load(picUrl)
                        .placeholder(R.mipmap.head_default)
                        .centerCrop()
                        .resize(imgHead.getMeasuredWidth(), imgHead.getMeasuredHeight())
                        .into(imgHead);
            }

        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 保存 信息
     */
    private void save() {
        if (!flg && (StringUtils.isEmptyString(user.getPicurl()) ||
                "http://static.appcdn.example/matter/students.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/matter/parents.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/matter/teachers.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/sys/default3.png".equals(user.getPicurl()))) {
            //修改头像
            showConfirmHeadImageDialog();
        } else if (StringUtils.isEmptyString(etName.getText().toString().trim()) &&//未填写昵称和选择性别
                StringUtils.isEmptyString(tvSex.getText().toString())) {
            showConfirmNickNameDialog();
        } else {
            kProgressHUD.setLabel("正在保存");
            kProgressHUD.show();
            presenter.commit();
            // Written right after the commit call rather than in afterEdited. initActivity checks
            // this key when usermsgflag is not "01".
            PreferenceUtil.put("usermsgflag" + UserRepository.getInstance().getUid(), "01");
        }
    }

    /**
     * 触发 修改头像提醒
     */
    private void showConfirmHeadImageDialog() {
        DialogUtil.showConcernDialog(this, "您还未设置头像，赶快去设置您的个性化头像吧~", "去设置", "下次再说", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                intent = new Intent();
                intent.setClass(EditselfActivity.this, AvantarViewActivity.class);
                intent.putExtra("avantar_url", imagePath);
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * 触发 设置昵称/性别提醒
     */
    private void showConfirmNickNameDialog() {
        DialogUtil.showConcernDialog(this, "您还未设置昵称/性别，赶快去设置您的昵称/性别吧~", "去设置", "下次再说", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Checks run in order. For example, with flg true and an empty picurl, the first check fails,
     * the nickname check is tried, and then the third branch commits without showing the HUD. With
     * flg true and a custom picurl, the screen finishes without committing.
     */
    @Override
    public void onBackPressed() {
        //之前不是编辑则弹框,如果是编辑则保存
        if (!flg && (StringUtils.isEmptyString(user.getPicurl()) ||
                "http://static.appcdn.example/matter/students.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/matter/parents.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/matter/teachers.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/sys/default3.png".equals(user.getPicurl()))) {
            showConfirmHeadImageDialog();//修改头像
        } else if (StringUtils.isEmptyString(etName.getText().toString().trim()) &&//未填写昵称和选择性别
                StringUtils.isEmptyString(tvSex.getText().toString())) {
            showConfirmNickNameDialog();
        }else if (flg && (StringUtils.isEmptyString(user.getPicurl()) ||
                "http://static.appcdn.example/matter/students.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/matter/parents.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/matter/teachers.png".equals(user.getPicurl()) ||
                "http://static.appcdn.example/sys/default3.png".equals(user.getPicurl()))){
            // This branch does not call finish itself; the screen closes when the presenter calls
            // afterEdited.
            presenter.commit();
            PreferenceUtil.put("usermsgflag" + UserRepository.getInstance().getUid(), "01");
        }
        else {

            finish();
        }
    }

    /**
     * A 0 for bottom or oldBottom marks the first layout and is ignored. A drop in bottom means
     * the keyboard opened and a rise means it closed; in both cases llGotoSpace ends up hidden,
     * the second after 100 ms.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //if = 0代表：进入该页面的时候,不做处理
        if(oldBottom != 0 && bottom!= 0 && oldBottom - bottom > keyHeight){
            llGotoSpace.setVisibility(View.GONE);
        }else if(oldBottom != 0 && bottom!= 0 && (bottom - oldBottom > keyHeight)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llGotoSpace.setVisibility(View.GONE);
                }
            }, 100);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with scrollview so onLayoutChange receives its size changes.
        scrollview.addOnLayoutChangeListener(this);
    }

    /**
     * Presenter callback after a successful commit: posts UpdateInfoEvent on the default EventBus,
     * dismisses the "正在保存" HUD and closes the screen.
     */
    @Override
    public void afterEdited() {
        EventBus.getDefault().post(new UpdateInfoEvent());
        kProgressHUD.dismiss();
        finish();
    }


    @Override
    public String getSex() {
        // Returns the code ("01"/"02" or the user's stored value), not the 男/女 text in tvSex.
        return sexCode;
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getIntroduce() {
        // Prefixing "" means a plain String is always returned, never the Editable.
        return "" + etSignature.getText().toString();
    }

    @Override
    public File getImage() {
        // Stays null when no new avatar was picked during this visit.
        return imageFile;
    }

    @Override
    public String getAddressCode() {
        return addressCode;
    }

    @Override
    public String getRelation() {
        // Text that handlerEvent sets from a RelationshipEvent, or whatever the layout gives
        // tvRelation.
        return tvRelation.getText().toString();
    }

    @Override
    public String getInterest() {
        return "" + tvFav.getText().toString();
    }

    @Override
    public String getAge() {
        // Returns the date text held in tvAge, or a bare number if showAgePickerDialog filled it.
        return tvAge.getText().toString();
    }

    @Override
    public String getIndustry() {
        return tvDusty.getText().toString();
    }

    @Override
    public void dismissProgress() {
        kProgressHUD.dismiss();
    }

    @Subscribe
    public void handlerEvent(RelationshipEvent event) {
        if (event != null) {
            // Events that arrive as null are ignored; otherwise the relation view shows the
            // event's relationship.
            tvRelation.setText(event.getRelationship());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The "avantar_url" extra is parsed as a Uri and turned back into a string, then used
            // both as the upload File and as the bitmap source. flg then marks the avatar as
            // changed.
            imagePath = Uri.parse(data.getStringExtra("avantar_url")).toString();
            imageFile = new File(imagePath);
            Bitmap bitmap = BitmapUtil.getImageBitmap(imagePath);
            imgHead.setImageBitmap(bitmap);
            flg = true;

        }
        // Result codes 2 and 3 are checked whatever the request code was. Each reads its own extra
        // only when data is present.
        if (resultCode == 2) {
            if (data != null) {
                String hangyei =
                        data.getStringExtra("industry");
                tvDusty.setText(hangyei);
            }
        }
        if (resultCode == 3) {
            if (data != null) {
                intrest = data.getStringExtra("favorite");
                tvFav.setText(intrest);
            }
        }
        // The new area code is also copied into userZone so it stays in step with addressCode.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String address = data.getStringExtra("value");
            addressCode = data.getStringExtra("code");
            if (userZone != null)
                userZone.setDistrict(addressCode);
            tvAddress.setText(address);
        }

    }

    /**
     * On API 21 and above the status bar takes the weilai_color_001 color. The light-status-bar
     * flag takes effect only from API 23. Binding must come before initActivity, which reads the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            View decorView = window.getDecorView();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_editself_parent);
        ButterKnife.bind(this);
        initActivity();
        initListener();


    }

    /**
     * 选择数字年龄
     *
     * @param ageList
     */
    public void showAgePickerDialog(List<String> ageList) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        agePickerDialog = builder.setData(ageList)
                .setSelection(17)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {

                    @Override
                    public void onDataSelected(String selected, int position) {
                        tvAge.setText(selected);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        agePickerDialog.show();
    }

    /**
     * 选择 性别
     *
     * @param sexList
     */
    public void showSexPickerDialog(List<String> sexList) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        sexPickerDialog = builder.setData(sexList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {

                    @Override
                    public void onDataSelected(String selected, int position) {
                        tvSex.setText(selected);
                        sexCode = ("男".equals(selected)) ? "01" : "02";
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        sexPickerDialog.show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * The original path, not the compressed one, is turned into the File used for upload and
     * display. flg is set even when result is null.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result != null) {
            String originPath = result.getImage().getOriginalPath();
            String compressPath = result.getImage().getCompressPath();
            imageFile = takePhotoHelper.getImageFile(originPath);
            String path = imageFile.getAbsolutePath();
            Debug.log(TAG, "getOriginalPath=" + originPath + "\ncampassUri=" + compressPath);
            imagePath = path;
            Bitmap bitmap = BitmapUtil.getImageBitmap(path);
            imgHead.setImageBitmap(bitmap);

        }
        flg = true;

    }

    private String TAG = EditselfActivity.class.getName();

    /**
     * If any one of camera, read-storage or write-storage is not granted, all three are requested
     * together under request code 1.
     */
    private void toGetPermission() {
        if (ContextCompat.checkSelfPermission(EditselfActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(EditselfActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(EditselfActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EditselfActivity.this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * mDataBean is stored before initUserInfo runs because that method reads its name. The teacher
     * screen opens with the returned name and RequestCode.EDIT_TEA.
     */
    @Override
    public void getTeacherSucess(TeacherMsgBean.DataBean dataBean) {
        this.mDataBean = dataBean;
        // The first successful response also runs initUserInfo. Every one opens the teacher
        // details screen for the current uid.
        if (isFirst) {
            initUserInfo();
            isFirst = false;
        }
        TeacherDetailsActivity.startTeaDetailActivity(UserRepository.getInstance().getUid(),
                dataBean.getName(), this, "01", RequestCode.EDIT_TEA);
        // tvEditMore is made clickable again after each response, whether it succeeded or
        // failed.
        tvEditMore.setClickable(true);
    }

    @Override
    public void getTeacherFailed(String msg) {
        // Shows the presenter's message and re-enables tvEditMore so the request can be retried.
        ToastUtil.toastCenter(this, msg);
        tvEditMore.setClickable(true);
    }
}
