/*
 * Runs the form where a user opens a group-buy course, joins an existing group, or buys the course
 * alone, and then pays for it. The intent supplies the mode, the course data and the group flags;
 * initView uses these to set the title, the price and the optional K12 section. Tapping confirm
 * checks the form and builds a CollageCourseStuPresenter, which reads the student and order values
 * back through the getters. It reports through startSuccess or attendSuccess, which hands off to
 * Alipay or WeChat payment. A successful payment opens MyCollageCourseActivity. When that screen
 * returns OK, this screen returns OK too and closes.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.collage_course.FindExistingCollageCourseModelImpl;
import com.brarerio.android.vgbox.pay.QueryOrderPresenter;
import com.brarerio.android.vgbox.pay.alipay.AliPayContact;
import com.brarerio.android.vgbox.pay.alipay.AliPayOrderInfoBean;
import com.brarerio.android.vgbox.pay.alipay.AliPayPresenter;
import com.brarerio.android.vgbox.pay.alipay.PayResult;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayContact;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayPresenter;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseStuContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for four contracts: Alipay, WeChat Pay, the start/attend flow and the priority
 * dialog. Its fields hold both what the user has entered and the order identifiers gathered during
 * payment.
 */
public class StartOrAttendCollageCourseActivity extends BaseActivity implements
                                                                     AliPayContact.IAliPayView, WeChatPayContact.IWeChatPayView,
                                                                     CollageCourseStuContract.StartOrAttendCollageCourseView, PriorityAttendCollageCourseDialog.OnViewClickListener {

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
    @BindView(R.id.img_pay_confirm_zfb)
    ImageView imgPayConfirmZfb;
    @BindView(R.id.img_pay_confirm_wx)
    ImageView imgPayConfirmWx;
    @BindView(R.id.tv_pay_confirm)
    TextView tvPayConfirm;
    @BindView(R.id.fast_collage_course)
    TextView fastCollageCourse;

    @BindView(R.id.tv_sign_up_grade)
    TextView mTvGrade;
    @BindView(R.id.ll_k12_info)
    LinearLayout mLlK12Info;
    @BindView(R.id.et_sign_up_school)
    EditText mEtSchool;
    @BindView(R.id.et_backup)
    EditText mEtBackup;

    private List<String> sexList;

    private List<String> ageList;

    private List<String> mGradeList;

    /**
     * Each picker dialog is built once in initView and reused on every tap. Its selection listener
     * writes the chosen value straight into the matching text view.
     */
    private Dialog sexPickerDialog;

    private Dialog agePickerDialog;

    private Dialog mGradePickerDialog;

    private KProgressHUD progressHUD;

    /**
     * Course data from the intent extra COLLAGE_COURSE_DATA. initView, the pay-success intents and
     * several getters dereference it, so the extra must be present.
     */
    private InformationBean.DataBean dataBean;

    Unbinder unbinder;

    private AliPayPresenter aliPayPresenter;

    private WeChatPayPresenter weChatPayPresenter;

    private QueryOrderPresenter queryOrderPresenter;

    public static final String COLLAGE_COURSE_DATA = "collage_course_data";

    private CollageCourseStuContract.StartOrAttendCollageCoursePresenter mPresenter;

    /**
     * Stays null until a payment row is tapped, which sets "00" for Alipay or "01" for WeChat. The
     * confirm button stays disabled until then.
     */
    private String payType;
    /**
     * "00" and any other value mean opening a group, and "01" means joining one. Only "01" reads
     * groupId and the intent's update time.
     */
    private String initiator;
    private String groupId;
    /**
     * Starts at "01" and becomes "07" only for a separate purchase. getSingleFlag derives its
     * answer from this value.
     */
    String groupStatus = "01";
    /**
     * Replaced by the intent extra in initData, so it can become null. TextUtils.equals treats
     * null as not "00", which hides the K12 section.
     */
    private String mK12 = "01";
    private String updateTime;
    /**
     * Filled by either getOrderInfoSuccess overload. Read back through getOrderNo and getBillId,
     * and forwarded to the result screen.
     */
    private String billNo;
    private String billId;
    /**
     * Taken from the registration in startSuccess or attendSuccess, and later put into the
     * result-screen intent as the group and registration ids.
     */
    private String arid;
    private String gid;
    private boolean separatePurchaseFlag;
    /**
     * Stored by doPay. getAliNewsId, getActivityId, getOperatorName and getOperatorPhone
     * dereference it, so they need a successful start or attend first.
     */
    private StartOrAttendBean startOrAttendBean;
    /**
     * These three flags come from the intent and are passed unchanged into
     * PriorityAttendCollageCourseDialog.newInstance.
     */
    private boolean mGroupFullFlag = false;
    private boolean mGroupOutTimeFlag = false;
    private boolean mCloseFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_collage_course);
        // Views must be bound before initView touches them. initData must run before initView
        // because initView reads initiator, mK12 and dataBean.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        // Only when opening a group whose course lists collage entries, and not buying alone, does
        // this ask whether the user already has an existing group for this course.
        if (TextUtils.equals(initiator, "00") && !CommonUtil.isListEmpty(dataBean.getCollage()) && !separatePurchaseFlag) {
            new FindExistingCollageCourseModelImpl().findExistingCollageCourse(true, UserRepository.getInstance().getAuthId(), dataBean.getNid(), new CommonCallback<CollageExistBean>() {
                @Override
                public void onSuccess(CollageExistBean data) {
                    // The callback can arrive after the user has left, so no dialog is shown on a
                    // finishing activity.
                    if (isFinishing()) {
                        return;
                    }
                    // A dialog is offered only when the request succeeded and returned a non-empty
                    // list. Otherwise the form stays as it is.
                    if (data.isSucceed() && !CommonUtil.isListEmpty(data.getData())) {
                        showPriorityCollageCourseDialog();
                    }
                }

                // A failed lookup is ignored and the user can fill the form as usual.
                @Override
                public void onError(String msg) {

                }
            });
        }

    }

    /**
     * Fills the form from the student picked in the quick-fill dialog. Any existing name, phone,
     * age and gender text is overwritten.
     */
    private void autoEditInfo(User.FamilyListBean.StdListBean stdListBean) {
        etStudentName.setText(stdListBean.getName());
        // Puts the cursor after the filled name. The student's name must not be null.
        etStudentName.setSelection(stdListBean.getName().length());
        // A student without a phone falls back to the logged-in user's login name, the same
        // default initView sets.
        if (!StringUtils.isEmptyString(stdListBean.getPhone())) {
            etStudentPhone.setText(stdListBean.getPhone());
        } else {
            etStudentPhone.setText(UserRepository.getInstance().getUserBean().getLoginname());
        }
        // An empty age or "-" clears the field, so payConfirm will require an age to be picked.
        if (StringUtils.isEmptyString(stdListBean.getAge()) || "-".equals(stdListBean.getAge())) {
            tvStudentAge.setText("");
        } else {
            tvStudentAge.setText(stdListBean.getAge());
        }

        // Notesex takes precedence over sex. A value matching neither SEX_MAN nor SEX_WOMAN leaves
        // the current gender text unchanged.
        if (!TextUtils.isEmpty(stdListBean.getNotesex())) {
            if (stdListBean.getNotesex().equals(Constants.SEX_MAN)) {
                tvStudentGender.setText("男");
            } else if (stdListBean.getNotesex().equals(Constants.SEX_WOMAN)) {
                tvStudentGender.setText("女");
            }
        } else if (!TextUtils.isEmpty(stdListBean.getSex())) {
            if (stdListBean.getSex().equals(Constants.SEX_MAN)) {
                tvStudentGender.setText("男");
            } else if (stdListBean.getSex().equals(Constants.SEX_WOMAN)) {
                tvStudentGender.setText("女");
            }
        }

    }

    private void initData() {

        Intent intent = getIntent();
        initiator = intent.getStringExtra("arg_initiator");
        mK12 = intent.getStringExtra("arg_if_org_k12");
        separatePurchaseFlag = intent.getBooleanExtra("arg_separate_purchase", false);
        updateTime = intent.getStringExtra("arg_update_time");
        // A group id is only meaningful when joining, so it stays null in the other modes and
        // getGid returns "".
        if (TextUtils.equals(initiator, "01")) {
            groupId = intent.getStringExtra("arg_collage_course_group_id");
        }
        // Deserialized course data. Every later price, id and end-time lookup goes through this
        // object.
        dataBean = (InformationBean.DataBean) intent.getSerializableExtra(COLLAGE_COURSE_DATA);

        mGroupOutTimeFlag = intent.getBooleanExtra("arg_attend_course_out_time_flag", false);
        mGroupFullFlag = intent.getBooleanExtra("arg_attend_course_full_flag", false);
        mCloseFlag = intent.getBooleanExtra("arg_attend_course_close_flag", false);

        // The three payment presenters are created once per activity. doPay, doAliPayFail and
        // doWeChatPayCallBack reuse them.
        aliPayPresenter = new AliPayPresenter(this, this);
        weChatPayPresenter = new WeChatPayPresenter(this);
        queryOrderPresenter = new QueryOrderPresenter(this);
    }


    private void initListener() {
        // Routes taps on the confirm button to payConfirm through the project's Rx click helper,
        // not through @OnClick.
        RxBindingClick.clicks(tvPayConfirm, new RxAction.OnActionListener() {
            @Override
            public void onAction(View view) {
                payConfirm();
            }
        });
    }

    private void initView() {

        // Uses the same "00" test as ifK12, so the presenter's K12 decision matches what the user
        // sees.
        if (TextUtils.equals("00", mK12)) {
            mLlK12Info.setVisibility(View.VISIBLE);
        } else {
            mLlK12Info.setVisibility(View.GONE);
        }

        // The three initiator branches differ only in title; each uses the group price getMoney.
        double money;
        if (TextUtils.equals(initiator, "00")) {
            tvTitle.setText("我要开团");
            money = dataBean.getMoney();
        } else if (TextUtils.equals("01", initiator)) {
            tvTitle.setText("参加拼团");
            money = dataBean.getMoney();
        } else {
            tvTitle.setText("我要开团");
            money = dataBean.getMoney();
        }

        // Buying alone overrides both title and price with singleprice. It also sets groupStatus
        // to "07", which makes getSingleFlag return "01".
        if (separatePurchaseFlag) {
            tvTitle.setText("单独购买");
            money = dataBean.getSingleprice();
            groupStatus = "07";
        }
        // A zero price shows "0". Otherwise the price is grouped with two decimals, so 1234.5
        // shows "1,234.50" and getMoney later sends "1234.50".
        if (money == 0.0 || money == 0.0 || money == 0.0) {
            tvCourseMoney.setText("0");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            tvCourseMoney.setText(decimalFormat.format(money));
        }


        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        ageList = new ArrayList<>();
        // Ages run from 0 to 79 (80 entries). The age picker opens on index 17, the entry "17".
        for (int i = 0; i < 80; i++) {
            ageList.add("" + i);
        }
        // Grades come from the k12_grade string array, and the grade picker opens on its first
        // entry.
        String[] gradeList = getResources().getStringArray(R.array.k12_grade);
        mGradeList = Arrays.asList(gradeList);

        createSexPickerDialog(sexList);
        createAgePickerDialog(ageList);
        createGradePickerDialog(mGradeList);

        // Enabled only from onViewClicked after a payment method has been chosen, so payConfirm
        // cannot run with no payType.
        tvPayConfirm.setEnabled(false);

        progressHUD = new KProgressHUD(this);

        // Only a role id of "01" shows the quick-fill button, which opens the student selection
        // dialog.
        if (TextUtils.equals(UserRepository.getInstance().getRoleid(), "01")) {
            fastCollageCourse.setVisibility(View.VISIBLE);
        }
        //设置初始值
        etStudentPhone.setText(UserRepository.getInstance().getUserBean().getLoginname());
    }

    /**
     * The picker writes the chosen label ("男" or "女") into the gender field. getSex later converts
     * it through CommonUtil.getGender, and cancelling leaves the field as it was.
     */
    private void createSexPickerDialog(List<String> sexList) {
        sexPickerDialog = new DataPickerDialog.Builder(this)
                .setData(sexList)//required
                .setSelection(0)//初始化默认选择项
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String value, int selection) {
                        tvStudentGender.setText(value);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
    }

    /**
     * Holds the 0 to 79 age strings. The chosen string is sent as-is by getAge.
     */
    private void createAgePickerDialog(List<String> ageList) {
        agePickerDialog = new DataPickerDialog.Builder(this)
                .setData(ageList)//required
                .setSelection(17)//初始化默认选择项
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String value, int selection) {
                        tvStudentAge.setText(value);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
    }

    /**
     * Receives mGradeList, despite the parameter name, and writes the chosen grade into mTvGrade
     * for getGrade.
     */
    private void createGradePickerDialog(List<String> ageList) {
        mGradePickerDialog = new DataPickerDialog.Builder(this)
                .setData(ageList)//required
                .setSelection(0)//初始化默认选择项
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String value, int selection) {
                        mTvGrade.setText(value);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
    }

    /**
     * Checks name, age, gender and phone in that order; the first empty or invalid one shows a
     * toast and stops. School, grade and remarks are not checked.
     */
    private void payConfirm() {

        if (StringUtils.isEmptyString(etStudentName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入学员姓名");
            return;
        }
        if (StringUtils.isEmptyString(tvStudentAge.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请选择学员年龄");
            return;
        }
        if (StringUtils.isEmptyString(tvStudentGender.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请选择学员性别");
            return;
        }
        // The trimmed phone must be exactly 11 characters. For example, a 10-character entry is
        // rejected even though it is not empty.
        if (StringUtils.isEmptyString(etStudentPhone.getText().toString().trim())
                || etStudentPhone.getText().toString().trim().length() != 11) {
            ToastUtil.toastCenter(this, "请输入正确的手机号");
            return;
        }
        progressHUD.setLabel("正在提交");

        // the presenter registers itself through setPresenter
        new CollageCourseStuPresenter(this);
        mPresenter.startOrAttendCollageCourse();

    }

    /**
     * Toggles the two payment rows so that exactly one is selected. It also records payType and
     * opens the pickers and the quick-fill dialog.
     */
    @OnClick({R.id.iv_finish, R.id.rl_pay_confirm_zfb, R.id.rl_student_gender, R.id.rl_sign_up_grade,
            R.id.rl_student_age, R.id.rl_pay_confirm_wx, R.id.fast_collage_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_sign_up_grade:
                mGradePickerDialog.show();
                break;
            case R.id.rl_student_gender:
                sexPickerDialog.show();
                break;
            case R.id.rl_student_age:
                agePickerDialog.show();
                break;
            case R.id.rl_pay_confirm_zfb:
                imgPayConfirmZfb.setSelected(true);
                imgPayConfirmWx.setSelected(false);
                tvPayConfirm.setEnabled(true);
                payType = "00";
                break;
            case R.id.rl_pay_confirm_wx:
                imgPayConfirmWx.setSelected(true);
                imgPayConfirmZfb.setSelected(false);
                tvPayConfirm.setEnabled(true);
                payType = "01";
                break;
            case R.id.fast_collage_course:
                showStudentSelectedDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the dialog with the three group flags and the course id. It shows the dialog only if
     * no fragment tagged "dialog" exists yet, so repeated lookups do not stack dialogs.
     */
    private void showPriorityCollageCourseDialog() {
        PriorityAttendCollageCourseDialog priorityAttendCollageCourseDialog = PriorityAttendCollageCourseDialog.newInstance(mGroupOutTimeFlag, mGroupFullFlag, mCloseFlag, dataBean.getNid());
        if (priorityAttendCollageCourseDialog == null || priorityAttendCollageCourseDialog.isAdded()) {
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag("dialog") == null) {
            priorityAttendCollageCourseDialog.show(this.getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife view bindings made in onCreate.
        unbinder.unbind();
    }


    /**
     * Saves the registration first so the order presenters can read its ids through the getters,
     * then requests order info with "02" from the chosen channel.
     */
    private void doPay(StartOrAttendBean bean) {

        startOrAttendBean = bean;
        switch (payType) {
            case "00":
                aliPayPresenter.getOrderInfo("02");
                break;
            case "01":
                // WeChat is used only if it is installed. Otherwise nothing further happens here.
                if (CommonUtil.checkWechatInstall(this)) {
                    weChatPayPresenter.getWeChatOrderInfo("02");
                }
                break;
            default:
                break;
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result screen, or a nested join screen from onAttendGroupClick, returning OK under
        // SIGN_UP_CODE makes this screen return OK too. That closes the whole chain back to its
        // caller.
        if (resultCode == RESULT_OK && requestCode == RequestCode.SIGN_UP_CODE) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skips the HUD once the activity is finishing, where showing or dismissing it has no
        // visible effect.
        if (isViewFinished()) {
            return;
        }
        if (isShow) {
            progressHUD.show();
        } else {
            progressHUD.dismiss();
        }
    }


    @Override
    public void getOrderInfoSuccess(AliPayOrderInfoBean orderInfoBean) {
        if (isFinishing()) {
            return;
        }
        // Keeps the bill ids for getOrderNo, getBillId and the result-screen intent, then hides
        // the loading HUD.
        billNo = orderInfoBean.getBillno();
        billId = orderInfoBean.getBillid();
        showLoading(false);
        Debug.log(TAG, "getOrderInfoSuccess:" + orderInfoBean.getOrderInfo());
    }

    @Override
    public void getOrderInfoSuccess(WeChatInfoBean orderInfoBean) {
        if (isFinishing()) {
            return;
        }
        // The WeChat variant records the same two ids as the Alipay overload.
        billNo = orderInfoBean.getBillno();
        billId = orderInfoBean.getBillid();
        showLoading(false);
    }

    @Override
    public void getOrderInfoFail(String errorMsg) {
        if (isFinishing()) {
            return;
        }
        showLoading(false);
        Debug.log(TAG, "getOrderInfoFail:" + errorMsg);
        ToastUtil.toastCenter(this, "获取订单信息失败！");
    }

    /**
     * On Alipay success, opens the result screen with pay type "00" and everything it needs: group
     * and registration ids, bill ids, mode, end time, price and K12 flag.
     */
    @Override
    public void doAliPaySuccess(PayResult result) {
        Debug.log(TAG, "doAliPaySuccess:" + result.toString());
        Intent intent = new Intent(this, MyCollageCourseActivity.class);
        intent.putExtra("arg_pay_type", "00");
        intent.putExtra("arg_collage_course_group_id", gid);
        intent.putExtra("arg_collage_course_ar_id", arid);
        intent.putExtra("arg_bill_no", billNo);
        intent.putExtra("arg_bill_id", billId);
        intent.putExtra("arg_initiator", initiator);
        intent.putExtra("arg_separate_purchase", separatePurchaseFlag);
        intent.putExtra("arg_course_end_time", dataBean.getEndtime());
        intent.putExtra("arg_course_benefit_money", dataBean.getMoney());
        intent.putExtra("arg_if_org_k12", mK12);
        intent.putExtra("arg_course_benefit_money", dataBean.getMoney());

        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
    }

    @Override
    public void doAliPayFail(String resultStatus) {
        Debug.log(TAG, "doAliPayFail:" + resultStatus);
        // Asks the server for the order's real state. The outcome arrives in onQuerySuccessed or
        // onQueryFailed.
        queryOrderPresenter.checkOrder();
        ToastUtil.toastCenter(this, "支付失败！" + resultStatus);
    }

    /**
     * Delivered through EventBus. errCode 0 opens the result screen with pay type "01", and -1
     * only shows a failure toast. Any other code, for example -2, is treated as a cancel and
     * triggers an order check.
     */
    @Subscribe
    @Override
    public void doWeChatPayCallBack(WeChatResult result) {
        int weChatState = result.baseResp.errCode;
        Debug.log(TAG, "doWeChatPayCallBack:" + weChatState);
        if (weChatState == 0) {
            Intent intent = new Intent(this, MyCollageCourseActivity.class);
            intent.putExtra("arg_pay_type", "01");
            intent.putExtra("arg_collage_course_group_id", gid);
            intent.putExtra("arg_collage_course_ar_id", arid);
            intent.putExtra("arg_bill_no", billNo);
            intent.putExtra("arg_bill_id", billId);
            intent.putExtra("arg_initiator", initiator);
            intent.putExtra("arg_separate_purchase", separatePurchaseFlag);
            intent.putExtra("arg_course_end_time", dataBean.getEndtime());
            intent.putExtra("arg_course_benefit_money", dataBean.getMoney());
            intent.putExtra("arg_if_org_k12", mK12);

            startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
        } else if (weChatState == -1) {
            Debug.log(TAG, "doWeChatPayCallBack:" + result.baseResp.errStr);
            ToastUtil.toastCenter(this, "支付失败！" + weChatState);
        } else {
            queryOrderPresenter.checkOrder();
            ToastUtil.toastCenter(this, "支付已取消");
        }

    }

    @Override
    public void onProgressDismiss() {
        // Dismisses only a HUD that exists and is showing, so a stray callback after the HUD was
        // hidden does nothing.
        if (!isFinishing() && progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void onQuerySuccessed() {
        if (!isFinishing() && progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    /**
     * The toast appears even while finishing. Re-enabling confirm, which is skipped once
     * finishing, lets the user try paying again.
     */
    @Override
    public void onQueryFailed(String err) {
        Debug.log(TAG, "校验订单支付 ： error" + err);
        ToastUtil.toastCenter(this, "支付失败");

        if (isFinishing()) {
            return;
        }
        tvPayConfirm.setEnabled(true);

    }

    @Override
    public void onProgressShow() {
        if (!isFinishing()) {
            progressHUD.show();
        }
    }


    /**
     * Called from the CollageCourseStuPresenter constructor inside payConfirm. The most recent
     * presenter replaces any earlier one.
     */
    @Override
    public void setPresenter(CollageCourseStuContract.StartOrAttendCollageCoursePresenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void startFail(String s) {
        // The message depends only on separatePurchaseFlag, since the same callback serves group
        // starts and single purchases.
        if (separatePurchaseFlag) {
            ToastUtil.toastCenter(this, "购买失败，" + s);
        } else {
            ToastUtil.toastCenter(this, "开启拼团失败，" + s);
        }

    }

    @Override
    public void startSuccess(StartOrAttendBean startOrAttendBean) {
        //支付
        doPay(startOrAttendBean);
        // Kept for the result-screen intent that is built when payment succeeds.
        arid = startOrAttendBean.getActivityregistration().getArid();
        gid = startOrAttendBean.getActivityregistration().getGid();
    }

    @Override
    public void attendFail(String s) {
        ToastUtil.toastCenter(this, "参与拼团失败，" + s);
    }

    @Override
    public void attendSuccess(StartOrAttendBean operatorInfo) {
        //支付
        doPay(operatorInfo);
        // Same bookkeeping as startSuccess, but for joining an existing group.
        arid = operatorInfo.getActivityregistration().getArid();
        gid = operatorInfo.getActivityregistration().getGid();
    }

    @Override
    public String getName() {
        return etStudentName.getText().toString().trim();
    }

    @Override
    public String getAge() {
        return tvStudentAge.getText().toString();
    }

    @Override
    public String getSex() {
        // Maps the displayed gender label to the code the presenter sends.
        return CommonUtil.getGender(tvStudentGender.getText().toString());
    }

    @Override
    public String getMoney() {
        // Strips the grouping commas added in initView, so "1,234.50" becomes "1234.50" and "0"
        // stays "0".
        return tvCourseMoney.getText().toString().replace(",", "").trim();
    }

    @Override
    public String getPhone() {
        return etStudentPhone.getText().toString().trim();
    }

    @Override
    public String getInitiator() {
        return initiator;
    }

    @Override
    public String getPaymentType() {
        return payType;
    }

    @Override
    public String getNid() {
        return dataBean.getNid();
    }

    @Override
    public String getOrgId() {
        return dataBean.getOrgid();
    }

    @Override
    public String getAliNewsId() {
        return startOrAttendBean.getActivityregistration().getNid();
    }

    /**
     * Returns the intent's group id only when joining, and "" when opening or buying alone.
     */
    @Override
    public String getGid() {
        if (TextUtils.equals(initiator, "01")) {
            return groupId;
        }
        return "";
    }

    /**
     * When joining, returns the intent's update-time extra, which onAttendGroupClick fills with
     * the operator id. In other modes it returns the course's own update time.
     */
    @Override
    public String getUpdateTime() {
        if (TextUtils.equals(initiator, "01")) {
            return updateTime;
        }
        return dataBean.getUpdatetime();
    }

    @Override
    public String getActivityId() {
        return startOrAttendBean.getActivityregistration().getArid();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public boolean ifK12() {
        return TextUtils.equals("00", mK12);
    }

    @Override
    public String getGroupStatus() {
        return groupStatus;
    }

    @Override
    public String getSingleFlag() {
        // Single purchase maps groupStatus "07" to "01". Every other status gives "00".
        return TextUtils.equals("07", groupStatus) ? "01" : "00";
    }

    @Override
    public String getBillId() {
        return billId;
    }

    @Override
    public String getSchool() {
        // School text is sent untrimmed, unlike the remarks field.
        return mEtSchool.getText().toString();
    }

    @Override
    public String getGrade() {
        return mTvGrade.getText().toString();
    }

    @Override
    public String getBackup() {
        return mEtBackup.getText().toString().trim();
    }

    /**
     * The next three getters return fixed codes that do not depend on anything the user chooses.
     */
    @Override
    public String getActivityFrom() {
        return "00";
    }

    @Override
    public String getBusinessType() {
        return "04";
    }

    @Override
    public String getPayType() {
        return null;
    }

    @Override
    public String getPayMethod() {
        return "01";
    }

    /**
     * The operator name and phone come from the server's registration, not from the form fields.
     */
    @Override
    public String getOperatorName() {
        return startOrAttendBean.getActivityregistration().getName();
    }

    @Override
    public String getOperatorPhone() {
        return startOrAttendBean.getActivityregistration().getPhone();
    }

    @Override
    public String getOrderNo() {
        return billNo;
    }

    @Override
    public void onCloseClick() {

    }

    /**
     * Opens another instance of this screen in join mode with the same course and the chosen
     * group. The K12 extra is passed only when the latest org info has a non-empty value;
     * otherwise the new screen hides the K12 section.
     */
    @Override
    public void onAttendGroupClick(String operatorId, String groupId) {
        Intent intent = new Intent(this, StartOrAttendCollageCourseActivity.class);
        intent.putExtra(COLLAGE_COURSE_DATA, dataBean);
        intent.putExtra("arg_initiator", "01");
        intent.putExtra("arg_update_time", operatorId);
        intent.putExtra("arg_collage_course_group_id", groupId);
        if (dataBean.getLatestOrgInfo() != null) {
            if (!StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                intent.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
            }
        }
        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
    }

    /**
     * Collects the logged-in user's family students, marks each with type "01" and shows them in a
     * picker. The chosen student fills the form through autoEditInfo.
     */
    private void showStudentSelectedDialog() {
        List<User.FamilyListBean.StdListBean> stdlists;
        if (UserRepository.getInstance().isStudent()) {
            User.FamilyListBean familyListBeans = UserRepository.getInstance().getUserBean().getFamilyListBean();
            stdlists = new ArrayList<>();
            List<User.FamilyListBean.StdListBean> stlist = new ArrayList<>();
            stlist.addAll(familyListBeans.getFamilyStdList());
            // The student branch copies the list first and then marks and adds each entry. The end
            // result matches the other branch.
            if (stlist.size() > 0) {
                for (User.FamilyListBean.StdListBean slb : stlist) {
                    slb.setType("01");
                    stdlists.add(slb);
                }
            }
        } else {
            stdlists = new ArrayList<>();
            User.FamilyListBean familyListBeans = UserRepository.getInstance().getUserBean().getFamilyListBean();
            // stdlists starts empty, so index i always refers to the entry just added, and that is
            // the one marked.
            for (int i = 0; i < familyListBeans.getFamilyStdList().size(); i++) {
                stdlists.add(familyListBeans.getFamilyStdList().get(i));
                stdlists.get(i).setType("01");
            }

        }
        DialogUtil.showStudentSelectDialog(this, stdlists, new DialogUtil.ClickCallBack() {
            @Override
            public void onClicked(User.FamilyListBean.StdListBean stdListBean) {
                autoEditInfo(stdListBean);
            }
        });
    }
}
