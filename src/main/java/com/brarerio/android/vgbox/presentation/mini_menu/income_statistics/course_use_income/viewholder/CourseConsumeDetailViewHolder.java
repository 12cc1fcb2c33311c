/*
 * Fills the most detailed row of the course-use income list, which is one student's lesson entry.
 * refresh shows the name, the age with a gender-based selected state, the class name, the lesson
 * hours used, the income, the lesson date and an attendance label chosen from a two-digit type
 * code. It also shows a note icon when the entry carries backup text. Tapping that icon calls
 * showBackupTip, which opens a popup anchored to the icon through PopUtils. That popup is opened
 * only when the view's context is an Activity. The selected states on the age and attendance views
 * let the layout style them differently.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;

import java.util.List;

/**
 * 课程消费记录：最底层
 */
public class CourseConsumeDetailViewHolder extends BaseViewHolder<IncomeCourseComsumeList.DataBean> {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_income_way)
    TextView mTvIncomeWay;
    @BindView(R.id.tv_income_name)
    TextView mTvIncomeName;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_course_consume_tip)
    TextView mTvCourseConsumeTip;
    @BindView(R.id.tv_course_consume)
    TextView mTvCourseConsume;
    @BindView(R.id.tv_income_money)
    TextView mTvIncomeMoney;
    @BindView(R.id.fl_backup_tip)
    FrameLayout mFlBackupTip;
    @BindView(R.id.iv_backup_tip)
    ImageView mIvBackupTip;

    public CourseConsumeDetailViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);

        ButterKnife.bind(this, convertView);

    }

    /**
     * The popup needs an Activity, so with any other context type, such as a wrapped context, the
     * tap does nothing.
     */
    private void showBackupTip(IncomeCourseComsumeList.DataBean item, View v){
        if (mIvBackupTip.getContext() instanceof Activity){
            PopUtils.createUpDownTipPop((Activity) mIvBackupTip.getContext(), mIvBackupTip, item.getBackup());
        }
    }

    @Override
    protected void refresh(List<IncomeCourseComsumeList.DataBean> attList, int position) {
        IncomeCourseComsumeList.DataBean item = attList.get(position);
        // A null entry leaves every view as it was.
        if (item == null) {
            return;
        }

        final String stname = item.getStname();
        final String sex = item.getSex();
        mTvName.setText(stname);

        // An empty age is shown as "-".
        mTvAge.setText(StringUtil.isEmpty(item.getAge()) ? "-" : item.getAge());
        // The selected state tells SEX_WOMAN from SEX_MAN. Any other value clears the state.
        if (TextUtils.equals(sex, Constants.SEX_MAN)) {
            mTvAge.setSelected(false);
        } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
            mTvAge.setSelected(true);
        } else {
            mTvAge.setSelected(false);
        }

        mTvCourseName.setText(item.getClaname());

        //消课时
        mTvCourseConsume.setText(item.getExpendcnt() <= 0.0 ? "—" : CommonUtil.getDoubleString(item.getExpendcnt()) + "课时");

        //课时收入
        mTvIncomeMoney.setText("¥" + CommonUtil.formartDouble(item.getIncome()));

        //时间
        mTvTime.setText(item.getLesdate());

        //方式
        String type = item.getType() + "";
        String tips = "";
        // A value outside these four cases gives an empty label and leaves the selected state from
        // the row's previous binding.
        switch (type) {

            case "01":
                mTvIncomeWay.setSelected(true);
                tips = "出勤";
                break;

            case "02":
                mTvIncomeWay.setSelected(false);
                tips = "请假";
                break;

            case "03":
                mTvIncomeWay.setSelected(false);
                tips = "缺勤";
                break;

            case "04":
                mTvIncomeWay.setSelected(true);
                tips = "仅记录出勤";
                break;
        }

        mTvIncomeWay.setText(tips);

        //backup
        if (!TextUtils.isEmpty(item.getBackup())){
            mFlBackupTip.setVisibility(View.VISIBLE);
            // The lambda captures this row's item, so each rebind replaces the listener and a tap
            // shows the current entry's note.
            mFlBackupTip.setOnClickListener(v -> showBackupTip(item, v));

        }else {
            mFlBackupTip.setVisibility(View.GONE);
        }
    }
}
