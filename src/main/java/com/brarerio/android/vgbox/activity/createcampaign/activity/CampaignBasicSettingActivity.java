/*
 * Collects a campaign's basic settings (amount, headcount, end date and contact phone) and returns
 * them to the caller. The fields are prefilled from a CampaignBasicInfoBean read from the intent
 * under CAMPAIGN_BASIC_SETTINGS, and a fresh bean goes back under the same key with RESULT_OK.
 * onCreate runs initData before initView because initView reads the bean that initData loads, and
 * initListener attaches input filters to the amount and headcount fields. The end-time view opens
 * a date picker that runs from today to ten years ahead and remembers the last pick across
 * openings. Saving requires a contact number; every other field may be left empty.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

public class CampaignBasicSettingActivity extends EditTextActivity {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_campaign_set_money)
    EditText mEtCamSetMoney;
    @BindView(R.id.et_campaign_set_person)
    EditText mEtCamSetPerson;
    @BindView(R.id.et_campaign_set_end_time)
    TextView mTvCamSetEndTime;
    @BindView(R.id.et_campaign_set_contacts)
    EditText mEtCamSetContacts;
    /**
     * Intent key used both to read the incoming bean and to return the saved one.
     */
    public static final String CAMPAIGN_BASIC_SETTINGS = "campaign_basic_settings";
    /**
     * Lists only the three editable fields; the end-time view is a TextView filled by the date
     * picker, so it is not among them.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = new int[]{R.id.et_campaign_set_money,R.id.et_campaign_set_person,R.id.et_campaign_set_contacts};
        return ids;
    }
    /**
     * A value of 0 means no date has been picked yet, and showYMDDialog then defaults all three
     * fields to today.
     */
    private int mSelectDay;// 选中的天
    private int mSelectMon;// 选中的月份
    private int mSelectYear;// 选中的年份
    /**
     * Today's date as yyyy-MM-dd, set once in initData; showYMDDialog splits it on "-" to get the
     * picker's minimum and default date.
     */
    private String mCurYMD;
    /**
     * Written only by the picker callback; saveData reads the end-time view's text instead of this
     * field.
     */
    private String endtime;
    /**
     * Null when the caller passed no bean; initView then leaves every field empty.
     */
    private CampaignBasicInfoBean basicInfoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_basic_setting);
        ButterKnife.bind(this);
        initData();
        initListener();
        initView();
    }

    private void initData() {
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        basicInfoBean = (CampaignBasicInfoBean) getIntent().getSerializableExtra(CAMPAIGN_BASIC_SETTINGS);
    }

    private void initListener() {
        mEtCamSetMoney.setFilters(new InputFilter[]{new EditInputFilter(50000,2)});
        // The headcount filter checks each edit before it is applied.
        mEtCamSetPerson.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects a "0" typed as the first character, so the count cannot start with zero;
                // a 0 typed after another digit is allowed.
                if (source.equals("0") && dstart == 0) {
                    return "";
                }
                // Looks at the text before the edit, so one-character typing stops at four
                // characters: insertions at lengths 0 to 3 pass, and at 4 they are dropped. A
                // deletion has an empty source, so returning "" still lets it through.
                if (mEtCamSetPerson.getText().toString().trim().length() > 3) {
                    return "";
                }
                return source;
            }
        }});
    }

    private void initView() {
        mTitle.setText("基本设置");
        if(basicInfoBean!=null){
            // An amount of 0 or less is not written, so the field stays empty instead of showing
            // "0.0".
            if(basicInfoBean.getMoney()>0){
                mEtCamSetMoney.setText(basicInfoBean.getMoney()+"");
            }
            mEtCamSetPerson.setText(StringUtils.handleString(basicInfoBean.getCount()));
            mTvCamSetEndTime.setText(StringUtils.handleString(basicInfoBean.getDate()));
            mEtCamSetContacts.setText(StringUtils.handleString(basicInfoBean.getTel()));
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.et_campaign_set_end_time})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // The contact number is the only required field; the check runs on trimmed text,
                // so spaces alone count as empty.
                if(StringUtils.isEmptyString(mEtCamSetContacts.getText().toString().trim())){
                    ToastUtil.toastCenter(this,"请输入联系电话");
                    return;
                }
                // saveData sets the result before finish() so the caller receives the new bean.
                saveData();
                finish();
                break;
            case R.id.et_campaign_set_end_time:
                showYMDDialog();
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showYMDDialog() {
        // mCurYMD has three "-" separated parts; parseInt accepts the zero-padded parts, so "07"
        // becomes 7.
        String[] split = mCurYMD.split("-");
        int initYear = Integer.parseInt(split[0]);
        int initMon = Integer.parseInt(split[1]);
        int initDay = Integer.parseInt(split[2]);
        int minYear = initYear;
        // The range runs from today up to December 31 of the year ten years ahead; the maximum
        // month and day are fixed at 12 and 31.
        int maxYear = initYear + 10;
        // On the first opening the picker starts at today; after that it starts at the last
        // confirmed choice.
        if (mSelectDay == 0) {
            mSelectDay = initDay;
            mSelectMon = initMon;
            mSelectYear = initYear;
        }
        new DatePickerDialog.Builder(this)
                .setSelectYear(mSelectYear)
                .setSelectMonth(mSelectMon)
                .setSelectDay(mSelectDay)
                .setMaxYear(maxYear)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(minYear)
                .setMinMonth(initMon)
                .setMinDay(initDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Ignores a missing or malformed result and keeps the previous selection.
                        if (date == null || date.length != 3) {
                            return;
                        }
                        // 选择之后保存选择的数字
                        mSelectYear = date[0];
                        mSelectMon = date[1];
                        mSelectDay = date[2];
                        // Builds a zero-padded yyyy-MM-dd string; for example month 3 and day 7
                        // give "-03-07".
                        endtime = handleZero(mSelectYear) + "-" + handleZero(mSelectMon) + "-" + handleZero(mSelectDay);
                        mTvCamSetEndTime.setText(endtime);
                    }

                    // Cancelling changes nothing, so the previous pick and its text stay.
                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    /**
     * 对于一位数要在其前面补0
     */
    private String handleZero(int arg) {
        // Pads values below 10 to two digits: 7 gives "07", and 12 stays "12".
        StringBuffer stringBuffer = new StringBuffer();
        if (arg < 10) {
            stringBuffer.append("0" + arg);
        } else {
            stringBuffer.append(arg);
        }
        return stringBuffer.toString();
    }

    /**
     * Builds a new bean rather than editing the one passed in, so only these four fields are
     * returned. The amount stays unset when its field is empty, and count, date and phone are
     * trimmed strings that may be empty.
     */
    private void saveData() {
        CampaignBasicInfoBean infoBean = new CampaignBasicInfoBean();
        infoBean.setCount(""+mEtCamSetPerson.getText().toString().trim());
        infoBean.setDate(""+mTvCamSetEndTime.getText().toString().trim());
        if(!TextUtils.isEmpty(mEtCamSetMoney.getText().toString().trim())){
            infoBean.setMoney( Double.parseDouble(mEtCamSetMoney.getText().toString().trim()));
        }
        infoBean.setTel(""+ mEtCamSetContacts.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra(CAMPAIGN_BASIC_SETTINGS,infoBean);
        setResult(RESULT_OK,intent);

    }
}
