/*
 * Collects a student's name, age, gender and phone for a group course, lets the user pick WeChat
 * or Alipay, then asks the presenter to start or join the group and, on success, requests an order
 * from the chosen payment presenter. Intent extras supply the initiator flag, the group id and the
 * course data bean. The activity is the view for three contracts and answers the presenter's
 * getter calls from the form widgets and stored fields. startSuccess and attendSuccess store the
 * returned StartOrAttendBean before payment, and getActivityId, getAliNewsId, getOperatorName and
 * getOperatorPhone read that bean, so they only work after one of those callbacks. Payment results
 * open MyCollageCourseActivity or show a toast.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.sign_up_campaign.mvp.SignUpCampaignBiz;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.SignUpCampaignBean;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.pay.alipay.AliPayContact;
import com.brarerio.android.vgbox.pay.alipay.AliPayOrderInfoBean;
import com.brarerio.android.vgbox.pay.alipay.AliPayPresenter;
import com.brarerio.android.vgbox.pay.alipay.PayResult;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayContact;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class StartOrAttendCollageCourseActivity extends BaseActivity implements AliPayContact.IAliPayView,
        WeChatPayContact.IWeChatPayView,CollageCourseContract.StartOrAttendCollageCourseView{

    /**
     * View fields are filled by ButterKnife.bind in onCreate and set back to null by
     * unbinder.unbind in onDestroy, so none of them may be touched after onDestroy.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_student_name)
    EditText etStudentName;
    @BindView(R.id.tv_student_age)
    TextView tvStudentAge;
    @BindView(R.id.tv_student_gender)
    TextView tvStudentGender;
    @BindView(R.id.et_student_phone)
    EditText etStudentPhone;
    @BindView(R.id.tv_course_money)
    TextView tvCourseMoney;
    @BindView(R.id.img_pay_confirm_wx)
    ImageView imgPayConfirmWx;
    @BindView(R.id.img_pay_confirm_zfb)
    ImageView imgPayConfirmZfb;
    @BindView(R.id.tv_pay_confirm)
    TextView tvPayConfirm;
    @BindView(R.id.fast_collage_course)
    TextView fastCollageCourse;
    /**
     * Backing data for the gender and age pickers; list indexes are the picker positions passed to
     * setSelection.
     */
    private List<String> sexList;
    private List<String> ageList;
    private Dialog sexPickerDialog;
    private Dialog agePickerDialog;
    /**
     * Returned by ButterKnife.bind and used once in onDestroy; unbinding it a second time throws.
     */
    Unbinder unbinder;
    //支付方式
    private String payType;
    //支付宝集成类
    private AliPayPresenter aliPayPresenter;
    //微信支付集成类
    private WeChatPayPresenter weChatPayPresenter;
    /**
     * Read from the COLLAGE_COURSE_DATA extra; initView calls getMoney on it right away, so the
     * activity needs that extra to start.
     */
    private InformationBean.DataBean dataBean;
    private KProgressHUD progressHUD;
    /**
     * Null until doPay stores the start or attend response; the order-related getters below
     * dereference it.
     */
    private StartOrAttendBean startOrAttendBean;
    /**
     * When this extra equals "01", initData also reads GROUPID, and getGid returns that id instead
     * of "".
     */
    public static final String INITIATOR = "initiator";
    public static final String COLLAGE_COURSE_DATA = "collage_course_data";
    public static final String GROUPID = "gid";
    private String initiator;
    private String groupId;
    /**
     * Assigned only through setPresenter, never by this class directly.
     */
    private CollageCourseContract.StartOrAttendCollageCoursePresenter mPresenter;

    /**
     * Binding must come before initView, which writes to bound views, and initData must come
     * before initView, which reads dataBean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_collage_course);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound field and removes the click listeners set up by the binder.
        unbinder.unbind();
    }

    /**
     * 初始化获取数据
     */
    private void initData(){
        // groupId is read only when initiator is "01"; otherwise it stays null, and getGid covers
        // that case by returning "".
        Intent intent = getIntent();
        initiator = intent.getStringExtra(INITIATOR);
        if(TextUtils.equals(initiator,"01")){
            groupId = intent.getStringExtra(GROUPID);
        }
        dataBean = (InformationBean.DataBean)intent.getSerializableExtra(COLLAGE_COURSE_DATA);
        // Both payment presenters are created once and reused for every payment attempt on this
        // screen.
        aliPayPresenter = new AliPayPresenter(this,this);
        weChatPayPresenter = new WeChatPayPresenter(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // For a money value of 0.0, for example, courseMoneyStr is "0.0", the else branch runs and
        // the text is "0".
        tvTitle.setText("开启拼课");
        Object courseMoney = dataBean.getMoney();
        String courseMoneyStr = "" + courseMoney;
        // "0", "0.0" and "0.00" all show as "0". Other values are reformatted, e.g. 1234.5 becomes
        // "1,234.50". getMoney later sends this displayed text without the grouping comma.
        if (!StringUtils.isEmptyString(courseMoneyStr) && !(
                "0".equals(courseMoneyStr) || "0.0".equals(courseMoneyStr) || "0.00".equals(courseMoneyStr)
        )) {
            double value = Double.parseDouble(courseMoneyStr);
            DecimalFormat df = new DecimalFormat("#,##0.00");
            tvCourseMoney.setText(df.format(value));
        } else {
            tvCourseMoney.setText("0");
        }
        // Order matters: index 0 ("男") is the gender picker's initial selection.
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        // Ages 0 to 79, 80 entries, so each index equals the age it shows; the age picker's
        // selection of 17 therefore starts on "17".
        ageList = new ArrayList<>();
        for (int i = 0; i < 80; i++) {
            ageList.add("" + i);
        }
        CreateSexPickerDialog(sexList);
        CreateAgePickerDialog(ageList);
        // The pay button stays disabled with this background until a payment row is tapped in
        // onViewClicked.
        tvPayConfirm.setBackgroundResource(R.drawable.bg_004_angle_2);
        tvPayConfirm.setEnabled(false);
        progressHUD = new KProgressHUD(this);

        // The quick-fill button is shown only for role "01"; for other roles it keeps the
        // visibility set in the layout.
        String roleId = UserRepository.getInstance().getRoleid();

        if(TextUtils.equals(roleId,"01")){
            fastCollageCourse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {

    }

    /**
     * Each listed id reaches this method through the binder's debounced listeners; ids not listed
     * here never arrive.
     */
    @OnClick({R.id.iv_finish, R.id.fast_collage_course, R.id.rl_student_age, R.id.rl_student_gender, R.id.rl_pay_confirm_wx, R.id.rl_pay_confirm_zfb, R.id.tv_pay_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fast_collage_course:
                showStudentSelectedDialog();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_student_age:
                agePickerDialog.show();
                break;
            case R.id.rl_student_gender:
                sexPickerDialog.show();
                break;
            case R.id.rl_pay_confirm_wx:
                // Selecting a payment row clears the other row's mark, enables the pay button and
                // sets payType, which doPay later switches on.
                imgPayConfirmWx.setSelected(true);
                imgPayConfirmZfb.setSelected(false);
                tvPayConfirm.setBackgroundResource(R.drawable.selector_handon_monkey);
                tvPayConfirm.setEnabled(true);
                // "01" routes doPay to WeChat; the Alipay row below sets "00".
                payType = "01";
                break;
            case R.id.rl_pay_confirm_zfb:
                imgPayConfirmZfb.setSelected(true);
                imgPayConfirmWx.setSelected(false);
                tvPayConfirm.setBackgroundResource(R.drawable.selector_handon_monkey);
                tvPayConfirm.setEnabled(true);
                payType = "00";
                break;
            case R.id.tv_pay_confirm:
                // Reachable only after a payment row was tapped, because the button is disabled
                // until then, so payType is set by the time doPay runs.
                payConfirm();
                break;
        }
    }

    /**
     * 快速拼课自动填充姓名电话生日
     */
    private void showStudentSelectedDialog(){
        // Both branches build a list of the family's students with each entry's type set to "01".
        // The dialog's selection is passed to autoEditInfo.
        List<User.FamilyListBean.StdListBean>beans;
        if(UserRepository.getInstance().isStudent()){
            User.FamilyListBean familyListBeans = UserRepository.getInstance().getUserBean().getFamilyListBean();
            beans = new ArrayList<>();
            List<User.FamilyListBean.StdListBean> studentBeans  = new ArrayList<>();
            studentBeans.addAll(familyListBeans.getFamilyStdList());
            if(studentBeans != null && studentBeans.size() > 0 && beans != null){
                for(User.FamilyListBean.StdListBean studentBean : studentBeans){
                    studentBean.setType("01");
                    beans.add(studentBean);
                }
            }
        }else{
            beans = new ArrayList<>();
            User.FamilyListBean familyListBeans = UserRepository.getInstance().getUserBean().getFamilyListBean();
            for (int i = 0;i < familyListBeans.getFamilyStdList().size(); i++) {
                beans.add(familyListBeans.getFamilyStdList().get(i));
                beans.get(i).setType("01");
            }
        }

        DialogUtil.showStudentSelectDialog(this, beans, new DialogUtil.ClickCallBack() {
            @Override
            public void onClicked(User.FamilyListBean.StdListBean bean) {
                autoEditInfo(bean);
            }
        });
    }

    /**
     * 自动填充
     * @param beanData
     */
    private void autoEditInfo(User.FamilyListBean.StdListBean beanData) {
        // The phone text comes from the chosen bean, not from the logged-in user.
        etStudentName.setText(beanData.getName());
        etStudentPhone.setText(beanData.getPhone());

        // A stored age is used unless it is empty or "-"; in that case the age is computed from
        // the birthday.
        if(!StringUtils.isEmptyString(beanData.getAge()) && !"-".equals(beanData.getAge())){
            tvStudentAge.setText(beanData.getAge());
        }else{
            tvStudentAge.setText(CommonUtil.calculateAgeByBirth(beanData.getBirthday()));
        }

        // notesex takes precedence over sex. A value matching neither SEX_MAN nor SEX_WOMAN leaves
        // the gender text unchanged; sex is consulted only when notesex is empty.
        if(!TextUtils.isEmpty(beanData.getNotesex())){
            if(beanData.getNotesex().equals(Constants.SEX_MAN)){
                tvStudentGender.setText("男");
            }else if (beanData.getNotesex().equals(Constants.SEX_WOMAN)){
                tvStudentGender.setText("女");
            }
        }else if(!TextUtils.isEmpty(beanData.getSex())){
            if(beanData.getSex().equals(Constants.SEX_MAN)){
                tvStudentGender.setText("男");
            }else if (beanData.getSex().equals(Constants.SEX_WOMAN)){
                tvStudentGender.setText("女");
            }
        }
    }

    /**
     * 创建年龄选择器
     *
     * @param timeList
     */
    private void CreateAgePickerDialog(List<String> timeList) {
        // Position 17 preselects "17" because ageList holds ages at their own index. The chosen
        // string is written to tvStudentAge as is.
        agePickerDialog = new DataPickerDialog.Builder(this).setData(timeList).setSelection(17).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String result, int mPosition) {
                        tvStudentAge.setText(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();

    }

    /**
     * 创建性别选择器
     *
     * @param sexList
     */
    private void CreateSexPickerDialog(List<String> sexList) {
        // Preselects position 0, "男"; the picked text is later mapped to a code by
        // CommonUtil.getGender in getSex.
        sexPickerDialog = new DataPickerDialog.Builder(this).setData(sexList).setSelection(0).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String result, int mPosition) {
                        tvStudentGender.setText(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();

    }

    /**
     * 支付确认
     */
    private void payConfirm() {
       // Name must be non-blank after trimming, and age, gender and phone must be non-empty. The
       // phone is checked untrimmed here but trimmed in getPhone, so a phone of only spaces passes
       // this check.
       if (!TextUtils.isEmpty(etStudentName.getText().toString().trim()) && !TextUtils.isEmpty(tvStudentAge.getText()) && !TextUtils.isEmpty(tvStudentGender.getText()) && !TextUtils.isEmpty(etStudentPhone.getText())) {
            // The new presenter is not stored here; the next line uses mPresenter, which only
            // setPresenter assigns.
            new CollageCoursePresenter(this);
            mPresenter.startOrAttendCollageCourse();
        } else {
            ToastUtil.toastCenter(this, "请继续完善报名信息");
        }
    }
    /**
     * 获取阿里订单支付信息回调
     **/
    @Override
    public void getOrderInfoSuccess(AliPayOrderInfoBean bean) {
        // Returns early once the activity is finishing. Otherwise it only hides the loading HUD
        // and logs the order info.
        if (isFinishing()) return;

        showLoading(false);
        Debug.log(TAG, "getOrderInfoSuccess:" + bean.getOrderInfo());
    }
    /**
     * 获取微信订单支付信息回调
     **/
    @Override
    public void getOrderInfoSuccess(WeChatInfoBean bean) {
        // Only hides the loading HUD; nothing else happens here for the WeChat order.
        if (isFinishing()) return;

        showLoading(false);
    }

    @Override
    public void getOrderInfoFail(String e) {
        // Shared by both payment presenters, so the toast does not say which channel failed.
        if (isFinishing()) return;

        showLoading(false);
        Debug.log(TAG, "getOrderInfoFail:" + e);
        ToastUtil.toastCenter(this, "获取订单信息失败！");
    }

    @Override
    public void doAliPaySuccess(PayResult payResult) {
        // Opens the course list on top of this screen; this activity is not finished here.
        Debug.log(TAG, "doAliPaySuccess:" + payResult.toString());
        startActivity(new Intent(this, MyCollageCourseActivity.class));
    }

    @Override
    @Subscribe
    public void doWeChatPayCallBack(WeChatResult result) {
        // errCode 0 opens the course list and -1 shows a failure toast with the code. Any other
        // value, for example -2, is treated as a cancellation.
        int errCode = result.baseResp.errCode;
        if (errCode == 0) {
            startActivity(new Intent(this, MyCollageCourseActivity.class));
        } else if (errCode == -1) {
            Debug.log(TAG, "doWeChatPayCallBack:" + result.baseResp.errStr);
            ToastUtil.toastCenter(this, "支付失败！" + errCode);
        } else {
            ToastUtil.toastCenter(this, "支付已取消");
        }
    }

    @Override
    public void doAliPayFail(String aliPayFailMsg) {
        Debug.log(TAG, "doAliPayFail:" + aliPayFailMsg);
        ToastUtil.toastCenter(this, "支付失败！" + aliPayFailMsg);
    }

    @Override
    public void onProgressDismiss() {
        // Null-checked so it does nothing if called before initView has created the HUD.
        if (!isFinishing() && progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public String getActivityId() {
        // Valid only after doPay has stored startOrAttendBean.
        return startOrAttendBean.getActivityregistration().getArid();
    }

    @Override
    public String getAliNewsId() {
        return startOrAttendBean.getActivityregistration().getNid();
    }
    /**
     * Unlike onProgressDismiss, this does not null-check progressHUD, so it relies on initView
     * having run.
     */
    @Override
    public void onProgressShow() {
        if (!isFinishing()) {
            progressHUD.show();
        }
    }

    @Override
    public void onQuerySuccessed() {
        // Only dismisses the HUD; success navigation happens in the pay callbacks above.
        if (!isFinishing() && progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void onQueryFailed(String e) {
        // The pay button is re-enabled so the user can try again after a failed order check.
        Debug.log(TAG, "校验订单支付 ： error" + e);
        ToastUtil.toastCenter(this, "支付失败");

        //修改为可以点击
        if (!isFinishing()) {
            tvPayConfirm.setEnabled(true);
        }
    }
    @Override
    public String getOperatorName() {
        return startOrAttendBean.getActivityregistration().getName();
    }

    @Override
    public String getOperatorPhone() {
        return startOrAttendBean.getActivityregistration().getPhone();
    }


    /**
     * Constant codes reported to the presenter regardless of form input.
     */
    @Override
    public String getPaymentType() {
        return "01";
    }

    @Override
    public String getBillId() {
        return null;
    }

    @Override
    public String getOrderNo() {
        return null;
    }

    @Override
    public String getBusinessType() {
        return "04";
    }

    @Override
    public String getSingleFlag() {
        // getGroupStatus always returns "02", so this currently always yields "00".
        return TextUtils.equals("07", getGroupStatus()) ? "01" : "00";
    }

    /**
     * 拼课报名
     */
    private void collageCourseSignUp() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("nid",dataBean.getNid());
        params.put("name", etStudentName.getText().toString());
        params.put("sex", CommonUtil.getGender(tvStudentGender.getText().toString()));
        params.put("age", tvStudentAge.getText().toString());
        params.put("phone",etStudentPhone.getText().toString());
        params.put("money",""+tvCourseMoney.getText().toString());
        params.put("paymethod","01");
        params.put("activityfrom","00");
        params.put("orgid",dataBean.getOrgid());
        params.put("signagainflg","00");
        params.put("Initiator",initiator);
        if(TextUtils.equals(initiator,"01")){
            params.put("gid",groupId);
        }

        new SignUpCampaignBiz().doSignUp(params, new CommonCallback<SignUpCampaignBean>() {
            @Override
            public void onSuccess(SignUpCampaignBean result) {
                switch (payType) {
                    case "00":
                        aliPayPresenter.getOrderInfo("02");
                        break;
                    case "01":
                        weChatPayPresenter.getWeChatOrderInfo("02");
                        break;
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtil.toastCenter(StartOrAttendCollageCourseActivity.this, "拼课失败");
            }
        });
    }

    /**
     * 支付
     **/
    private void doPay(StartOrAttendBean bean) {
        // The bean is stored before the order request so that getActivityId and the other
        // bean-backed getters read this response. payType is set because the pay button is only
        // enabled after a row is chosen.
        this.startOrAttendBean = bean;

        //支付
        switch (payType) {
            case "00":
                aliPayPresenter.getOrderInfo("02");
                break;
            case "01":
                weChatPayPresenter.getWeChatOrderInfo("02");
                break;
        }
    }

    @Override
    public void setPresenter(CollageCourseContract.StartOrAttendCollageCoursePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showLoading(boolean show) {
        // Skipped while finishing, so no HUD is shown or dismissed on a closing window.
        if (!isViewFinished()) {
            if (show) {
                progressHUD.show();
            } else {
                progressHUD.dismiss();
            }
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void startSuccess(StartOrAttendBean bean) {
            // Starting and joining both continue to the same payment step.
            doPay(bean);
    }

    @Override
    public void startFail(String e) {
        // The presenter's message is appended after a comma.
        ToastUtil.toastCenter(this, "开启拼课失败，" + e);
    }

    @Override
    public void attendSuccess(StartOrAttendBean bean) {
            doPay(bean);
    }

    @Override
    public void attendFail(String e) {
        ToastUtil.toastCenter(this, "参与拼课失败，" + e);
    }

    @Override
    public String getOrgId() {
        return dataBean.getOrgid();
    }

    @Override
    public String getName() {
        // Name and phone are trimmed, but age is sent exactly as shown.
        return etStudentName.getText().toString().trim();
    }

    @Override
    public String getAge() {
        return tvStudentAge.getText().toString();
    }

    @Override
    public String getSex() {
        // Converts the shown text ("男" or "女") to a code through CommonUtil.getGender.
        return CommonUtil.getGender(tvStudentGender.getText().toString());
    }

    @Override
    public String getPhone() {
        return etStudentPhone.getText().toString().trim();
    }

    @Override
    public String getMoney() {
        // Undoes the grouping from initView: "1,234.50" becomes "1234.50", and "0" stays "0".
        return tvCourseMoney.getText().toString().replace(",", "").trim();
    }

    @Override
    public String getPayMethod() {
        return "01";
    }

    @Override
    public String getPayType() {
        return null;
    }

    @Override
    public String getActivityFrom() {
        return "00";
    }

    @Override
    public String getNid() {
        return dataBean.getNid();
    }

    @Override
    public String getInitiator() {
        return initiator;
    }

    @Override
    public String getGid() {
        // Returns "" instead of null when initiator is not "01".
        return TextUtils.equals(initiator,"01") ? groupId : "";
    }

    @Override
    public String getGroupStatus() {
        // Constant; getSingleFlag compares it against "07".
        return "02";
    }
}
