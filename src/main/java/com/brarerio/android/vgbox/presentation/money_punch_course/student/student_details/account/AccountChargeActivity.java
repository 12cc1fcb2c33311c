/*
 * Screen that charges a chosen amount to the student account named by the "systid" extra, with a
 * handling date, an agent and a note. It submits them through StuAccountViewModel.chargeAccount
 * and, on a successful result, returns RESULT_OK to the caller and closes. The agent defaults to
 * the logged-in user. It can be changed by the teacher-selection screen's result or by a drop-up
 * list filled from the view model's agent LiveData. The confirm button's selected state follows
 * the amount as it is typed, and the same checks are repeated when confirm is clicked.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Meant to be opened through start so that systid is present and a result is delivered back.
 */
public class AccountChargeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_pay_count)
    EditText mEtPayCount;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.tv_handle_date)
    TextView mTvHandleDate;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;

    StuAccountViewModel viewModel;
    /**
     * Kept so that a new agent list is not opened while one is already showing.
     */
    private DropUpListDialog agentDialog;
    /**
     * Uid sent as the agent. It comes from the logged-in user, the list dialog or the selection
     * result, and is null after an empty selection.
     */
    private String mAgentId;
    /**
     * Either a "yyyy-MM-dd" string or "" after clearing; always equal to the date label's text.
     */
    private String mHandleDate;
    private String mSystid;
    /**
     * Rebuilt with the current agent before the selection screen opens, and replaced by the map
     * that screen returns.
     */
    private HashMap<String, String> teaMap=new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_charge);

        // Must run before initView and initListener, which both use the bound views.
        ButterKnife.bind(this);
        viewModel= ViewModelProviders.of(this).get(StuAccountViewModel.class);
        addBaseObserver(viewModel);

        initView();
        initListener();
    }

    private void initListener() {
        mEtPayCount.setFilters(new InputFilter[]{
                new EditInputFilter(50000.0, 2)});

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Selection is only a visual cue here; both checks are run again in onClick before
                // anything is sent.
                if(MoneyUtil.checkGreaterThanZero(mEtPayCount.getText().toString())){
                    mTvConfirm.setSelected(MoneyUtil.checkMoney(mEtPayCount.getText().toString()));
                }else{
                    mTvConfirm.setSelected(false);
                }

            }
        };
        mEtPayCount.addTextChangedListener(textWatcher);

        viewModel.getAgentListLiveData().observe(this, new Observer<List<TeacherMsgBean.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<TeacherMsgBean.DataBean> dataBeans) {
                // A null or empty agent list opens no dialog.
                if(!CommonUtil.isListEmpty(dataBeans)){
                    showTeaAgentDialog(dataBeans);
                }
            }
        });

        viewModel.getChargeResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(@Nullable BaseResult result) {
                // On success the caller receives RESULT_OK from the request started in start.
                if(result.isSuccess){
                    AccountChargeActivity.this.setResult(RESULT_OK);
                    AccountChargeActivity.this.finish();
                }else{
                    ToastUtil.toastCenter(AccountChargeActivity.this, result.message);
                }
            }
        });

    }

    private void initView() {
        mTvTitle.setText("账户充值");
        mSystid = getIntent().getStringExtra("systid");
        // The default agent is the logged-in user: teacher info name when present, otherwise the
        // nickname.
        mAgentId = UserRepository.getInstance().getUid();
        //默认登录用户
        String name = UserRepository.getInstance().getTeacherInfo() == null ? UserRepository.getInstance().getNickName()
                : UserRepository.getInstance().getTeacherInfo().getName();
        mTvAgentName.setText(name);

        // The handling date starts as today in the same format the picker writes back.
        mHandleDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mTvHandleDate.setText(mHandleDate);
    }

    @OnClick({R.id.iv_finish, R.id.tv_confirm, R.id.rl_handle_date, R.id.rl_period_validity_on_class_hour})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_handle_date:
                showHandleDateDialog();
                break;
            case R.id.tv_confirm:
                String sum = mEtPayCount.getText().toString();

                // Checked first so that zero or a negative amount gets its own message before the
                // general format check.
                if(!MoneyUtil.checkGreaterThanZero(sum)){
                    ToastUtil.toastCenter(this, "充值金额应大于0");
                    return;
                }

                if(!MoneyUtil.checkMoney(sum)){
                    ToastUtil.toastCenter(this, "请输入正确的金额");
                    return;
                }


                // mHandleDate is sent, not the label. Clearing the date in the dialog empties both
                // the label and mHandleDate, so an empty date is sent.
                viewModel.chargeAccount(sum,mSystid, mAgentId, mHandleDate,mEtBackup.getText().toString());
                break;
            case R.id.rl_period_validity_on_class_hour:
                // teaMap is cleared and refilled with the current agent, so the selection screen
                // receives at most that one entry.
                teaMap.clear();
                if(!TextUtils.isEmpty(mAgentId) && !TextUtils.isEmpty(mTvAgentName.getText().toString())){
                    teaMap.put(mAgentId, mTvAgentName.getText().toString());
                }

                NewCourseSelectTeachersActivity.startActivity(this,teaMap,false, RequestCode.SELECT_TEACHER);
                break;
            default:
                break;
        }
    }

    private void showHandleDateDialog() {
        // The picker spans two years before to two years after the current year and opens on today
        // unless a date is already set.
        String today[] = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int minYear = Integer.parseInt(today[0]) - 2;
        int maxYear = Integer.parseInt(today[0]) + 2;
        int selectYear = Integer.parseInt(today[0]);
        int selectMonth = Integer.parseInt(today[1]);
        int selectDay = Integer.parseInt(today[2]);
        // The label holds only "" or a "yyyy-MM-dd" value written by this dialog or initView, so a
        // non-empty label splits into three parts.
        if (!TextUtils.isEmpty(mTvHandleDate.getText())) {
            String date[] = mTvHandleDate.getText().toString().split("-");
            selectYear = Integer.parseInt(date[0]);
            selectMonth = Integer.parseInt(date[1]);
            selectDay = Integer.parseInt(date[2]);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear).setSelectMonth(selectMonth).setSelectDay(selectDay)
                .setMaxYear(maxYear).setMaxMonth(12).setMaxDay(31)
                .setMinYear(minYear).setMinMonth(1).setMinDay(1)
                .setCancelText("清除")
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        mTvHandleDate.setText(dates[0] + "-" + CommonUtil.handleZero(dates[1] + "") + "-" + CommonUtil.handleZero(dates[2] + ""));
                        // Copied from the label so the submitted date and the shown date stay
                        // identical.
                        mHandleDate=mTvHandleDate.getText().toString();
                    }

                    @Override
                    public void onCancel() {
                        // The cancel button is labelled as clear, so cancelling empties the date
                        // instead of leaving it unchanged.
                        mTvHandleDate.setText("");
                        mHandleDate = "";
                    }
                }).create();
        datePickerDialog.show();
    }

    private void showTeaAgentDialog(final List<TeacherMsgBean.DataBean> teachers) {
        // Guards against stacking dialogs when the agent LiveData emits again.
        if (agentDialog != null && agentDialog.isShowing()) {
            return;
        }
        agentDialog = new DropUpListDialog(this, R.style.transdialog);
        agentDialog.addViews(teaBean2List(teachers), new int[]{});
        agentDialog.setTvTitle("经办人");
        agentDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position, String str) {
                mTvAgentName.setText(str);
                // position indexes teachers in the same order teaBean2List built the names; a
                // negative position updates only the label and keeps the old agent id.
                if (position >= 0 && teachers != null && teachers.size() > 0) {
                    mAgentId = teachers.get(position).getUid();
                }
                agentDialog.dismiss();
            }
        });

        agentDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == RequestCode.SELECT_TEACHER) {
            // The selection screen returns its choices as a serializable id-to-name map under this
            // key.
            teaMap= (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
            if (teaMap!=null && teaMap.size()>0){
                // Only the first entry is used; with several entries, which one comes first
                // depends on HashMap iteration order.
                for (Map.Entry<String, String> entry : teaMap.entrySet()) {
                    mAgentId=entry.getKey();
                    mTvAgentName.setText(entry.getValue());
                    break;
                }
            }else{
                // An empty selection clears the agent, so chargeAccount would then receive a null
                // agent id.
                mAgentId = null;
                mTvAgentName.setText("");
            }
        }
    }

    public static void start(Activity activity, String systid, int requestCode) {
        Intent intent = new Intent(activity, AccountChargeActivity.class);
        intent.putExtra("systid", systid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Produces the names in list order so dialog positions map back to the same teachers; null or
     * empty input gives an empty list.
     */
    private List<String> teaBean2List(List<TeacherMsgBean.DataBean> datas) {
        if (datas != null && datas.size() > 0) {
            List<String> dataList = new ArrayList<>();
            for (TeacherMsgBean.DataBean dataBean : datas) {
                dataList.add(dataBean.getName());
            }
            return dataList;
        } else {
            return new ArrayList<>();
        }

    }
}
