/*
 * Renders one notification row telling a student that a teacher updated the course schedule. The
 * constructor binds the views and two colors through ButterKnife, and refresh then reads the
 * DataBean at the given position and fills the row from it. Holders are recycled, so each block in
 * refresh sets the text or visibility of the views it covers on every path. This means no value
 * from an earlier row survives.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class StuCourseArrangePlanViewHolder extends BaseViewHolder<NotificationBean.DataBean> {
    /**
     * Although named black, this holds the color_grey_999999 resource. It is the first color
     * passed when the repeat-count line is recolored.
     */
    @BindColor(R.color.color_grey_999999)
    int colorBlack;
    @BindColor(R.color.holo_orange_score)
    int colorYellow;
    @BindView(R.id.v_read_flag)
    View mVReadFlag;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_org_info)
    LinearLayout mLlOrgInfo;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_adjust_content_hint)
    TextView mTvAdjustContentHint;
    @BindView(R.id.tv_adjust_content)
    TextView mTvAdjustContent;
    @BindView(R.id.ll_adjust_content)
    LinearLayout mLlAdjustContent;
    @BindView(R.id.tv_adjust_backup)
    TextView mTvAdjustBackup;


    public StuCourseArrangePlanViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Only the element at position is read, so position must be a valid index into dataList.
     */
    @Override
    protected void refresh(List<NotificationBean.DataBean> dataList, int position) {
        NotificationBean.DataBean dataBean = dataList.get(position);

        // Putting the constant first makes equals tolerate a null flag. Only "00" shows the unread
        // marker; any other value, null included, hides it with INVISIBLE, which keeps its layout
        // space.
        if ("00".equals(dataBean.getReadflg())) {
            mVReadFlag.setVisibility(View.VISIBLE);
        } else {
            mVReadFlag.setVisibility(View.INVISIBLE);
        }


        // The name from getCname goes through getLongNameString with a limit of 5 and a "..."
        // suffix. If that result is empty the line falls back to the word for teacher, giving
        // "老师更新排课计划".
        String teaName = StringUtils.getLongNameString(dataBean.getCname(), 5, "...");
        mTvContent.setText((TextUtils.isEmpty(teaName) ? "老师" : teaName) + "更新排课计划");

        mTvOrgName.setText(dataBean.getOname());

        String time;

        // The time falls back in order: getTime, then getCreatetime, each formatted by
        // TimeUtil.InformationTime, and otherwise a fixed "no time yet" text.
        if(!TextUtils.isEmpty(dataBean.getTime())){
            time = TimeUtil.InformationTime(dataBean.getTime());
        }else if(!TextUtils.isEmpty(dataBean.getCreatetime())){
            time = TimeUtil.InformationTime(dataBean.getCreatetime());
        }else{
            time = "暂无时间";
        }
        mTvTime.setText(time);

        String logoUrl = dataBean.getLogosurl();
        PicassoUtil.showImage(itemView.getContext(), logoUrl, mIvOrgLogo);


        if (TextUtils.isEmpty(dataBean.getStarttime())) {
        }

        // The block is shown again first because the final else below may have hidden it for a
        // previously bound item.
        mLlAdjustContent.setVisibility(View.VISIBLE);
        // Only one change is shown, chosen by priority: classroom, then start time, then getuText,
        // else the block hides. With both classroom and start time set, only the classroom
        // appears. With start 09:00 and end 10:30 alone, the content is the exact date followed by
        // " 09:00-10:30".
        if (!TextUtils.isEmpty(dataBean.getClassroom())) {
            mTvAdjustContentHint.setText("教室场地调整为：");
            mTvAdjustContent.setText(dataBean.getClassroom());
        } else if (!TextUtils.isEmpty(dataBean.getStarttime())) {
            String timeString = dataBean.getExactdate() + " " + dataBean.getStarttime()
                    + "-" + dataBean.getEndtime();
            mTvAdjustContentHint.setText("上课时间调整为：");
            mTvAdjustContent.setText(timeString);
        } else if (!TextUtils.isEmpty(dataBean.getuText())) {
            String timeString = dataBean.getuText();
            mTvAdjustContentHint.setText("教师调整为：");
            mTvAdjustContent.setText(timeString);
        } else {
            mLlAdjustContent.setVisibility(View.GONE);
        }

        // The label source order is first class text, then student text, then getStdName, then a
        // "no class info" placeholder.
        String className = dataBean.getFirstClasstext();
        if (!TextUtils.isEmpty(dataBean.getFirstClasstext())) {
            mTvClassName.setText(className);
        } else {
            className = dataBean.getStudentText();
            if (!TextUtils.isEmpty(className)) {
                // Student text over 10 characters is split on commas. "aaaa,bbbb,cccc" (14 chars,
                // 3 parts) shows "aaaa等3人", while "aaaaaa,bbbbbb" (2 parts) shows only "aaaaaa". A
                // long text with no comma yields one part and is shown whole.
                if (className.length() > 10) {
                    String[] split = className.split(",");
                    int length = split.length;
                    if (length > 2) {// 超过两人时显示第一人及总人数
                        mTvClassName.setText(split[0] + "等" + split.length + "人");
                    } else {
                        mTvClassName.setText(split[0]);
                    }
                } else {// 文本较短时直接显示
                    mTvClassName.setText(className);
                }
            } else if (!TextUtils.isEmpty(dataBean.getStdName())){
                mTvClassName.setText(dataBean.getStdName());
            } else {
                mTvClassName.setText("暂无班级信息");
            }
        }

        // An empty frequency hides the note. Otherwise the count goes into the sentence, so 4
        // gives "...已调整全部4次排课".
        if (TextUtils.isEmpty(dataBean.getFrequency())) {
            mTvAdjustBackup.setVisibility(View.GONE);
        } else {
            mTvAdjustBackup.setVisibility(View.VISIBLE);
            mTvAdjustBackup.setText("此课程为周期重复排课，已调整全部" + dataBean.getFrequency() + "次排课");

            // Passes the text already set, the number 11 and the grey and orange colors to
            // CommonUtil.setTextWithTwoColor, so the setText above must come first.
            CommonUtil.setTextWithTwoColor(mTvAdjustBackup, 11, mTvAdjustBackup.getText().toString(), colorBlack, colorYellow);
        }

    }
}
