package com.brarerio.android.vgbox.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.brarerio.android.vgbox.activity.course.coursetemplate.CreateNewOrEditCourseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCourseContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.BuyCoursePresenter;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.CheckWorkPresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 购买课时
 */


public class BuyCourseActivity extends EditTextActivity implements BuyCourseContact.IView,DropUpListDialog.DialogItemClickListener{
    @BindView(R.id.ll_buy_data)
    LinearLayout llBuyData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Previous end date from the endTime extra. For time-based renewals initView splits it on '-'
     * and, when it has exactly three parts, shows it as the start date and stores it in mStr*.
     */
    private String lastEndTime;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_start_time)
    TextView tvStarttime;
    @BindView(R.id.tv_end_time)
    TextView tvEndtime;
    /**
     * Button that starts the course-package lookup in requestData. initView shows it in purchase
     * mode (flag 4) and hides it for renewals.
     */
    @BindView(R.id.tv_select_cuurse)
    TextView tvSelectCuurse;
    /**
     * Course name. In purchase mode it holds a two-colour placeholder whose plain text is compared
     * by the focus listener and by getClaname. In renewal mode it shows the passed class name and
     * cannot be edited.
     */
    @BindView(R.id.et_class_name)
    EditText etClassName;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    /**
     * Payment amount. It gets an EditInputFilter built with 100*1000 and 2, and its watcher strips
     * leading zeros; getActualmoney returns its text.
     */
    @BindView(R.id.et_coller)
    EditText etColler;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.ll_term)
    LinearLayout llTerm;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_buy_data)
    TextView tvBuyData;

    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;

    @BindView(R.id.tv_freq)
    TextView tvFreq;

    /**
     * Text returned by getLargess, which sends 0 when it is empty. onCreate and getLargess both
     * cap it at 9 characters.
     */
    @BindView(R.id.et_buy_time)
    EditText etBuyTime;

    /**
     * Purchased quantity, counted in the unit shown in tvFreq. Its watcher editclick rebuilds the
     * end date, and picking a start date parses it, so it must hold a number by then.
     */
    @BindView(R.id.et_give)
    EditText etGive;
    @BindView(R.id.ll_give)
    LinearLayout llGiev;

    @BindView(R.id.ll_freq)
    LinearLayout llFreq;

    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;

    @BindView(R.id.tv_starttime_id)
    TextView tvStartimeId;
    @BindView(R.id.tv_endtime_id)
    TextView tvEndtimeId;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_save)
    TextView tvSave;

    String courseTitle,buyType;

    String lessonId,studentId; //其他页面传输过来的课程id,学生id

    private String orgid,claid,lackhour;

    private  DropUpListDialog dropUpShowDialog;

    BuyCoursePresenter presenter;

    String className;

    /**
     * Read from Intent.getFlags(), not from an extra. The value 4 selects purchase mode in
     * initView and commitDialog, and the value 3 changes how getCilid picks the package id.
     */
    private int flag;

    /**
     * Today's date as yyyy-MM-dd with a two-digit month and day, built in initView. getStarttime
     * and getPayTime fall back to it when their fields are empty.
     */
    private String curData; //当前日期

    KProgressHUD progressHud;

    /**
     * Uid of the handler picked in the drop-up list, set in onClick. getAgent sends it only while
     * tvAgent shows non-blank text.
     */
    String agentId="";
    /**
     * Payment method code from 01 to 04, set by showdialogCompany. It stays empty until the user
     * picks a method, and getPmethod returns it as is.
     */
    String payMode="";

    private CheckWorkPresenter checkWorkPresenter;

    //收费类型：00课时，01次数，03学期，21天，22月，23季，24年
    String chargeTypeCode ="01";
    CourseDataSourse courseDataSource;

    int courseCount;//课程包数量
    Boolean endTimeCalculated=false;//结束时间是否通过开始时间和课时算出来的
    boolean endTimeReset= false;//切换时间单位后是否已清空开始和结束时间
    /**
     * onActivityResult fills it. getCilid uses it to confirm that the name currently in
     * etClassName still belongs to the selected package.
     */
    HashMap<String,String> courseIdMap = new HashMap<String,String>();//记录所选课程包名称对应的Id
    /**
     * Holds the last agent list in display order, so onClick can turn a row index back into a uid.
     */
    List<TeacherMsgBean.DataBean> teacherBeans = new ArrayList<>();
    /**
     * Binds the views, creates the data source and the HUD, and caps etBuyTime at 9 characters.
     * initData must run before initView, because initView branches on flag, buyType, className and
     * lastEndTime, which only initData reads from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_cuurse);
        ButterKnife.bind(this);
        courseDataSource = new CourseDataSourse();
        progressHud = HUDUtils.create(this);
        etBuyTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        initData();
        initView();
    }

    /**
     * 根据传入数据初始化界面
     */
    private void initView() {
        // Remark and discount text are limited to 50 characters and filtered through EmojiFilter.
        etSignature.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmojiFilter()});
        etDiscount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmojiFilter()});

        // Purchase mode: the name is editable behind a placeholder, and the package button and
        // gift row are shown. The title depends on whether a buyType was passed.
        if(4 == flag){
            courseTitle = className + "(按次缴费)";
            if(StringUtils.isEmptyString(buyType)){
                title.setText("缴费/购买课程");
            }else{
                title.setText("重新购买课时/课程");
            }
            // The placeholder is rendered from HTML so its two halves get different colours.
            // getText().toString() on it yields the plain joined string 全课程通用/自定义, which the focus
            // listener and getClaname compare against.
            etClassName.setText(Html.fromHtml(String.format("<font color='#333333'>全课程通用</font><font color='#bbbbbb'>/自定义</font>")));
            etClassName.clearFocus();
            etClassName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Debug.log(BaseActivity.TAG,"devuser---执行---->onFocusChange: " + hasFocus);
                    // On focus, the placeholder shrinks to its first half with the cursor at the
                    // end, so the user can keep that default or type over it. On blur, that
                    // default or a blank field goes back to the placeholder.
                    if(hasFocus){
                        if("全课程通用/自定义".equals(etClassName.getText().toString())){
                            etClassName.setText("全课程通用");
                            etClassName.setSelection(etClassName.getText().toString().length());
                        }
                    }else{
                        if(etClassName.getText().toString().equals("全课程通用")||StringUtils.isEmptyString(etClassName.getText().toString().trim())){
                            etClassName.setText(Html.fromHtml(String.format("<font color='#333333'>全课程通用</font><font color='#bbbbbb'>/自定义</font>")));
                        }
                    }
                }
            });
            tvSelectCuurse.setVisibility(View.VISIBLE);
            llGiev.setVisibility(View.VISIBLE);
            // Custom names are limited to 15 characters without emoji and shown on one line,
            // ending in an ellipsis.
            etClassName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new EmojiFilter()});
            etClassName.setSingleLine();
            etClassName.setEllipsize(TextUtils.TruncateAt.END);
            etClassName.setMaxEms(9);
        }else{
            title.setText("续费");
            imgSanjiao.setVisibility(View.GONE);
            llFreq.setEnabled(false);
            tvFreq.setTextColor(getResources().getColor(R.color.weilai_color_101));
            // Names longer than 15 characters after trimming are cut to their first 15 characters
            // plus '...'. getClaname later returns that shortened text unchanged.
            if(className != null && className.trim().length() > 15){
                etClassName.setText(className.substring(0,15) + "...");
            }else {
                etClassName.setText("" + className);
            }

            tvSelectCuurse.setVisibility(View.GONE);
            etClassName.setEnabled(false);
            etClassName.setFocusable(false);

            // Hours (00) and counts (01) show the gift and valid-until rows and hide start/end.
            // Every time-based code below hides those two rows and shows the start and end rows
            // instead.
            if("00".equals(buyType)){
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                llTerm.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.VISIBLE);
                tvFreq.setText("课时");
                tvCompany.setText("课时");
                llFreq.setEnabled(false);
                chargeTypeCode="00";
            }else if("01".equals(buyType)){
                tvFreq.setText("次");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                tvCompany.setText("次数");
                llTerm.setVisibility(View.VISIBLE);
                llFreq.setEnabled(false);
                chargeTypeCode ="01";
            }else if("21".equals(buyType)){
                tvFreq.setText("天");
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                llTerm.setVisibility(View.GONE);
                llFreq.setEnabled(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                chargeTypeCode ="21";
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
                chargeTypeCode ="03";
            }else if("22".equals(buyType)){
                tvFreq.setText("月");
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                llFreq.setEnabled(false);
                chargeTypeCode ="22";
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
                chargeTypeCode ="23";
            }else if("24".equals(buyType)){
                tvFreq.setText("年");
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                llFreq.setEnabled(false);
                chargeTypeCode ="24";
            }

        }

        // For time-based renewals the previous end date becomes the start date. Storing it in
        // mStr* makes the start picker open on it and the end picker use it as its minimum. Codes
        // 00 and 01 skip this because they use tvTerm instead.
        if(!"00".equals(buyType) && !"01".equals(buyType) && lastEndTime!=null){
            //显示上次结束时间作为开始时间
            String[] ss = lastEndTime.split("-");
            // Each of the three parts goes through Integer.parseInt, so a part that is not numeric
            // throws here.
            if(ss !=null && ss.length ==3){
                mStrYear = Integer.parseInt(ss[0]);
                mStrMon = Integer.parseInt(ss[1]);
                mStrDay = Integer.parseInt(ss[2]);
                tvStarttime.setText(lastEndTime);
            }
        }

        // Puts the cursor after any existing quantity text.
        etGive.setSelection(etGive.length());

        // The save button is hidden on this screen; submitting goes through tv_commit.
        tvSave.setVisibility(View.GONE);

        //输入框过滤
        etColler.setFilters(new EditInputFilter[]{new EditInputFilter(100*1000,2)});
        etColler.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               //先解除监听，防止死循环
                etColler.removeTextChangedListener(this);
                String str = etColler.getText().toString();
                double price = 0;
                // A leading zero is removed only when the text is longer than one character, so a
                // lone 0 stays. The value is rewritten through MoneyUtil.handleStartZero, and the
                // cursor is moved to the end because setText resets it.
                if(!str.isEmpty()) {
                    String reStr=MoneyUtil.handleStartZero(str);
                    if (str.startsWith("0") && str.trim().length() > 1) {
                        etColler.setText(reStr);
                        if(reStr.length()>0){
                            etColler.setSelection(etColler.getText().toString().length());
                        }
                    }
                }
                etColler.addTextChangedListener(this);
            }
        });
        //根据课时和开始时间情况更新结束时间
        etGive.addTextChangedListener(editclick);
        // Digits-only keyboard plus an EditInputFilter built with 1000 and 1. Together they keep
        // the Integer.parseInt calls in editclick fed with numbers.
        etGive.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        etGive.setFilters(new EditInputFilter[]{new EditInputFilter(1000,1)});

        //显示当前日期为缴费日期
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        // Today's parts are parsed and rejoined through handleZero, so month 3 becomes 03 and day
        // 12 stays 12. mCuryMd itself stays as returned, and showYMDDialog splits it again on each
        // call.
        String[] ss = mCuryMd.split("-");
        int curYear=Integer.parseInt(ss[0]);
        int curMon=Integer.parseInt(ss[1]);
        int curDay=Integer.parseInt(ss[2]);
        curData = curYear+"-"+handleZero(curMon+"")+"-"+handleZero(curDay+"");
        if(curData !=null){
            tvBuyData.setText(curData);
        }
    }

    /**
     * Reads all launch parameters. getStringExtra returns null for any extra that was not sent,
     * which also replaces cilid's empty default with null. The mode comes from the intent's flag
     * bits rather than from an extra.
     */
    private void initData() {
        presenter=new BuyCoursePresenter(this);
        studentId = getIntent().getStringExtra("stid");
        className = getIntent().getStringExtra("claname");
        buyType = getIntent().getStringExtra("mBuyType");//收费类别
        lastEndTime = getIntent().getStringExtra("endTime");//上次结束时间
        flag = getIntent().getFlags();
        lessonId = getIntent().getStringExtra("lid"); //课程ID
        cilid=getIntent().getStringExtra("cilid");
        orgid=getIntent().getStringExtra("orgid") ;  //机构id
        claid=getIntent().getStringExtra("claid");  //班级id
        lackhour=getIntent().getStringExtra("lackhour");  //剩余课时

    }

    /**
     * One ButterKnife handler for every clickable row. Each id leads to a picker, a dialog, the
     * package request, the agent request or the commit checks.
     */
    @OnClick({R.id.img_back,R.id.ll_freq,R.id.ll_term,R.id.tv_commit,R.id.ll_start_time,R.id.ll_company,
            R.id.tv_select_cuurse,R.id.ll_buy_data,R.id.ll_agent,R.id.ll_end_time})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_buy_data: //时间选择器

                //收费日期
                showYMDDialog("tvBuyData");
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_freq://收费单位
                showdialog();
                break;
            case R.id.ll_company://付款方式
                showdialogCompany();
                break;
            // Both fields are checked before the start picker opens, because picking a start date
            // immediately parses etGive to compute the end date.
            case R.id.ll_start_time:
                //选择开始日期

                if("".equals(etColler.getText().toString())){
                    ToastUtil.toastCenter(this,"请填写缴费金额");
                }else if("".equals(etGive.getText().toString())){
                    ToastUtil.toastCenter(this,"请填写购买课时");
                }else{
                    showYMDDialog("tvStartTime");
                }
                break;
            // The end date can only be picked once a start date exists. Otherwise the toast names
            // the first missing field, checking amount, then quantity, then start.
            case R.id.ll_end_time:
                //选择结束日期

                if(!StringUtils.isEmptyString(tvStarttime.getText().toString())){
                    showYMDDialog("tvEndTime");
                }else{
                    if("".equals(etColler.getText().toString())){
                        ToastUtil.toastCenter(this,"请填写缴费金额");
                    }else if("".equals(etGive.getText().toString())){
                        ToastUtil.toastCenter(this,"请填写购买课时");
                    }else{
                        ToastUtil.toastCenter(this,"请选择开始日期");
                    }
                }
                break;
            case R.id.ll_term:
                //选择有效期至
                showYMDDialog("tvTerm");
                break;

            case R.id.tv_select_cuurse:
                requestData();
                break;
            // Checks run in order and stop at the first failure: amount present, quantity and
            // amount accepted by MoneyUtil.checkMoney, then quantity present. Time-based codes
            // also need both dates, and when TimeUtil.getCompareDays(end, today) returns -1 a hint
            // dialog replaces the submit. Codes 00 and 01 need a valid-until date before
            // commitDialog.
            case R.id.tv_commit:
                if(StringUtils.isEmptyString(etColler.getText().toString().trim())){
                    ToastUtil.toastCenter(this,"请填写缴费金额");
                }else if (!MoneyUtil.checkMoney(etGive.getText().toString())){
                    ToastUtil.toastCenter(this,"请填写正确课时");
                }else if (!MoneyUtil.checkMoney(etColler.getText().toString())){
                    ToastUtil.toastCenter(this,"请填写正确缴费金额");
                }else if("".equals(etGive.getText().toString())){
                    ToastUtil.toastCenter(this,"请填写购买课时");
                }else if("03".equals(chargeTypeCode)||"21".equals(chargeTypeCode)||"22".equals(chargeTypeCode)||"23".equals(chargeTypeCode)||"24".equals(chargeTypeCode)){
                    if("".equals(tvStarttime.getText().toString())){
                        ToastUtil.toastCenter(this,"请选择开始日期");
                    }else if("".equals(tvEndtime.getText().toString())){
                        ToastUtil.toastCenter(this,"请选择结束日期");
                    }else if(TimeUtil.getCompareDays(tvEndtime.getText().toString(), TimeUtil.getDateWithFormater("yyyy-MM-dd"))==-1){
                        showCommitDialog();
                    }else{
                        commitDialog();
                    }
                }else if("00".equals(chargeTypeCode)||"01".equals(chargeTypeCode)){
                    if("".equals(tvTerm.getText().toString())){
                        ToastUtil.toastCenter(this,"请选择有效期至");
                    }else{
                        commitDialog();
                    }

                }else{
                    commitDialog();
                }
                break;
            case R.id.ll_agent:
                showAgentDialog(orgid,claid);
                break;
            default:
                break;
        }
    }

    /**
     * 选择经办人
     */
    private void showAgentDialog(String orgid,String claid){
        // The request runs when either id is non-empty; claid takes part only in this check, while
        // the presenter receives orgid and 1. The HUD opened here is dismissed in
        // onLoadAgentSucess or onLoadAgentFailed.
        if(!StringUtils.isEmptyString(orgid) || !StringUtils.isEmptyString(claid)){
            progressHud.show();
            presenter.requestOrgTeacherBeans(orgid,1);
        }
    }

    /**
     * Selected package id. It starts empty, is overwritten from the cilid extra in initData, and
     * is replaced in onActivityResult when the chosen package carries a non-empty id.
     */
    private String cilid="";
    /**
     * Both package screens are started with request code 2, but only resultCode 3 is handled here,
     * whatever the request code. Order matters: getDiaplay sets the unit and clears old dates
     * first, then etGive is filled, so the package's hour count replaces the 1 that editboolean
     * writes for a term.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 3){
            SelectCourseBean.DataBean selectCourseBean = (SelectCourseBean.DataBean)data.getSerializableExtra("selectcuursebean");
            if(!StringUtils.isEmptyString( selectCourseBean.getCilid())){
                cilid = selectCourseBean.getCilid();
            }
            // The key is the package name as shown. When the package has no id, the previous cilid
            // is stored under the new name.
            courseIdMap.put(""+selectCourseBean.getCilname(),cilid);
            etColler.setText(selectCourseBean.getPrice());
            imgSanjiao.setVisibility(View.GONE);
            tvFreq.setTextColor(getResources().getColor(R.color.weilai_color_101));
            llFreq.setEnabled(false);
            getDiaplay(selectCourseBean);
            etGive.setText(selectCourseBean.getHour());//课时
            etGive.setSelection(etGive.getText().toString().length());
        }
    }

    /**
     * Maps a package to rows and chargeTypeCode, trying chargetype 00, 01 and 03 first. Only then
     * does unittime decide: 03 means year (24), 01 month (22), 02 quarter (23), and anything else,
     * including null, means day (21). Each time-unit branch calls endtime() to drop dates from an
     * earlier choice.
     */
    private void getDiaplay( SelectCourseBean.DataBean selectCourseBean) {
        if(selectCourseBean !=null){
            if(!StringUtils.isEmptyString(selectCourseBean.getCilname())){
                etClassName.setText(selectCourseBean.getCilname());
                etClassName.clearFocus();
            }
            if("00".equals(selectCourseBean.getChargetype())){
                tvFreq.setText("课时");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                llTerm.setVisibility(View.VISIBLE);
                tvCompany.setText("课时");
                editboolean();
                endTimeReset=false;
                chargeTypeCode="00";
            }else if("01".equals(selectCourseBean.getChargetype())){
                tvFreq.setText("次数");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                tvCompany.setText("次数");
                llTerm.setVisibility(View.VISIBLE);
                editboolean();
                chargeTypeCode ="01";
                endTimeReset=false;
            }else if("03".equals(selectCourseBean.getChargetype())){
                tvFreq.setText("学期");
                // For a term the end row stays clickable because its end date is picked by hand.
                // The time units turn clicks off, since their end date is derived from start plus
                // quantity.
                llEndTime.setClickable(true);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeTypeCode ="03";
                endTimeReset=false;
            }else if("03".equals(selectCourseBean.getUnittime())){
                tvFreq.setText("年");
                llTerm.setVisibility(View.GONE);
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeTypeCode ="24";
                endtime();
            }else if("01".equals(selectCourseBean.getUnittime())){
                tvFreq.setText("月");
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeTypeCode ="22";
                endtime();
            }else if("02".equals(selectCourseBean.getUnittime())){
                tvFreq.setText("季");
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeTypeCode ="23";
                endtime();

            }else{
                tvFreq.setText("天");
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeTypeCode ="21";
                endtime();
            }
        }
    }

    /**
     * 时间的选择提示框
     */
    private void showCommitDialog(){
        DialogUtil.showCommitDialog(this, "提示", "结束日期不能小于当前日期，请根据您输入的“购买课时”重新选择开始日期 ", "我知道了",
                new int[]{0,0,0,R.color.weilai_color_003},
                new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {

                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * 提交确认框
     */
    private void commitDialog(){
        String firstStr = flag == 4?"提交后不可更改，您确认要提交吗？":"提交后不可更改，您确认要续费吗？";
        DialogUtil.showAcceptDialog(this, firstStr, "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                tvCommit.setEnabled(false);
                if(4 == flag){
                    presenter.commentVerfir();
                }else {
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
     * Reads the label in tvFreq, so callers must set tvFreq first. For a term the quantity is
     * fixed at 1 and cannot be focused; setting the text also runs editclick. Other units make it
     * editable again and give it focus.
     */
    private void editboolean(){
        //按学期购买时 购买课时不可编辑
        if(tvFreq.getText().toString().equals("学期")){
            etGive.setFocusable(false);  //课时不可编辑
            etGive.setFocusableInTouchMode(false);
            etGive.setText("1");
        }else{
            etGive.setFocusableInTouchMode(true);
            etGive.setFocusable(true);
            etGive.requestFocus();//获取焦点 光标出现
        }
    }
    /**
     * Clears both dates and sets endTimeReset. The start picker then ignores the stored mEnd*
     * upper bound, and a new start is accepted without comparing it to the old end date.
     */
    private void endtime(){
        endTimeReset = true;
        tvStarttime.setText("");
        tvEndtime.setText("");
    }

    /**
     * Dialog显示
     */
    private void showdialog(){
        etGive.requestFocus();//获取焦点 光标出现
        DialogUtil.showCuurseMode(this, "单位选择", "按课时","按次数", "按学期","按时间", new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onCurrseClick() {
                tvFreq.setText("课时");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                llTerm.setVisibility(View.VISIBLE);
                tvCompany.setText("课时");
                editboolean();
                chargeTypeCode="00";
                initSelectTime();
                endTimeReset=false;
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
                chargeTypeCode ="01";
                endTimeReset=false;
            }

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
                chargeTypeCode ="03";
                // A term clears both date texts directly and leaves endTimeReset false. The time
                // units go through endtime() instead, which sets it to true.
                tvStarttime.setText("");
                tvEndtime.setText("");
                endTimeReset=false;
            }

            @Override
            public void onTime() {
                //弹出天 月 季 年的选择框
                DialogUtil.dissmiss();
                showTimedialog();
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
     * With all parts at zero, showYMDDialog falls back to today for the initial selection and
     * drops the stored start and end bounds. Zeroing mEnd* also stops the start picker from
     * capping at an old end date.
     */
    private void initSelectTime(){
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
     * onGoBack reopens showdialog, which runs initSelectTime again. Each time unit locks the end
     * row and calls endtime() after editboolean.
     */
    private void showTimedialog() {
        etBuyTime.requestFocus();//获取焦点 光标出现
        DialogUtil.showTimeMode(this, new DialogUtil.ClickTimeTypeCallBack() {
            @Override
            public void onGoBack() {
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
                chargeTypeCode ="21";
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
                chargeTypeCode ="22";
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
                chargeTypeCode ="23";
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
                chargeTypeCode ="24";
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
     * Dialog显示
     */
    private void showdialogCompany(){
        etGive.requestFocus();//获取焦点 光标出现
        DialogUtil.showCuurseMode(this, "付款方式", "现金","刷卡", "微信","支付宝", new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onCurrseClick() {
                tvPayMode.setText("现金");
                payMode="01";
            }

            @Override
            public void onFreqClick() {
                tvPayMode.setText("刷卡");
                payMode="02";
            }

            @Override
            public void onSemster() {
                tvPayMode.setText("微信");
                payMode="03";
            }

            @Override
            public void onTime() {
                DialogUtil.dissmiss();
                tvPayMode.setText("支付宝");
                payMode="04";
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
        });
    }


    /**
     * Watcher on etGive. Clearing a rejected 0 calls setText, which re-enters this watcher with
     * empty text. That empty text either clears the end date or leaves it, depending on the branch
     * below.
     */
    private TextWatcher editclick = new TextWatcher(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

           if(etGive.getText().toString().equals("0")){
               ToastUtil.toastCenter(BuyCourseActivity.this,"必须大于0");
               etGive.setText("");
           }else {
               // This recomputes the end date as the quantity changes, but only once a start date
               // exists and the unit is day, month, quarter or year.
               if (!StringUtils.isEmptyString(tvStarttime.getText().toString()) && ("21".equals(chargeTypeCode) || "22".equals(chargeTypeCode) || "23".equals(chargeTypeCode) || "24".equals(chargeTypeCode)) ) {

                   // endTimeCalculated becomes true after a start date is picked, so later edits
                   // use the start text shown on screen. Before that, the shown start text is
                   // used as well.
                   if(endTimeCalculated){
                       //根据开始时间和课时计算得出结束时间
                       if("".equals(etGive.getText().toString())){
                           // In this branch an empty quantity clears the end date. The branch
                           // below needs both fields, so there an empty quantity leaves the old
                           // end date as it was.
                           tvEndtime.setText("");
                       }else{
                           // The shown start is split back into numbers and rejoined without
                           // padding before TimeUtil.getTime. A start that does not split into
                           // three parts clears both dates.
                           String[] ss = tvStarttime.getText().toString().split("-");
                           if(ss !=null && ss.length ==3){
                               int stryear=Integer.parseInt(ss[0]);
                               int strmon=Integer.parseInt(ss[1]);
                               int strDay=Integer.parseInt(ss[2]);

                               // Each unit code picks a TimeUtil helper: 21 adds days, 22 months,
                               // 23 goes through addTimeper, and 24 adds years. For example, code
                               // 22 with quantity 3 adds three months to the start date.
                               if("21".equals(chargeTypeCode)){
                                   tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(stryear + "-" + strmon + "-" + strDay), Integer.parseInt(etGive.getText().toString())));
                               }else if("22".equals(chargeTypeCode)){
                                   tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(stryear + "-" + strmon + "-" + strDay), Integer.parseInt(etGive.getText().toString())));
                               }else if("23".equals(chargeTypeCode)){
                                   tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(stryear + "-" + strmon + "-" + strDay), Integer.parseInt(etGive.getText().toString())));
                               }else if("24".equals(chargeTypeCode)){
                                   tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(stryear + "-" + strmon + "-" + strDay), Integer.parseInt(etGive.getText().toString())));
                               }else{
                                   tvEndtime.setText("");
                               }
                           }else{
                               tvStarttime.setText("");
                               tvEndtime.setText("");
                           }
                       }

                   }else{
                       //手动选择的开始时间计算结束时间
                       if (!"".equals(tvStarttime.getText().toString()) && !"".equals(etGive.getText().toString())) {
                           if ("21".equals(chargeTypeCode)) {
                               tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(tvStarttime.getText().toString()), Integer.parseInt(etGive.getText().toString())));
                           } else if ("22".equals(chargeTypeCode)) {
                               tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(tvStarttime.getText().toString()), Integer.parseInt(etGive.getText().toString())));
                           } else if ("23".equals(chargeTypeCode)) {
                               tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(tvStarttime.getText().toString()), Integer.parseInt(etGive.getText().toString())));
                           } else if ("24".equals(chargeTypeCode)) {
                               tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(tvStarttime.getText().toString()), Integer.parseInt(etGive.getText().toString())));
                           } else {
                               tvEndtime.setText("");
                           }
                       }

                   }
               }
           }
        }
    };

    /**
     * 时间选择器 属性变量定义
     */
    private String mCuryMd;
    /**
     * State shared across showYMDDialog calls. mCur* is the initial selection and also the last
     * picked date, mStr* and mEnd* remember the chosen start and end, and max* and mMin* are
     * rebuilt on each call.
     */
    private int maxYear,mMinyear;
    private int maxMonth,mMinMonth;
    private int maxDay,mMinDay;
    private int mCurYear,mCurMon,mCurDay;
    private int mStrYear,mStrMon,mStrDay;
    private int mEndYear,mEndMon,mEndDay;


    /**
     * Returns the ids of the six text inputs to the EditTextActivity base class. filterViewByIds
     * returns the same six inputs in the same order.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {
                R.id.et_class_name,
                R.id.et_coller, R.id.et_buy_time, R.id.et_signature, R.id.et_give,
                R.id.et_discount,
        };

        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {etClassName, etColler, etBuyTime, etSignature, etGive, etDiscount};
        return views;
    }


    /**
     * 用户选择（点击）时间
     * @param selectFlag 要设置的日期项：tvTerm、tvBuyData、tvStartTime，其他为结束日期
     */
    private void showYMDDialog(final String selectFlag) {
        // Today is parsed from mCuryMd, which initView sets, so this must not run before initView.
        // The initial selection falls back to today while any mCur* part is zero. The upper bound
        // starts at ten years after that selection's year, with month 12 and day 31.
        String[] ss = mCuryMd.split("-");
        int curyear=Integer.parseInt(ss[0]);
        int curmonth=Integer.parseInt(ss[1]);
        int curday=Integer.parseInt(ss[2]);
        if(mCurYear<=0||mCurMon<=0 || mCurDay<=0) {
            mCurYear = curyear;
            mCurMon = curmonth;
            mCurDay = curday;
        }
        //最大可选到十年后
        maxYear = mCurYear + 10;
        maxMonth = 12;
        maxDay = 31;

        // The minimum is today, so earlier days cannot be reached. onDateSelected still rejects
        // any date that compares before today.
        if (selectFlag.equals("tvTerm")){
            //选择有效期至 可以选择今天
            mMinyear=curyear;
            mMinMonth=curmonth;
            mMinDay=curday;
        }else if(selectFlag.equals("tvBuyData")){
            //手动选择日期
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            maxYear = mCurYear + 10;
            maxMonth = 12;
            maxDay = 31;
        }else if(selectFlag.equals("tvStartTime")){
            //手动选择的开始日期 从1960年1月到选择结束时间之间
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            // Opens on the stored start when one exists. Unless endTimeReset was set by a unit
            // change, the stored end date becomes the upper bound.
            if(mStrYear >0 && mStrMon>0&& mStrDay>0 ){
                mCurYear =mStrYear;
                mCurMon =mStrMon;
                mCurDay = mStrDay;
            }
            if(!endTimeReset ){
                if(mEndYear >0 && mEndMon>0&& mEndDay>0 ){
                    maxYear =mEndYear;
                    maxMonth =mEndMon;
                    maxDay = mEndDay;
                }
            }

        }else{
            //选择结束日期：最早为开始日期与今天中较晚者
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            if(mStrYear >0 && mStrMon>0&& mStrDay>0 ){
                mMinyear =mStrYear;
                mMinMonth =mStrMon;
                mMinDay = mStrDay;
                // This local flag is separate from the activity's mode field flag. It turns true
                // when today is on or after the start; for example, a start in month 3 with today
                // in month 5 of the same year makes today the minimum.
                boolean flag =  false;
                flag = mMinyear < curyear;
                if(curyear == mMinyear && curmonth>mMinMonth){
                    flag = true;
                }
                if(curyear == mMinyear && curmonth==mMinMonth && curday >= mMinDay){
                    flag = true;
                }
                if(flag) {
                    mMinyear = curyear;
                    mMinMonth = curmonth;
                    mMinDay = curday;
                }
            }
            // Opens on the previously chosen end date when there is one.
            if(mEndYear >0 && mEndMon>0&& mEndDay>0 ){
                //结束时间
                mCurYear =mEndYear;
                mCurMon =mEndMon;
                mCurDay = mEndDay;
            }
        }
        new DatePickerDialog
                .Builder(this)
                .setSelectYear(mCurYear)
                .setSelectMonth(mCurMon)
                .setSelectDay(mCurDay)
                .setMaxYear(maxYear)
                .setMaxMonth(maxMonth)
                .setMaxDay(maxDay)
                .setMinYear(mMinyear)
                .setMinMonth(mMinMonth)
                .setMinDay(mMinDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {

                    @Override
                    public void onDateSelected(int[] values) {
                        // values holds year, month and day. mCur* is updated for every target
                        // first, so the next picker of any kind opens on this date.
                        mCurYear = values[0];
                        mCurMon = values[1];
                        mCurDay = values[2];
                        if ("tvTerm".equals(selectFlag)) {
                            // The date is built as yyyy-MM-dd through handleZero and set only when
                            // TimeUtil.getCompareDays against today is not negative.
                            if(TimeUtil.getCompareDays(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""),TimeUtil.getDateWithFormater("yyyy-MM-dd"))>=0) {
                                tvTerm.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                            }else{
                                ToastUtil.toastCenter(BuyCourseActivity.this,"结束日期不能小于当前日期");
                            }
                        }else if ("tvBuyData".equals(selectFlag)) {
                            tvBuyData.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                        } else if ("tvStartTime".equals(selectFlag)) {
                            // The picked start is stored in mStr* before the comparison with the
                            // end date below.
                            mStrYear=mCurYear;
                            mStrMon=mCurMon;
                            mStrDay=mCurDay;
                            //已有结束时间时开始日期不能晚于结束日期
                            if(StringUtils.isEmptyString(tvEndtime.getText().toString()) || endTimeReset){
                                tvStarttime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                            }else{
                                if(TimeUtil.getCompareDays(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""),tvEndtime.getText().toString())<=0) {
                                    tvStarttime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                                }else{
                                    ToastUtil.toastCenter(BuyCourseActivity.this,"所选时间必须小于结束时间");
                                }
                            }
                            // Math.ceil rounds a decimal quantity up, so 2.5 becomes 3 units.
                            // etGive cannot be empty here because the start row checks it before
                            // opening. For time units the end date is recomputed and
                            // endTimeCalculated is set; a term gets no computed end and the user
                            // picks it.
                            int num = (int) Math.ceil(Double.parseDouble(etGive.getText().toString()));
                            if ("21".equals(chargeTypeCode)) {
                                // The start is passed unpadded, so month 3 is written as 3, unlike
                                // the padded text shown in tvStarttime.
                                tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay),( num)));
                                endTimeCalculated = true;
                            } else if ("22".equals(chargeTypeCode)) {
                                tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), (num)));
                                endTimeCalculated = true;
                            } else if ("23".equals(chargeTypeCode)) {
                                tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), (num)));
                                endTimeCalculated = true;
                            } else if ("24".equals(chargeTypeCode)) {
                                tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), (num)));
                                endTimeCalculated = true;
                            }
                        }else {
                            // The picked end goes into mEnd* before validation. It is shown only
                            // when it is not before today and not before the start text.
                            mEndYear=mCurYear;
                            mEndMon=mCurMon;
                            mEndDay=mCurDay;
                            //选择的时间不能早于当前时间
                           if(TimeUtil.getCompareDays(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""), TimeUtil.getDateWithFormater("yyyy-MM-dd"))>=0) {
                               if(TimeUtil.getCompareDays(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""),tvStarttime.getText().toString())>=0) {
                                   tvEndtime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                               }else{
                                   ToastUtil.toastCenter(BuyCourseActivity.this,"所选日期不能小于开始日期");
                               }
                           }else{
                               ToastUtil.toastCenter(BuyCourseActivity.this,"结束日期不能小于当前日期");
                           }
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    /**
     * Left-pads a single character with 0, so 7 becomes 07 and 12 stays 12. A lone 0 is excluded
     * and stays 0.
     */
    private String handleZero(String str) {
        StringBuffer sb = new StringBuffer();
        if (str.length() == 1 && !str.equals("0")){
            sb.append("0");
        }
        sb.append(str);
        return sb.toString();
    }


    /**
     * Picks the expiry sent on commit: tvTerm for 00 and 01, tvEndtime for every other code. An
     * unset field gives an empty string.
     */
    private String overTime(){
       String str = "";
        if("00".equals(chargeTypeCode) ||"01".equals(chargeTypeCode) ){//按课时或次数缴费时,有效期至
            str += tvTerm.getText().toString();
        }else{
            str += tvEndtime.getText().toString();
        }
        return str;
    }

    /**
     * 请求课程包
     */
    private void requestData(){
        // Fetches course packages for the current user's authId. When the response reports success
        // with at least one package, SelectCourseActivity opens with request code 2. A response
        // that is not successful only dismisses the HUD, and a transport error shows a network
        // toast.
        progressHud.show();
        Map<String,String> params = new HashMap<>();
        String authId = UserRepository.getInstance().getAuthId();
        params.put("authId",authId);
        courseDataSource.appTacherFindCourseList(params, new Subscriber<SelectCourseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                ToastUtil.toastCenter(BuyCourseActivity.this,"当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(SelectCourseBean courseListBean) {
                progressHud.dismiss();
                if(courseListBean.isSucceed()){
                    courseCount = (courseListBean).getData().size();
                    if(courseCount>0){
                        //跳转选课
                        Intent intent = new Intent(BuyCourseActivity.this,SelectCourseActivity.class);
                        intent.putExtra("BuyCourseActivity","01");
                        startActivityForResult(intent,2);
                    }else{//弹出提示框
                        // Shown when the user has no packages. The right button just closes the
                        // dialog; the left one opens CreateNewOrEditCourseActivity with lessonId,
                        // and its result also comes back through onActivityResult.
                        DialogUtil.showCommonHintDialog(BuyCourseActivity.this, "友情提示!", "无需设置课程包也可直接充值购买课时，但设置模板可以将课程相关参数打包，对于课程类型复杂多样的培训机构会有较大帮助。", "现在设置",
                                "我知道了", new int[]{0,0,0,R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onRightClick() {
                                        DialogUtil.dissmiss();

                                    }

                                    @Override
                                    public void onLeftClick() {
                                        Intent intent = new Intent(BuyCourseActivity.this,CreateNewOrEditCourseActivity.class);
                                        intent.putExtra("Buyflg","01");
                                        intent.putExtra("lid",lessonId);
                                        startActivityForResult(intent,2);
                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    public String getCilid() {//课程id
        String str="";
        if(flag == 3 ){
            str = !StringUtils.isEmptyString(cilid)?cilid:"";
        }else{
            if(courseIdMap.containsKey(etClassName.getText().toString())){
                str = courseIdMap.get(etClassName.getText().toString()).equals(cilid)?cilid:"";
            }
        }

        return str;
    }
    @Override
    public String getCause() {
        // Like the getters that follow, this reads the view each time it is called, so it reflects
        // the form at that moment.
        return (""+etDiscount.getText().toString());
    }
    @Override
    public String getStid() {
        return studentId;
    }
    @Override
    public String getOvertime() {
        return  overTime();
    }
    @Override
    public String getTime() {//购买课时
        return (""+etGive.getText().toString());
    }
    @Override
    public String getPmethod() {//付款方式
        // Empty until a payment method is picked in showdialogCompany.
        return payMode;
    }

    @Override
    public String getBackup() {
        return (""+etSignature.getText().toString());
    }

    @Override
    public String getActualmoney() {//缴费金额
        return (""+etColler.getText().toString());
    }

    @Override
    public String getClaname() {
        // An empty field or the placeholder becomes 全课程通用. Any other text, including a renewal
        // name shortened with '...', is returned exactly as shown.
        return !StringUtils.isEmptyString(etClassName.getText().toString())&&!"全课程通用/自定义".equals(etClassName.getText().toString())?etClassName.getText().toString():"全课程通用";
    }

    @Override
    public String getLargess() {//赠送课时，没有要写上0，不能为空
        // Each call re-applies the 9-character filter set in onCreate and logs the value under the
        // tag Buy when it is non-empty.
        etBuyTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});//9位长度过滤
        String str;
        if("".equals(etBuyTime.getText().toString())){
            str = "0";
        }else {
            Log.i("Buy", "getLargess: " + etBuyTime.getText().toString());
            str = etBuyTime.getText().toString();
        }
        return str;
    }


    @Override
    public String getTypesign() {//收费类型：00课时，01次，03学期，21天，22月，23季，24年
        return chargeTypeCode;
    }

    @Override
    public String getStarttime() {
        // Falls back to today's curData when no start is shown, for example for hour or count
        // purchases whose start row is hidden.
        String str="";
        str+=tvStarttime.getText().toString();
        if(StringUtils.isEmptyString(str)) {
            if(!StringUtils.isEmptyString(curData)){
                str=curData;
            }
        }
        return str;
    }

    @Override
    public String getAgent() {
        return !StringUtils.isEmptyString(tvAgent.getText().toString().trim())?agentId:"";
    }

    @Override
    public String getPayTime() {
        // Uses the picked payment date, or today's curData when the field is empty.
        String str="";
        if(StringUtils.isEmptyString(tvBuyData.getText().toString())){
            str+=curData;
        }else{
            str+=tvBuyData.getText().toString();
        }

        return str;
    }
    @Override
    public String getLackHour() {
        // Remaining hours passed in the lackhour extra; null when the caller did not send it.
        return lackhour;
    }

    @Override
    public int getFlg() {
        return flag;
    }

    /**
     * Re-enables commit, returns RESULT_OK with an empty intent, and closes the screen.
     */
    @Override
    public void onCreateSuccess() {
        tvCommit.setEnabled(true);
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreateFailed() {
        // Re-enables commit so the user can try again; the form keeps what was entered.
        tvCommit.setEnabled(true);
    }

    @Override
    public void onLoadAgentSucess(List<TeacherMsgBean.DataBean> data) {
        // A new dialog is built only when none exists or the last one is closed, so a load that
        // arrives while the list is open is ignored. TeaBean2List also refreshes teacherBeans,
        // which onClick indexes.
        progressHud.dismiss();
        if(dropUpShowDialog == null || !dropUpShowDialog.isShowing()){
            dropUpShowDialog = new DropUpListDialog(this, R.style.transdialog);
            dropUpShowDialog.addViews(TeaBean2List(data), new int[0]);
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

    @Override
    public void onClick(int which, String result) {
        tvAgent.setText(result);
        // which indexes teacherBeans in list order. The text changes even when which is negative,
        // but agentId then keeps its previous value.
        if(which>=0&&teacherBeans!=null&&teacherBeans.size()>0){
            agentId =  teacherBeans.get(which).getUid();
        }
        dropUpShowDialog.dismiss();
    }

    /**
     * This returns the display names in the same order as data and replaces teacherBeans with data.
     * An empty or null list gives an empty name list.
     */
    private List<String> TeaBean2List(List<TeacherMsgBean.DataBean> data){
        List<String> strings;
        // Clearing first means an empty load leaves no old uids for onClick to pick up.
        teacherBeans.clear();
        if(data !=null &&data.size()>0){
            teacherBeans.addAll(data);
            strings = new ArrayList<>();
            for(TeacherMsgBean.DataBean dataBean:data){
                strings.add(dataBean.getName());
            }
        }else{
            strings = new ArrayList<>();
        }
        return strings;
    }
}
