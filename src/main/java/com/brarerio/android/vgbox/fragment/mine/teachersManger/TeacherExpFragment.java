/*
 * Lets the user edit up to three teaching-experience entries, each made of a start month, an end
 * month and a description whose length is shown against 100. Existing entries arrive as a
 * serializable extra on the host activity's intent and are copied into three TeacherExpBean
 * helpers, one per slot. Each helper owns its slot's views, its date-picker limits and its current
 * values. Each pick narrows the other picker: the chosen start becomes the end picker's minimum
 * and the chosen end becomes the start picker's maximum. A SaveDataEvent triggers saveData, which
 * needs every slot to be either fully filled or fully empty, then passes the filled slots in order
 * to TeacherExpPresenter.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.event.SaveDataEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.YMDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherExpFragment extends FragmentBase implements TeacherMsgContact.ITeacherView {
    public static final String TAG = "TeacherExpFragment";


    @BindView(R.id.rl_teacher_exp1)
    RelativeLayout mRlTeacherExp1;
    @BindView(R.id.rl_teacher_exp2)
    RelativeLayout mRlTeacherExp2;
    @BindView(R.id.rl_teacher_exp3)
    RelativeLayout mRlTeacherExp3;
    @BindView(R.id.rl_teacher_exp_time1)
    RelativeLayout mRlTeacherExpTime1;
    @BindView(R.id.rl_teacher_exp_time2)
    RelativeLayout mRlTeacherExpTime2;
    @BindView(R.id.rl_teacher_exp_time3)
    RelativeLayout mRlTeacherExpTime3;


    @BindView(R.id.tv_teacher_exp_clear1)
    TextView mTvTeacherExpClear1;
    @BindView(R.id.tv_teacher_exp_clear2)
    TextView mTvTeacherExpClear2;
    @BindView(R.id.tv_teacher_exp_clear3)
    TextView mTvTeacherExpClear3;
    @BindView(R.id.tv_teacher_exp_end1)
    TextView mTvTeacherExpEnd1;
    @BindView(R.id.tv_teacher_exp_end2)
    TextView mTvTeacherExpEnd2;
    @BindView(R.id.tv_teacher_exp_end3)
    TextView mTvTeacherExpEnd3;
    @BindView(R.id.tv_teacher_exp_start1)
    TextView mTvTeacherExpStart1;
    @BindView(R.id.tv_teacher_exp_start2)
    TextView mTvTeacherExpStart2;
    @BindView(R.id.tv_teacher_exp_start3)
    TextView mTvTeacherExpStart3;
    @BindView(R.id.tv_teacherexp_time1)
    TextView mTvTeacherexpTime1;
    @BindView(R.id.tv_teacherexp_time2)
    TextView mTvTeacherexpTime2;
    @BindView(R.id.tv_teacherexp_time3)
    TextView mTvTeacherexpTime3;
    @BindView(R.id.tv_text_count1)
    TextView mTvTextCount1;
    @BindView(R.id.tv_text_count2)
    TextView mTvTextCount2;
    @BindView(R.id.tv_text_count3)
    TextView mTvTextCount3;
    @BindView(R.id.et_teacher_exp_detail1)
    EditText mEtTeacherExpDetail1;
    @BindView(R.id.et_teacher_exp_detail2)
    EditText mEtTeacherExpDetail2;
    @BindView(R.id.et_teacher_exp_detail3)
    EditText mEtTeacherExpDetail3;

    private Unbinder unbinder;

    private View view;
    private TeacherExpPresenter expPresenter;
    private TeacherExpBean bean1;
    private TeacherExpBean bean2;
    private TeacherExpBean bean3;
    private Intent intent;
    /**
     * The experience data passed in by the activity; null when the intent carries no "TEACHER_EXP"
     * extra.
     */
    private TeacherMsgBean.TeachExpMsg teachExpMsg;
    private TeacherMsgBean.TeachExpMsg.TeachMsg teachMsg1;
    private TeacherMsgBean.TeachExpMsg.TeachMsg teachMsg2;
    private TeacherMsgBean.TeachExpMsg.TeachMsg teachMsg3;


    @Override
    protected void initPresenter(@Nullable Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        expPresenter = new TeacherExpPresenter(this);
        intent = getActivity().getIntent();
        // When the extra is absent this stays null and initBeans leaves all three slots blank.
        teachExpMsg = (TeacherMsgBean.TeachExpMsg) intent.getSerializableExtra("TEACHER_EXP");

    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);

    }

    @Override
    protected void initBeans() {
        super.initBeans();
        // Each slot starts with a fresh empty message, so no bean ever receives null. Only the
        // first three incoming entries are used; any further ones are ignored.
        teachMsg1 = new TeacherMsgBean.TeachExpMsg.TeachMsg();
        teachMsg2 = new TeacherMsgBean.TeachExpMsg.TeachMsg();
        teachMsg3 = new TeacherMsgBean.TeachExpMsg.TeachMsg();
        if (teachExpMsg != null && teachExpMsg.getTeachMsgs().size() > 0) {
            teachMsg1 = teachExpMsg.getTeachMsgs().get(0);
            if (teachExpMsg.getTeachMsgs().size() > 1) {
                teachMsg2 = teachExpMsg.getTeachMsgs().get(1);
                if (teachExpMsg.getTeachMsgs().size() > 2) {
                    teachMsg3 = teachExpMsg.getTeachMsgs().get(2);

                }
            }

        }
        // Each bean reads and sets these bound views inside its constructor, so the views must
        // already be bound when this runs.
        bean1 = new TeacherExpBean(teachMsg1, getActivity(), mTvTeacherExpClear1, mTvTeacherExpStart1, mTvTeacherExpEnd1, mEtTeacherExpDetail1, mTvTextCount1);
        bean2 = new TeacherExpBean(teachMsg2, getActivity(), mTvTeacherExpClear2, mTvTeacherExpStart2, mTvTeacherExpEnd2, mEtTeacherExpDetail2, mTvTextCount2);
        bean3 = new TeacherExpBean(teachMsg3, getActivity(), mTvTeacherExpClear3, mTvTeacherExpStart3, mTvTeacherExpEnd3, mEtTeacherExpDetail3, mTvTextCount3);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        // Registered only while the view exists; onDestroyView unregisters it and releases the
        // Unbinder stored here.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

    }


    /**
     * Every save event uploads with isUpand set to true.
     */
    @Subscribe
    public void onReceive(SaveDataEvent event) {
        saveData(true);
    }

    @Override
    public void saveData(boolean isUpand) {
        // A slot with dates but no description, or the reverse, fails this check and blocks the
        // whole save, even if the other two slots are valid.
        if (bean1.getNotEmpty() && bean2.getNotEmpty() && bean3.getNotEmpty()) {
            TeacherMsgBean.DataBean dataBean = new TeacherMsgBean.DataBean();
            TeacherMsgBean.TeachExpMsg teachExpMsg = new TeacherMsgBean.TeachExpMsg();
            List<TeacherMsgBean.TeachExpMsg.TeachMsg> teachExpMsgs = new ArrayList<>();
            // After the check above, getMsg returns null only for a fully empty slot, and such
            // slots are skipped. For example, if slot 2 is empty, the list holds slot 1 then slot
            // 3.
            if (bean1.getMsg() != null) {
                teachExpMsgs.add(bean1.getMsg());
            }
            if (bean2.getMsg() != null) {
                teachExpMsgs.add(bean2.getMsg());

            }
            if (bean3.getMsg() != null) {
                teachExpMsgs.add(bean3.getMsg());

            }
            teachExpMsg.setTeachMsgs(teachExpMsgs);
            dataBean.setTeachExpMsg(teachExpMsg);
            // isUpand is passed through unchanged from the caller.
            expPresenter.upLoadData(getActivity(), dataBean, isUpand);
        } else {
            // The message argument is not shown; saveFailed always shows its own fixed toast text.
            saveFailed("保存失败");

        }

    }

    /**
     * Left empty, so a finished upload changes nothing on this screen.
     */
    @Override
    public void saveSucess(boolean isUpand) {

    }

    @Override
    public void saveFailed(String msg) {
        ToastUtil.toastCenter(getActivity(), "请将信息填写完整！");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacherexp;
    }

    @Override
    public void loadDataSucesed() {

    }

    @Override
    public void loadDataFailed() {

    }

    //教师经历封装类

    class TeacherExpBean {
        Context context;
        TextView clearView;
        TextView startView;
        TextView endView;
        EditText detailEdit;
        TextView countView;
        //数据回显到的实体
        private TeacherMsgBean.TeachExpMsg.TeachMsg teachMsg;
        YMDatePickerDialog.Builder dialogBuilder;
        /**
         * January 1960 is the earliest month either picker allows.
         */
        private int preYear = 1960;
        private int preMon = 1;
        /**
         * Today's year and month, the month shifted from Calendar's zero-based value, serve as the
         * latest month either picker allows.
         */
        private int currentYear;
        private int currentMon;
        private int mStartMaxYear;
        private int mStartMinYear;
        private int mStartMaxMon;
        private int mStartMinMon;
        private int mEndMaxYear;
        private int mEndMinYear;
        private int mEndMaxMon;
        private int mEndMinMon;
        /**
         * The chosen start (s) and end (e) year and month. A value of -1 means nothing is chosen
         * yet, and the picker then opens on its maximum.
         */
        private int curYears;
        private int curYeare;
        private int curMonths;
        private int curMonthe;
        YMDatePickerDialog dialog;
        private boolean isEmpty = true;
        /**
         * Dates are held as "YYYY-MM" strings; an empty string means unset.
         */
        String startDate = "";
        String endDate = "";
        String description = "";

        public TeacherExpBean(TeacherMsgBean.TeachExpMsg.TeachMsg teachMsg, Context context, TextView clearView, TextView startView, TextView endView, EditText detailEdit, TextView countView) {
            this.clearView = clearView;
            this.startView = startView;
            this.endView = endView;
            this.detailEdit = detailEdit;
            this.countView = countView;
            this.context = context;
            this.teachMsg = teachMsg;

            Calendar calendar = Calendar.getInstance();
            currentYear = calendar.get(Calendar.YEAR);
            currentMon = calendar.get(Calendar.MONTH) + 1;
            // A slot with no start time is treated as new, and its limits are reset to the full
            // 1960-01 to today range.
            if (teachMsg == null || StringUtils.isEmptyString(teachMsg.getmStartTime())) {
                initdata();
            } else {
                recoverData();
            }
            // recoverData has already filled the views, and the text watcher is attached only
            // here, so restoring the description does not go through it.
            initBeanView();

        }

        private void initBeanView() {
            // Shows the clear button when any field already has content, such as a restored entry.
            if (!StringUtils.isEmptyString(startView.getText().toString())
                    || !StringUtils.isEmptyString(detailEdit.getText().toString())
                    || !StringUtils.isEmptyString(endView.getText().toString())) {

                clearView.setVisibility(View.VISIBLE);
            } else {
                clearView.setVisibility(View.INVISIBLE);

            }
            clearView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Limits and stored values are reset first. Setting the detail text to "" then
                    // fires the watcher, which also blanks description and hides the button.
                    initdata();
                    startView.setText("");
                    endView.setText("");
                    detailEdit.setText("");
                    countView.setText("0/100");

                    clearView.setVisibility(View.INVISIBLE);

                }
            });
            startView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder = new YMDatePickerDialog.Builder(context);
                    // Opens on the earlier pick if there is one, otherwise on the latest month the
                    // start picker allows.
                    dialog =   dialogBuilder.setMaxYear(mStartMaxYear)

                                    .setMinYear(mStartMinYear)
                                    .setMaxMonth(mStartMaxMon)
                                    .setMinMonth(mStartMinMon)
                                    .setSelectYear(curYears == -1 ? mStartMaxYear : curYears)
                                    .setSelectMonth(curMonths == -1 ? mStartMaxMon : curMonths)
                                    .setOnDateSelectedListener(new YMDatePickerDialog.OnDateSelectedListener() {
                                        @Override
                                        public void onCancel() {
                                            dialog.dismiss();

                                        }

                                        @Override
                                        public void onDateSelected(int[] date) {
                                            // 开始时间选择回调
                                            curMonths = date[1];
                                            curYears = date[0];

                                            // Choosing a start limits the end picker to that month
                                            // through today. For example, a start of 2015-03 makes
                                            // the end range 2015-03 to the current month.
                                            mEndMinMon = curMonths;
                                            mEndMinYear = curYears;
                                            mEndMaxMon = currentMon;
                                            mEndMaxYear = currentYear;
                                            // Months are zero-padded, so year 2015 and month 3
                                            // give "2015-03", the same form handleYearAndMonth
                                            // later splits.
                                            startDate = curYears + "-" + (curMonths < 10 ? "0" + curMonths : curMonths);
                                            startView.setText(startDate);
                                            clearView.setVisibility(View.VISIBLE);
                                        }
                                    }).create();
                    dialog.show();
                }
            });
            endView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder = new YMDatePickerDialog.Builder(context);

                    // Logs the end picker's current limits before the dialog is built.
                    Debug.log("devtrace", "onClick() returned: " + mEndMaxYear + "-" + mEndMaxMon
                            + "-" + mEndMinYear + "-" + mEndMinMon + "-" + (mEndMaxYear - 1)
                            + "-" + (curMonthe == -1 ? mEndMaxMon - 1 : curMonthe - 1));

                    // Mirrors the start picker, using the end limits and the end selection fields.
                    dialog = dialogBuilder

                                    .setSelectYear(curYeare == -1 ? mEndMaxYear : curYeare)

                                    .setMaxYear(mEndMaxYear)
                                    .setMinYear(mEndMinYear)

                                    .setMaxMonth(mEndMaxMon)
                                    .setSelectMonth(curMonthe == -1 ? mEndMaxMon : curMonthe)

                                    .setMinMonth(mEndMinMon)

                                    .setOnDateSelectedListener(new YMDatePickerDialog.OnDateSelectedListener() {
                                        @Override
                                        public void onCancel() {
                                            dialog.cancel();

                                            dialog.dismiss();

                                        }

                                        @Override
                                        public void onDateSelected(int[] date) {
                                            // 结束时间选择回调
                                            curMonthe = date[1];
                                            curYeare = date[0];

                                            // Choosing an end limits the start picker to 1960-01
                                            // through that month. For example, an end of 2018-07
                                            // stops the start picker at 2018-07.
                                            mStartMaxMon = curMonthe;
                                            mStartMaxYear = curYeare;
                                            mStartMinMon = preMon;
                                            mStartMinYear = preYear;

                                            endDate = curYeare + "-" + (curMonthe < 10 ? "0" + curMonthe : curMonthe);
                                            endView.setText(endDate);
                                            clearView.setVisibility(View.VISIBLE);
                                        }
                                    }).create();
                    dialog.show();
                }
            });
            detailEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The stored description is trimmed, and it is cleared when the field is emptied.
                    countView.setText(detailEdit.getText().length() + "/100");
                    // The counter counts raw characters, but description is stored trimmed. Text
                    // made only of spaces therefore shows the clear button while leaving
                    // description empty.
                    if (detailEdit.getText().length() > 0) {
                        clearView.setVisibility(View.VISIBLE);

                        description = detailEdit.getText().toString().trim();
                        Debug.log(TAG, "devtrace---执行---->afterTextChanged: TeacherExpDetail=" + description);

                    } else {
                        description = "";
                        clearView.setVisibility(View.INVISIBLE);

                    }
                }
            });
        }

        /**
         * Puts the slot back to the unset state: both pickers span 1960-01 to today, selections
         * are -1 and all strings are empty.
         */
        private void initdata() {
            mEndMaxYear = mStartMaxYear = currentYear;
            mEndMaxMon = mStartMaxMon = currentMon;
            mEndMinYear = mStartMinYear = preYear;
            mEndMinMon = mStartMinMon = preMon;
            curYears = -1;
            curYeare = -1;
            curMonths = -1;
            curMonthe = -1;
            startDate = "";
            endDate = "";
            description = "";
        }


        /**
         * Copies a saved entry into the views and fields, then derives picker limits from its
         * dates.
         */
        private void recoverData() {
            if (!StringUtils.isEmptyString(teachMsg.getmStartTime())) {
                startView.setText(teachMsg.getmStartTime());
                startDate = teachMsg.getmStartTime();
                endView.setText(teachMsg.getmEndTime());
                endDate = teachMsg.getmEndTime();
                // The watcher is not attached yet, so the counter and description are set directly
                // below. The cursor is placed after the last character.
                detailEdit.setText("" + teachMsg.getDescription());
                detailEdit.setSelection(detailEdit.getText().toString().length());
                countView.setText(teachMsg.getDescription().length() + "/100");
                description = teachMsg.getDescription();


                // Each date string is split into year and month, then parsed to integers. An empty
                // string returns null and leaves those fields unchanged.
                if (handleYearAndMonth(startDate) != null) {
                    String[] strings = handleYearAndMonth(startDate);
                    curYears = Integer.parseInt(strings[0]);
                    curMonths = Integer.parseInt(strings[1]);
                }
                if (handleYearAndMonth(endDate) != null) {
                    String[] strings = handleYearAndMonth(endDate);
                    curYeare = Integer.parseInt(strings[0]);
                    curMonthe = Integer.parseInt(strings[1]);
                }

                // For a saved entry from 2015-03 to 2018-07, the start picker spans 1960-01 to
                // 2018-07 and the end picker spans 2015-03 to today.
                mEndMaxYear = currentYear;
                mEndMaxMon = currentMon;
                mStartMaxYear = curYeare;
                mStartMaxMon = curMonthe;
                mEndMinYear = curYears;
                mEndMinMon = curMonths;
                mStartMinMon = preMon;
                mStartMinYear =  preYear;
            }

        }

        /**
         * Returns null when the trimmed description is empty, even if dates are set. Otherwise it
         * builds a new message from this slot's current values.
         */
        public TeacherMsgBean.TeachExpMsg.TeachMsg getMsg() {
            if (StringUtils.isEmptyString(description)) {
                return null;
            }
            TeacherMsgBean.TeachExpMsg.TeachMsg re = new TeacherMsgBean.TeachExpMsg.TeachMsg();
            re.setDescription(StringUtils.isEmptyString(description) ? "" : description);

            // Each date is split and joined again with "-", so "2015-03" comes out unchanged; an
            // empty date becomes "".
            re.setmStartTime(StringUtils.isEmptyString(startDate) ? "" : handleYearAndMonth(startDate)[0] + "-" + handleYearAndMonth(startDate)[1]);
            re.setmEndTime(StringUtils.isEmptyString(endDate) ? "" : handleYearAndMonth(endDate)[0] + "-" + handleYearAndMonth(endDate)[1]);

            return re;
        }

        // 三项全部填写或全部为空时才算有效
        public boolean getNotEmpty() {
            // All three values are trimmed first, so a description of only spaces counts as empty.
            // For example, start 2015-03 and end 2018-07 with no text gives false.
            return (!StringUtil.isEmpty(description.trim()) && !StringUtil.isEmpty(startDate.trim()) && !StringUtil.isEmpty(endDate.trim()))
                    || (StringUtil.isEmpty(description.trim()) && StringUtil.isEmpty(startDate.trim()) && StringUtil.isEmpty(endDate.trim()));

        }

        /**
         * Expects "YYYY-MM": the year is taken from characters 0 to 3 and the month from
         * characters 5 and 6. An empty string returns null, and a string shorter than seven
         * characters makes substring throw.
         */
        public String[] handleYearAndMonth(String time) {
            if (time.equals("")) {
                return null;
            }

            String year = time.substring(0, 4);
            String month = time.substring(5, 7);
            Debug.log(TAG, "devtrace---执行---->handleYearAndMonth: " + time + "year" + year + "month" + month);

            return new String[]{year, month};
        }

    }


}
