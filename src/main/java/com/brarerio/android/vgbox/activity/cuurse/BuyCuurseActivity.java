/*
 * Collects a payment or renewal for one student's course: the amount, a count, a unit, start and
 * end dates or a validity date, the payment method, the purchase date, the agent and remarks. The
 * presenter reads these back through the getter methods of the view contract. initData reads the
 * intent extras before initView lays out the fields. An intent flag of 4 lets the user pick a
 * package and a unit; any other flag locks the unit to the passed buyType. chargeType is the
 * shared state that decides which rows show, which checks submit runs and which date arithmetic
 * the picker and the text watcher apply. Submit passes through a confirmation dialog before
 * calling the presenter, and the presenter answers through onCreateSuccess or onCreateFailed.
 */
package com.brarerio.android.vgbox.activity.cuurse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.cuurse.cuursetemplate.CreateNeworEditCuurseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCuurseContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.BuyCuursePresenter;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.CheckWorkPresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Description:选择购买课程
 */

public class BuyCuurseActivity extends EditTextActivity implements BuyCuurseContact.IView ,DropUpListDialog.DialogItemClickListener {


    /**
     * ButterKnife.bind in onCreate injects all view fields below, so they stay null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_select_cuurse)
    TextView tvSelectCuurse;
    @BindView(R.id.et_give)
    EditText etGive;
    /**
     * The row holding the count field; it is shown for the hour and times units and hidden for the
     * date-based units.
     */
    @BindView(R.id.ll_give)
    LinearLayout llGiev;
    @BindView(R.id.et_class_name)
    EditText etClassName;
    @BindView(R.id.tv_freq)
    TextView tvFreq;
    /**
     * Tapping this row opens the unit dialog. It is disabled in renewal mode and after a package
     * is picked, which fixes the unit.
     */
    @BindView(R.id.ll_freq)
    LinearLayout llFreq;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.tv_starttime_id)
    TextView tvStartimeId;
    @BindView(R.id.tv_start_time)
    TextView tvStarttime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_endtime_id)
    TextView tvEndtimeId;
    @BindView(R.id.tv_end_time)
    TextView tvEndtime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    /**
     * The validity-date row, used only when chargeType is 00 or 01; overTime returns its text for
     * those units.
     */
    @BindView(R.id.ll_term)
    LinearLayout llTerm;
    @BindView(R.id.et_coller)
    EditText etColler;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    /**
     * Its text is returned by getCause.
     */
    @BindView(R.id.et_discount)
    EditText etDiscount;
    /**
     * Its text is returned by getLargess, which sends "0" when the field is empty.
     */
    @BindView(R.id.et_buy_time)
    EditText etBuyTime;
    @BindView(R.id.et_signature)
    EditText etSignature;
    /**
     * Purchase date; initView fills it with today and the tvBuyData picker replaces it.
     */
    @BindView(R.id.tv_buy_data)
    TextView tvBuyData;
    @BindView(R.id.ll_buy_data)
    LinearLayout llBuyData;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;

    /**
     * Created in onLoadAgentSucess when no agent dialog is showing, and dismissed by onClick after
     * a pick.
     */
    private DropUpListDialog dropUpShowDialog;

    /**
     * Passed through unchanged from the intent extra to getLackHour.
     */
    private String lackhour;
    /**
     * Package id. It starts from the intent extra and is replaced by the id of a package picked in
     * onActivityResult when that id is non-empty.
     */
    private String cilid ="";
    /**
     * Upper bound of the date picker, set on every showYMDDialog call.
     */
    private int maxYear;
    /**
     * Today as "yyyy-MM-dd", captured once in initView and split again each time a picker opens.
     */
    private String mCuryMd;
    /**
     * Date last chosen in any picker; a zero or negative part makes showYMDDialog fall back to
     * today.
     */
    private int mCurYear;
    private int mCurMon;
    private int mCurDay;
    private int maxMonth;
    private int maxDay;
    /**
     * The intent's flags value. 4 selects purchase mode and 3 changes getCilid; any other value
     * gives the renewal layout.
     */
    private int flag;
    /**
     * Lower bound of the date picker, set per dataType in showYMDDialog.
     */
    private int mMinyear;
    private int mMinMonth;
    private int mMinDay;
    /**
     * Last start date picked; all zero means none. It sets the end picker's minimum and the start
     * picker's initial date.
     */
    private int mStrYear;
    private int mStrMon;
    private int mStrDay;
    /**
     * Last end date picked; all zero means none. It caps the start picker unless endTimeCleared is
     * set.
     */
    private int mEndMon;
    private int mEndDay;
    private int mEndYear;
    String studentId;
    BuyCuursePresenter presenter;
    String className;
    String buyType;
    String lessonId;
    String courseTitle;
    CourseDataSourse courseDataSource;
    /**
     * Size of the last course list fetched by requestData; zero leads to the hint dialog instead
     * of the picker screen.
     */
    int courseCount ;
    KProgressHUD progressHud;
    /**
     * uid of the chosen agent. getAgent returns it only while tvAgent shows a name.
     */
    String agentId="";

    /**
     * Today in zero-padded form, used as the purchase date when tvBuyData is empty.
     */
    private String curData;
    private CheckWorkPresenter checkWorkPresenter;
    /**
     * Payment code set by showdialogCompany; it stays empty if no method is chosen.
     */
    String payMode="";
    /**
     * Unit code: 00 hours, 01 times, 03 semester, 21 day, 22 month, 23 quarter, 24 year, matching
     * the labels the code writes into tvFreq.
     */
    String chargeType="01";
    private String orgid;
    private String claid;
    /**
     * Set once the start picker has derived the end date from the count. From then on,
     * afterTextChanged recomputes the end date from tvStarttime's text.
     */
    Boolean endTimeComputed = false;
    /**
     * Set by endtime() when a date-based unit is chosen. While it is true, the start picker
     * ignores the old end-date cap and skips the start-versus-end check.
     */
    boolean endTimeCleared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because initView branches on flag, buyType and
        // className, which initData reads from the intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_cuurse);
        ButterKnife.bind(this);

        courseDataSource =new CourseDataSourse();
        // The shared progress HUD is shown before the package and agent requests, and their
        // callbacks dismiss it.
        progressHud = HUDUtils.create(this);

        initData();
        initView();


    }

    /**
     * Sets up the name field, the rows for the mode and unit, the two text watchers and today's
     * purchase date.
     */
    private void initView(){
        // Black "全课程通用" with a grey "/自定义" suffix acts as a placeholder. The plain text
        // "全课程通用/自定义" is what the focus listener and getClaname compare against.
        etClassName.setText(Html.fromHtml(String.format("<font color='#333333'>全课程通用</font><font color='#bbbbbb'>/自定义</font>")));

        etClassName.clearFocus();
        // On focus, the placeholder text is cut to "全课程通用" with the cursor at the end. On blur,
        // that bare text or a blank field brings the two-colour placeholder back.
        etClassName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e(BaseActivity.TAG, "devuser---执行---->onFocusChange: " + hasFocus);
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if ("全课程通用/自定义".equals(etClassName.getText().toString())) {
                        etClassName.setText("全课程通用");
                        etClassName.setSelection(etClassName.getText().toString().length());
                    }
                } else {
                    if (etClassName.getText().toString().equals("全课程通用") || StringUtils.isEmptyString(etClassName.getText().toString().trim())) {
                        etClassName.setText(Html.fromHtml(String.format("<font color='#333333'>全课程通用</font><font color='#bbbbbb'>/自定义</font>")));
                    }
                }
            }
        });
        // Purchase mode: the package chooser and count row show, and the unit stays selectable
        // through ll_freq.
        if(4 == flag){
            courseTitle =className +"(按次缴费)";
            // An empty buyType gives the new-purchase title; a non-empty one gives the repurchase
            // title.
            if(StringUtils.isEmptyString(buyType)){
                title.setText("缴费/购买课程");
            }else{
                title.setText("重新购买课时/课程");
            }
            tvSelectCuurse.setVisibility(View.VISIBLE);
            llGiev.setVisibility(View.VISIBLE);

        }else{
            // Renewal mode: the name is fixed to className, the unit row is disabled, and each
            // buyType branch below sets the rows and chargeType for that unit.
            title.setText("续费");
            imgSanjiao.setVisibility(View.GONE);
            llFreq.setEnabled(false);
            tvFreq.setTextColor(getResources().getColor(R.color.weilai_color_101));
            tvSelectCuurse.setVisibility(View.GONE);
            etClassName.setEnabled(false);
            etClassName.setText(className);
            // Hours: the count and validity rows show and the start and end date rows hide.
            if("00".equals(buyType)){
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                llTerm.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.VISIBLE);
                tvFreq.setText("课时");
                tvCompany.setText("课时");
                llFreq.setEnabled(false);
                chargeType="00";
            }else if("01".equals(buyType)){
                tvFreq.setText("次");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                tvCompany.setText("次数");
                llTerm.setVisibility(View.VISIBLE);
                llFreq.setEnabled(false);
                chargeType="01";
            }else if("21".equals(buyType)){
                tvFreq.setText("天");
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                llTerm.setVisibility(View.GONE);
                llFreq.setEnabled(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                chargeType="21";
            }else if("03".equals(buyType)){
                tvFreq.setText("学期");
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                llTerm.setVisibility(View.GONE);
                llFreq.setEnabled(false);
                tvStarttime.setText("");
                tvEndtime.setText("");
                chargeType="03";
            }else if("22".equals(buyType)){
                tvFreq.setText("月");
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                llFreq.setEnabled(false);
                chargeType="22";
            }else if("23".equals(buyType)){
                tvFreq.setText("季");
                courseTitle = className;
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                llFreq.setEnabled(false);
                chargeType="23";
            }else if("24".equals(buyType)){
                tvFreq.setText("年");
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                llFreq.setEnabled(false);
                chargeType="24";
            }
        }
        // Moves the cursor to the end of any prefilled count.
        etGive.setSelection(etGive.length());



        tvSave.setVisibility(View.GONE);

        // One watcher serves both the amount field and the count field. Its onTextChanged rewrites
        // etColler only for amount changes, and its afterTextChanged always checks etGive.
        etColler.addTextChangedListener(editclick);
        etGive.addTextChangedListener(editclick);
        // The count accepts digits only.
        etGive.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Today's parts are parsed into locals here only to build curData; showYMDDialog splits
        // mCuryMd again for itself.
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] splitStr = mCuryMd.split("-");
        int curyear = Integer.parseInt(splitStr[0]);
        int mCurMon = Integer.parseInt(splitStr[1]);
        int mCurDay = Integer.parseInt(splitStr[2]);
        // handleZero pads single digits, so month 3 and day 7 give "2xxx-03-07" in the same form
        // the pickers write.
        curData = curyear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay);
        if(curData !=null){
            tvBuyData.setText(curData);
        }
    }

    /**
     * Agent list in the same order as the names shown in the drop-up dialog, so onClick can index
     * it by item position.
     */
    List<TeacherMsgBean.DataBean> teachers = new ArrayList<>();

    /**
     * Copies the intent extras into fields. The presenter is created first so that the getters
     * have a target.
     */
    private void initData(){
        presenter = new BuyCuursePresenter(this,this);
        //学生id
        studentId = getIntent().getStringExtra("stid");
        //课程名字
        className = getIntent().getStringExtra("claname");
        //购买课程类型
        buyType = getIntent().getStringExtra("mBuyType");
        //申请入口来源
        flag = getIntent().getFlags();

        //课程id
        lessonId = getIntent().getStringExtra("lid");
        //选择的套餐id
        cilid = getIntent().getStringExtra("cilid");
        //机构id
        orgid = getIntent().getStringExtra("orgid");
        // 班级id
        claid = getIntent().getStringExtra("claid");
        lackhour = getIntent().getStringExtra("lackhour");
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // The six editable fields, returned for the parent EditTextActivity's hook.
        int[] ids = { R.id.et_class_name, R.id.et_coller, R.id.et_buy_time, R.id.et_signature, R.id.et_give, R.id.et_discount};
        return ids;
    }


    @Override
    public View[] filterViewByIds() {
        // The same six fields as view objects instead of ids.
        View[] views ={etClassName,etColler,etBuyTime,etSignature,etGive,etDiscount};
        return views;
    }

    @Override
    public View[] filterEmojiViewByIds() {
        // Four of the six fields; discount and buy-time are left out of this list.
        View[] views ={etClassName,etGive,etSignature,etColler};
        return views;
    }

    /**
     * ButterKnife routes the taps on all listed rows and buttons to this one switch.
     */
    @OnClick({R.id.img_back, R.id.ll_freq, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_term, R.id.ll_company, R.id.tv_commit, R.id.tv_select_cuurse,
            R.id.ll_buy_data,R.id.ll_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            //选择页面
            case R.id.ll_freq:
                showdialog();
                break;
            //开始时间
            case R.id.ll_start_time:
                // The start picker needs both amount and count, because picking a start for the
                // day, month, quarter and year units parses etGive to compute the end date.
                if(!"".equals(etColler.getText().toString())){
                    if(!"".equals(etGive.getText().toString())){
                        showYMDDialog("tvStartTime");
                    }else{
                        ToastUtil.toastCenter(BuyCuurseActivity.this,"请填写购买课时");
                    }
                }else{
                    ToastUtil.toastCenter(BuyCuurseActivity.this,"请填写缴费金额");
                }
                break;
            //结束时间
            case R.id.ll_end_time:
                // The end picker opens only once a start date exists; otherwise the toast names
                // the first missing input, checking amount, then count, then start.
                if(!StringUtils.isEmptyString(tvStarttime.getText().toString())) {
                    showYMDDialog("tvEndTime");
                } else {
                    if ("".equals(etColler.getText().toString())) {
                        ToastUtil.toastCenter(BuyCuurseActivity.this, "请填写缴费金额");
                    } else {
                        if ("".equals(etGive.getText().toString())) {
                            ToastUtil.toastCenter(BuyCuurseActivity.this, "请填写购买课时");
                        } else {
                            ToastUtil.toastCenter(BuyCuurseActivity.this, "请选择开始日期");
                        }
                    }
                }
                break;
            //有效期至
            case R.id.ll_term:
                showYMDDialog("tvTerm");
                break;
            //付款方式
            case R.id.ll_company:
                showdialogCompany();
                break;
            case R.id.tv_commit:
                // Checks run in order: amount, count, then unit-specific dates. For example, a
                // month unit with amount and count filled but no start date stops at "请选择开始日期".
                if (StringUtils.isEmptyString(etColler.getText().toString().trim())) {
                    ToastUtil.toastCenter(BuyCuurseActivity.this, "请填写缴费金额");
                }else{
                    if ("".equals(etGive.getText().toString())) {
                        ToastUtil.toastCenter(BuyCuurseActivity.this, "请填写购买课时");
                    } else {
                        if ("03".equals(chargeType) || "21".equals(chargeType) || "22".equals(chargeType) ||
                                "23".equals(chargeType) || "24".equals(chargeType)){
                            if ("".equals(tvStarttime.getText().toString())) {
                                ToastUtil.toastCenter(BuyCuurseActivity.this, "请选择开始日期");
                            } else {
                                if ("".equals(tvEndtime.getText().toString())) {
                                    ToastUtil.toastCenter(BuyCuurseActivity.this, "请选择结束日期");
                                } else {
                                    // A comparison result of -1 shows the dialog saying the end
                                    // date is before today; any other result goes on to
                                    // confirmation.
                                    if (TimeUtil.getCompareDays(tvEndtime.getText().toString(), TimeUtil.getDateWithFormater("yyyy-MM-dd")) == -1){
                                        showCommitDialog();
                                    } else {
                                        commitDialog();
                                    }
                                }

                            }
                        }else{
                            // Hours and times need a validity date, and any other chargeType goes
                            // straight to confirmation.
                            if("00".equals(chargeType) || "01".equals(chargeType)){
                                if ("".equals(tvTerm.getText().toString())) {
                                    ToastUtil.toastCenter(BuyCuurseActivity.this, "请选择有效期至");
                                } else {
                                    commitDialog();
                                }

                            }else{
                                commitDialog();
                            }

                        }
                    }
                }
                break;
            //选择套餐
            case R.id.tv_select_cuurse:
                // Fetches the package list first; the picker screen opens only when that list is
                // non-empty.
                requestData();
                break;
            case R.id.ll_buy_data:
                showYMDDialog("tvBuyData");
                break;
            case R.id.ll_agent:
                showAgentDialog(orgid,claid);
                break;
        }
    }
    /**
     * Loads the agent list for the class when claid is set, otherwise for the organisation; with
     * neither id set, nothing happens and no HUD is shown.
     */
    private void showAgentDialog(String orgid, String claid){
        if(StringUtils.isEmptyString(orgid) && StringUtils.isEmptyString(claid)){
            return;
        }else{
            // The HUD is dismissed in onLoadAgentSucess or onLoadAgentFailed.
            progressHud.show();
            if(!StringUtils.isEmptyString(claid)){
                presenter.requestTeachersBeans(claid,orgid,1);

            }
            else {
                presenter.requestOrgTeacherBeans(orgid,1);
            }
        }
    }

    /**
     * 所有类型选择全部赋值
     */
    private void getDiaplay(SelectCourseBean.DataBean resultsBean){
        if(null != resultsBean) {
            if(!StringUtils.isEmptyString(resultsBean.getCilname())){
                // Focus is cleared after setting the name so the placeholder listener does not
                // rewrite it.
                etClassName.setText(resultsBean.getCilname());
                etClassName.clearFocus();
            }
            if ("00".equals(resultsBean.getChargetype())) {
                tvFreq.setText("课时");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                llTerm.setVisibility(View.VISIBLE);
                tvCompany.setText("课时");
                // editboolean must run after tvFreq is set, because it decides focusability from
                // tvFreq's text.
                editboolean();
                endTimeCleared = false;
                chargeType = "00";
            } else if ("01".equals(resultsBean.getChargetype())) {
                tvFreq.setText("次数");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                tvCompany.setText("次数");
                llTerm.setVisibility(View.VISIBLE);
                editboolean();
                chargeType="01";
                endTimeCleared = false;
            } else if ("03".equals(resultsBean.getChargetype())) {
                tvFreq.setText("学期");
                // Semester keeps the end row tappable, so the end date is picked by hand.
                llEndTime.setClickable(true);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType="03";
                endTimeCleared = false;
            } else if ("21".equals(resultsBean.getChargetype())) {
                tvFreq.setText("天");
                // Here the end row stops taking taps, and the end date is derived from start plus
                // count instead.
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType="21";
                // Clears both dates and marks the end as cleared, so dates from a previous unit
                // are not reused.
                endtime();
            } else if ("22".equals(resultsBean.getChargetype())) {
                tvFreq.setText("月");
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType="22";
                endtime();
            } else if ("23".equals(resultsBean.getChargetype())) {
                tvFreq.setText("季");
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType="23";
                endtime();
            } else {
                tvFreq.setText("年");
                llTerm.setVisibility(View.GONE);
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType="24";
                endtime();
            }
        }
    }

    private void showCommitDialog() {
        // An info dialog with one button that only dismisses; nothing is submitted.
        DialogUtil.showCommitDialog(this, "提示", "结束日期不能小于当前日期，请根据您输入的“购买课时”重新选择开始日期 ", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    private void commitDialog() {
        // Confirmation before the final submit; the message depends on whether flag is 4.
        DialogUtil.showAcceptDialog(this, flag==4? "提交后不可更改，您确认要提交吗？":"提交后不可更改，您确认要续费吗？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // The button stays disabled until onCreateSuccess or onCreateFailed re-enables it,
                // which blocks repeat submits while the request runs.
                tvCommit.setEnabled(false);
                // Purchase mode calls commentVerfir and renewal mode calls commit; both read the
                // form through the getters below.
                if(4 == flag){
                    presenter.commentVerfir();
                }else{
                    presenter.commit();
                }
            }

            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();

            }
        });

    }

    /**
     * 判断是不是学期
     */
    private void editboolean() {
        if (tvFreq.getText().toString().equals("学期")) {
            etGive.setFocusable(false);
            etGive.setFocusableInTouchMode(false);
            etGive.setText("1");
        } else {
            etGive.setFocusableInTouchMode(true);
            etGive.setFocusable(true);
            etGive.requestFocus();
        }
    }

    /**
     * Sets endTimeCleared before clearing the dates, so the next start pick ignores the old end
     * cap.
     */
    private void endtime(){
        endTimeCleared = true;
        tvStarttime.setText("");
        tvEndtime.setText("");
    }

    /**
     * Unit dialog. Its fourth option opens a second dialog for the day, month, quarter and year
     * units.
     */
    private void showdialog(){
        // Focus moves to the count field before the dialog appears.
        etGive.requestFocus();
        /**
         * 课程模式 弹框
         */
        DialogUtil.showCuurseMode(BuyCuurseActivity.this, "单位选择", "按课时", "按次数", "按学期", "按时间",
                new DialogUtil.ClickCuurseCallBack() {
                    @Override
                    public void onCurrseClick() {
                        tvFreq.setText("课时");
                        llGiev.setVisibility(View.VISIBLE);
                        llStartTime.setVisibility(View.GONE);
                        llEndTime.setVisibility(View.GONE);
                        llTerm.setVisibility(View.VISIBLE);
                        tvCompany.setText("课时");
                        editboolean();
                        chargeType="00";
                        // Choosing hours also resets the stored picker dates.
                        initSelectTime();
                        endTimeCleared = false;
                    }

                    @Override
                    public void onFreqClick() {
                        tvFreq.setText("次数");
                        llGiev.setVisibility(View.VISIBLE);
                        llStartTime.setVisibility(View.GONE);
                        llEndTime.setVisibility(View.GONE);
                        tvCompany.setText("次数");
                        llTerm.setVisibility(View.VISIBLE);
                        editboolean();
                        chargeType="01";
                        endTimeCleared = false;
                    }

                    // Semester clears both dates but leaves endTimeCleared false, so a later end
                    // pick caps the start picker again.
                    @Override
                    public void onSemster() {
                        tvFreq.setText("学期");
                        llEndTime.setClickable(true);
                        tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        llTerm.setVisibility(View.GONE);
                        llStartTime.setVisibility(View.VISIBLE);
                        llEndTime.setVisibility(View.VISIBLE);
                        llGiev.setVisibility(View.GONE);
                        editboolean();
                        chargeType="03";
                        tvStarttime.setText("");
                        tvEndtime.setText("");
                        endTimeCleared = false;
                    }
                    @Override
                    public void onTime() {
                        // The first dialog is dismissed before the time-unit dialog replaces it.
                        DialogUtil.dissmiss();
                        showTimedialog();
                    }

                    @Override
                    public void onCancel() {
                        DialogUtil.dissmiss();
                        editboolean();
                    }
                });
        // Runs as soon as the dialog is shown, before any choice, so the next picker starts from
        // today.
        initSelectTime();
    }

    /**
     * 重新初始化选择数据
     */
    private void initSelectTime() {
        mStrYear = 0;
        mStrMon = 0;
        mStrDay = 0;
        mEndYear = 0;
        mEndMon = 0;
        mEndDay = 0;
        mCurDay = 0;
        mCurYear = 0;
        mCurMon = 0;
    }

    /**
     * 选择时间 弹框
     */

    private void showTimedialog(){
        etBuyTime.requestFocus();
        DialogUtil.showTimeMode(BuyCuurseActivity.this,
                new DialogUtil.ClickTimeTypeCallBack() {

                    @Override
                    public void onGoBack() {
                        // Back reopens the first unit dialog, which resets the picker state again.
                        showdialog();
                    }

                    @Override
                    public void onDayClick() {
                        tvFreq.setText("天");
                        llEndTime.setClickable(false);
                        tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        llTerm.setVisibility(View.GONE);
                        llStartTime.setVisibility(View.VISIBLE);
                        llEndTime.setVisibility(View.VISIBLE);
                        llGiev.setVisibility(View.GONE);
                        editboolean();
                        chargeType="21";
                        endtime();

                    }

                    @Override
                    public void onMonthClick() {
                        tvFreq.setText("月");
                        llEndTime.setClickable(false);
                        tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        llTerm.setVisibility(View.GONE);
                        llStartTime.setVisibility(View.VISIBLE);
                        llEndTime.setVisibility(View.VISIBLE);
                        llGiev.setVisibility(View.GONE);
                        editboolean();
                        chargeType="22";
                        endtime();
                    }

                    @Override
                    public void onQuarter() {
                        tvFreq.setText("季");
                        llEndTime.setClickable(false);
                        tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        llTerm.setVisibility(View.GONE);
                        llStartTime.setVisibility(View.VISIBLE);
                        llEndTime.setVisibility(View.VISIBLE);
                        llGiev.setVisibility(View.GONE);
                        editboolean();
                        chargeType="23";
                        endtime();
                    }

                    @Override
                    public void onyear() {
                        tvFreq.setText("年");
                        llTerm.setVisibility(View.GONE);
                        llEndTime.setClickable(false);
                        tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                        llStartTime.setVisibility(View.VISIBLE);
                        llEndTime.setVisibility(View.VISIBLE);
                        llGiev.setVisibility(View.GONE);
                        editboolean();
                        chargeType="24";
                        endtime();
                    }

                    @Override
                    public void onCancel() {
                        DialogUtil.dissmiss();
                        editboolean();
                    }
                });
        initSelectTime();
    }

    /**
     * 支付方式 弹框
     */
    private void showdialogCompany() {
        etGive.requestFocus();
        DialogUtil.showCuurseMode(BuyCuurseActivity.this, "付款方式", "现金", "刷卡", "微信", "支付宝",
                new DialogUtil.ClickCuurseCallBack() {
                    @Override
                    public void onCurrseClick() {
                        tvPayMode.setText("现金");
                        payMode = "01";
                    }

                    @Override
                    public void onFreqClick() {
                        tvPayMode.setText("刷卡");
                        payMode = "02";
                    }

                    @Override
                    public void onSemster() {
                        tvPayMode.setText("微信");
                        payMode = "03";
                    }

                    @Override
                    public void onTime() {
                        // Of the four choices, only this one dismisses the dialog itself.
                        DialogUtil.dissmiss();
                        tvPayMode.setText("支付宝");
                        payMode = "04";
                    }

                    @Override
                    public void onCancel() {
                        DialogUtil.dissmiss();
                    }
                });

    }

    /**
     * 一位数的月、日前补0
     */
    private String handleZero(String str) {
        StringBuffer sb = new StringBuffer();
        if (str.length() == 1 && !str.equals("0")) {
            sb.append("0");
        }
        sb.append(str);
        return sb.toString();
    }

    /**
     * 经办人列表转为姓名列表
     */
    private List<String> TeaBean2List(List<TeacherMsgBean.DataBean> list){

        List<String> perNameList=new ArrayList<>();
        teachers.clear();
        if(list!=null && list.size()>0){
            teachers.addAll(list);
            for (TeacherMsgBean.DataBean teacherbean:list){
                perNameList.add(teacherbean.getName());
            }
        }
        return perNameList;
    }

    /**
     * 选择日期 弹框
     */
    private void showYMDDialog(final String dataType) {
        String[] splitStr = mCuryMd.split("-");
        int curyear = Integer.parseInt(splitStr[0]);
        int curMonth = Integer.parseInt(splitStr[1]);
        int curDay = Integer.parseInt(splitStr[2]);
        // If no date has been picked since the last reset, the picker opens on today.
        if (mCurYear <= 0 || mCurMon <= 0 || mCurDay <= 0) {
            mCurYear = curyear;
            mCurMon = curMonth;
            mCurDay = curDay;
        }
        // 默认是今天
        maxYear = this.mCurYear + 10;
        maxMonth = 12;
        maxDay = 31;
        if (dataType.equals("tvTerm")) {
            //选择有效期至
            mMinyear = curyear;
            mMinMonth = curMonth;
            mMinDay = curDay;
        } else if(dataType.equals("tvBuyData")){
            // Purchase date runs from 1960-01-01 to the default ten-year maximum.
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            //实际购买时间
            maxYear = this.mCurYear+10;
            maxMonth = 12;
            maxDay = 31;
        }else if (dataType.equals("tvStartTime")) {
            //开始时间
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
                mCurYear = mStrYear;
                mCurMon = mStrMon;
                mCurDay = mStrDay;
            }
            if (!endTimeCleared && mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
                maxYear = mEndYear;
                maxMonth = mEndMon;
                maxDay = mEndDay;
            }

        } else{
            //结束时间
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
                mMinyear = mStrYear;
                mMinMonth = mStrMon;
                mMinDay = mStrDay;
                //开始时间早于今天时，结束时间最早可选今天
                boolean canSet = false;
                if (mMinyear < curyear)
                    canSet = true;
                else if (curyear == mMinyear && curMonth > mMinMonth)
                    canSet = true;
                else if (curyear == mMinyear
                        && curMonth == mMinMonth
                        && curDay >= mMinDay)
                    canSet = true;
                if (canSet) {
                    mMinyear = curyear;
                    mMinMonth = curMonth;
                    mMinDay = curDay;
                }
            }
            // The end picker reopens on the previous end date when one exists.
            if (mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
                mCurYear = mEndYear;
                mCurMon = mEndMon;
                mCurDay = mEndDay;
            }
        }

        new DatePickerDialog.Builder(BuyCuurseActivity.this)
                .setSelectYear(mCurYear).setSelectMonth(mCurMon)
                .setSelectDay(mCurDay).setMaxYear(maxYear)
                .setMaxMonth(maxMonth).setMaxDay(maxDay)
                .setMinYear(mMinyear).setMinMonth(mMinMonth)
                .setMinDay(mMinDay)
                .setOnDateSelectedListener(
                        new DatePickerDialog.OnDateSelectedListener() {

                            @Override
                            public void onDateSelected(int[] date) {
                                // The chosen date becomes the selection for the next picker of any
                                // type.
                                mCurYear = date[0];
                                mCurMon = date[1];
                                mCurDay = date[2];

                                if ("tvTerm".equals(dataType)) {
                                    // A validity date before today is refused with a toast, and
                                    // tvTerm keeps its old text.
                                    if (TimeUtil.getCompareDays(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay), TimeUtil.getDateWithFormater("yyyy-MM-dd")) >= 0) {
                                        tvTerm.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));
                                    } else {
                                        ToastUtil.toastCenter(BuyCuurseActivity.this, "结束日期不能小于当前日期");
                                    }
                                }else if("tvBuyData".equals(dataType)){
                                    tvBuyData.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));
                                } else if ("tvStartTime".equals(dataType)) {
                                    //给开始时间限定值
                                    mStrYear = mCurYear;
                                    mStrMon = mCurMon;
                                    mStrDay = mCurDay;
                                    //根据开始时间 和 结束时间 设置tvStarttime
                                    if (StringUtils.isEmptyString(tvEndtime.getText().toString()) || endTimeCleared) {
                                        tvStarttime.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));
                                    } else {
                                        if (TimeUtil.getCompareDays(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay), tvEndtime.getText().toString()) <= 0){
                                            tvStarttime.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));
                                        } else {
                                            ToastUtil.toastCenter(BuyCuurseActivity.this, "所选时间必须小于结束时间");
                                        }

                                    }
                                    // 计算结束时间
                                    if("21".equals(chargeType)){
                                        // For the date-based units the end is the start advanced
                                        // by the count, such as 30 days through addTimeday or 3
                                        // months through addTimemonth. etGive is known to be
                                        // non-empty, because the start picker opens only after
                                        // that check.
                                        tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(mCurYear +"-"+mCurMon +"-"+ mCurDay), Integer.parseInt(etGive.getText().toString())));
                                        endTimeComputed = true;
                                    }else if("22".equals(chargeType)){
                                        tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(mCurYear +"-"+mCurMon + "-"+mCurDay), Integer.parseInt(etGive.getText().toString())));
                                        endTimeComputed = true;
                                    }else if("23".equals(chargeType)){
                                        tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(mCurYear +"-"+mCurMon+"-"+mCurDay), Integer.parseInt(etGive.getText().toString())));
                                        endTimeComputed = true;
                                    }else if("24".equals(chargeType)){
                                        tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(mCurYear +"-"+mCurMon+"-"+mCurDay), Integer.parseInt(etGive.getText().toString())));
                                        endTimeComputed = true;
                                    }

                                } else {
                                    // The end pick is stored as the reference for the next end
                                    // picker and as the start picker's cap.
                                    mEndYear =mCurYear ;
                                    mEndMon =mCurMon ;
                                    mEndDay =mCurDay ;

                                    // An end date is shown only if it is on or after today and on
                                    // or after the start; otherwise a toast names the rule that
                                    // failed.
                                    if (TimeUtil.getCompareDays(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay), TimeUtil.getDateWithFormater("yyyy-MM-dd")) >= 0) {
                                        if (TimeUtil.getCompareDays(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay), tvStarttime.getText().toString()) >= 0) {
                                            tvEndtime.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));
                                        }else{
                                            ToastUtil.toastCenter(BuyCuurseActivity.this, "所选日期不能小于开始日期");
                                        }
                                    } else {

                                        ToastUtil.toastCenter(BuyCuurseActivity.this, "结束日期不能小于当前日期");
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).create().show();

    }

    /**
     * Returns the validity date for hours and times and the end date for every other unit, sent to
     * the presenter as getOvertime.
     */
    private String overTime(){
        if("00".equals(chargeType) || "01".equals(chargeType)){
            return "" + tvTerm.getText().toString();
        }else{
            return "" + tvEndtime.getText().toString();
        }
    }

    /**
     * Fetches the package list. A non-empty list opens SelectCuurseActivity with request code 2,
     * whose result comes back in onActivityResult.
     */
    private void requestData() {
        progressHud.show();

        Map<String,String> map = new HashMap<>();
        //认证id
        map.put("authId", UserRepository.getInstance().getAuthId());
        // 打印请求时隐去认证id
        Map<String,String> logMap = new HashMap<>(map);
        logMap.put("authId", "***");
        Debug.printRequestUrl("http://api.example/appTeacherFindCourseList", logMap);
        courseDataSource.appTacherFindCourseList(map, new Subscriber<SelectCourseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                ToastUtil.toastCenter(BuyCuurseActivity.this,"当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(SelectCourseBean selectCuurseBean) {
                progressHud.dismiss();
                // A response that does not succeed only dismisses the HUD, with no message.
                if(selectCuurseBean.isSucceed()){
                    courseCount = selectCuurseBean.getData().size();
                    if(courseCount>0){
                        Intent intent=new Intent(BuyCuurseActivity.this,SelectCuurseActivity.class);
                        intent.putExtra("BuyCuurseActivity", "01");
                        startActivityForResult(intent, 2);
                    } else {
                        // With no packages, a hint offers to create one: the left handler opens
                        // the template editor with this lesson id, and the right handler only
                        // dismisses.
                        DialogUtil.showCommonHintDialog(BuyCuurseActivity.this,
                                "友情提示!",
                                "无需设置课程包也可直接充值购买课时，但设置模板可以将课程相关参数打包，对于课程类型复杂多样的培训机构会有较大帮助。",
                                "现在设置", "我知道了",
                                new int[]{0, 0, 0, R.color.weilai_color_003},
                                new DialogUtil.CommonHintCallBack(){
                                    @Override
                                    public void onRightClick() {
                                        DialogUtil.dissmiss();
                                    }

                                    @Override
                                    public void onLeftClick() {
                                        Intent intent = new Intent(BuyCuurseActivity.this,
                                                CreateNeworEditCuurseActivity.class);
                                        intent.putExtra("Buyflg", "01");
                                        intent.putExtra("lid", lessonId);
                                        startActivity(intent);
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Shared watcher for the amount and count fields. onTextChanged formats the amount, and
     * afterTextChanged validates the count and keeps the end date in step.
     */
    private TextWatcher editclick = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The Editable identity tells the two fields apart; count edits skip the amount
            // formatting.
            if (s == etGive.getText()) {
                return;
            }
            if(etColler.getText().toString().contains(".")){
                // Keeps at most two decimals. For example, "12.345" has its dot at index 2 and
                // length 6, and 6-1-2=3 > 2, so it is cut to "12.34".
                if(s.length()-1-s.toString().indexOf(".")>2){
                    s = s.toString().subSequence(0,s.toString().indexOf(".")+2+1);
                    etColler.setText(s);
                    etColler.setSelection(s.length());
                }
            }
            if(!s.toString().equals("0")){
                // A lone "." becomes "0." with the cursor after the dot.
                if(etColler.getText().toString().trim().substring(0).equals(".")){
                    s ="0"+s;
                    etColler.setText(s);
                    etColler.setSelection(2);
                }
                // A leading zero followed by anything other than a dot is cut back to "0", so
                // typing "05" leaves "0".
                if (etColler.getText().toString().startsWith("0")&&s.toString().trim().length()>1){
                    if (!s.toString().substring(1,2).equals(".")){
                        etColler.setText(s.subSequence(0,1));
                        etColler.setSelection(etColler.getText().length());
                    }
                }
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A count of exactly "0" is refused and emptied, and that second change passes through
            // this watcher again.
            if(etGive.getText().toString().equals("0")){
                ToastUtil.toastCenter(BuyCuurseActivity.this, "必须大于0");
                etGive.setText("");
            }else{
                // When the count changes after a start date exists, the end date is recomputed for
                // the day, month, quarter and year units. An emptied count clears the end date.
                if (!StringUtils.isEmptyString(tvStarttime.getText().toString())) {
                    if (chargeType.equals("21") || chargeType.equals("22") || chargeType.equals("23") || chargeType.equals("24")) {
                        // Once an end date has been derived, changing the count recomputes it from
                        // the start text shown. Before that, the branch below uses the last picked
                        // date in mCur*.
                        if (endTimeComputed) {
                            if ("".equals(etGive.getText().toString())) {
                                tvEndtime.setText("");
                            } else {
                                String days = tvStarttime.getText().toString();
                                String[] d = days.split("-");
                                // A start text that does not split into three dash-separated parts
                                // clears both dates.
                                if (d == null || d.length != 3) {
                                    tvStarttime.setText("");
                                    tvEndtime.setText("");
                                } else {
                                    int yearNum = Integer.parseInt(d[0]);
                                    int monthNum = Integer.parseInt(d[1]);
                                    int dayNum = Integer.parseInt(d[2]);
                                    if ("21".equals(chargeType)) {
                                        tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(yearNum + "-" + monthNum + "-" + dayNum), Integer.parseInt(etGive.getText().toString())));
                                    } else if ("22".equals(chargeType)) {
                                        tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(yearNum + "-" + monthNum + "-" + dayNum), Integer.parseInt(etGive.getText().toString())));
                                    } else if ("23".equals(chargeType)) {
                                        tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(yearNum + "-" + monthNum + "-" + dayNum), Integer.parseInt(etGive.getText().toString())));
                                    } else if ("24".equals(chargeType)) {
                                        tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(yearNum + "-" + monthNum + "-" + dayNum), Integer.parseInt(etGive.getText().toString())));
                                    } else {
                                        tvEndtime.setText("");
                                    }
                                }
                            }
                        } else if (!"".equals(tvStarttime.getText().toString()) && !"".equals(etGive.getText().toString())) {
                            if ("21".equals(chargeType)) {
                                tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                            } else if ("22".equals(chargeType)) {
                                tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                            } else if ("23".equals(chargeType)) {
                                tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                            } else if ("24".equals(chargeType)) {
                                tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                            } else {
                                tvEndtime.setText("");
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public String getCilid() {
        // With flag 3 the intent's package id is sent as given, or "" if it is empty.
        if(flag == 3){
            return((StringUtils.isEmptyString(cilid)?"":cilid));
        }
        // Otherwise an id is sent only while the name field still shows a picked package whose
        // recorded id equals cilid. Editing the name after picking sends "".
        if (cuurseIdMap.containsKey(etClassName.getText().toString())){//选择的套餐id
            return ((cuurseIdMap.get(etClassName.getText().toString()).equals(cilid))? cilid:"");
        }
        else{
            return "";
        }
    }
    @Override
    public String getCause() {
        // The "" prefix turns the Editable into a String.
        return "" + etDiscount.getText().toString();
    }

    @Override
    public String getStid() {
        return studentId;
    }

    @Override
    public String getOvertime() {
        return overTime();
    }

    @Override
    public String getTime() {
        // The count as typed; for a semester it is "1", set by editboolean.
        return etGive.getText().toString();
    }

    @Override
    public String getPmethod() {
        return payMode;
    }

    @Override
    public String getBackup() {
        return "" + etSignature.getText().toString();
    }

    @Override
    public String getActualmoney() {
        return "" + etColler.getText().toString();
    }

    @Override
    public String getClaname() {
        // A blank name or the placeholder text is sent as "全课程通用"; any other text is sent as
        // typed.
        return (StringUtils.isEmptyString((etClassName.getText().toString()))|| "全课程通用/自定义".equals(etClassName.getText().toString()) ? "全课程通用" : etClassName.getText().toString());
    }

    @Override
    public String getLargess() {
        // An empty buy-time field is sent as "0".
        return "".equals(etBuyTime.getText().toString())?"0":etBuyTime.getText().toString();
    }

    @Override
    public String getTypesign() {
        return chargeType;
    }

    @Override
    public String getStarttime() {
        return ""+tvStarttime.getText().toString();
    }

    @Override
    public String getAgent() {
        // An empty agent label sends "" whatever agentId holds.
        if(StringUtils.isEmptyString(tvAgent.getText().toString().trim())){
            return "";

        } else{
            return agentId;
        }
    }

    @Override
    public String getPayTime() {
        // Falls back to today's padded date when no purchase date is shown.
        if(StringUtils.isEmptyString(tvBuyData.getText().toString())){
            return "" + curData;
        } else {
            return "" + tvBuyData.getText().toString();
        }
    }

    @Override
    public String getLackHour() {
        return lackhour;
    }

    /**
     * Re-enables submit and closes the screen after the presenter reports success.
     */
    @Override
    public void onCreateSuccess() {
        tvCommit.setEnabled(true);
        finish();
    }



    @Override
    public void onCreateFailed() {
        // Only re-enables submit, so the form stays as filled for another try.
        tvCommit.setEnabled(true);
    }

    /**
     * Shows the agent list. TeaBean2List refills teachers before the items are added, so onClick's
     * index matches the row tapped.
     */
    @Override
    public void onLoadAgentSucess(List<TeacherMsgBean.DataBean> list) {
        progressHud.dismiss();
        // When a dialog is already showing, the new list is dropped and teachers is not refilled.
        if(dropUpShowDialog==null || !dropUpShowDialog.isShowing()){
            dropUpShowDialog = new DropUpListDialog(this,R.style.transdialog);
            dropUpShowDialog.addViews(TeaBean2List(list), new int[0]);
            dropUpShowDialog.setTvTitle("经办人");
            dropUpShowDialog.setDialogItemClickListener(this);
            dropUpShowDialog.show();
        }
    }

    @Override
    public void onLoadAgentFailed(String msg) {
        progressHud.dismiss();
        ToastUtil.toastCenter(this,msg);
    }

    /**
     * Result code 3 carries the picked package from SelectCuurseActivity; any other result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode==3){
            Serializable entity=data.getSerializableExtra("selectcuursebean");
            SelectCourseBean.DataBean selectCuurseBean = (SelectCourseBean.DataBean) entity;
            // An empty package id leaves the previous cilid in place, yet the name is still mapped
            // to it.
            if (!StringUtils.isEmptyString(selectCuurseBean.getCilid())){
                cilid = selectCuurseBean.getCilid();
            }
            cuurseIdMap.put("" + selectCuurseBean.getCilname(),cilid);
            // The package price goes into the amount and passes through the amount formatting in
            // the watcher.
            etColler.setText(selectCuurseBean.getPrice());
            imgSanjiao.setVisibility(View.GONE);
            tvFreq.setTextColor(getResources().getColor(R.color.weilai_color_101));
            llFreq.setEnabled(false);
            // getDiaplay sets the unit rows first, then the package's count overwrites etGive,
            // including the "1" a semester sets.
            getDiaplay(selectCuurseBean);
            etGive.setText(selectCuurseBean.getHour());
            etGive.setSelection(selectCuurseBean.getHour().length());
        }
    }

    /**
     * Maps a picked package's name to its id, so getCilid can check that the name field still
     * shows that package.
     */
    HashMap<String,String> cuurseIdMap = new HashMap<>();

    @Override
    public void onClick(int id, String name) {
        // The label is set even for a negative id, and in that case agentId keeps its previous
        // value.
        tvAgent.setText(name);
        // id is used as an index into teachers, and only a non-negative id updates agentId.
        if(id>=0){
            if(teachers != null && teachers.size()>0){
                agentId = teachers.get(id).getUid();// 选择经办人id
            }
        }
        dropUpShowDialog.dismiss();
    }
}
