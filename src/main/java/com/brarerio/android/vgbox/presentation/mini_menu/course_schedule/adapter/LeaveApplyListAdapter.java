/*
 * Lists leave requests, one row per student. Each row shows an avatar, name, gender, age, class,
 * phone, submission time and leave period. The base adapter inflates the layout and calls refresh
 * for each position. Every text field falls back to a placeholder when its value is empty. Tapping
 * the phone number starts a call only when a number exists.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LeaveApplyListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class LeaveApplyListAdapter extends BaseRecyclerviewAdapter<LeaveApplyListBean.DataBean,BaseViewHolder<LeaveApplyListBean.DataBean>> {

    private Context mContext;

    public LeaveApplyListAdapter(Context context, List<LeaveApplyListBean.DataBean> mList) {
        super(context,mList);
        mContext = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_leave_apply_list;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    public static class ViewHolder extends BaseViewHolder<LeaveApplyListBean.DataBean> {

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_ask_for_leave_time)
        TextView mTvAskForLeaveTime;
        @BindView(R.id.ll_ask_for_leave_time)
        LinearLayout mLlAskForLeaveTime;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_handle)
        TextView mTvHandle;
        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView,adapter);
            ButterKnife.bind(this, itemView);
        }


        @Override
        protected void refresh(List<LeaveApplyListBean.DataBean> list, int position) {
            final LeaveApplyListBean.DataBean item = list.get(position);

            // If the picture URL cannot be shown, the students mipmap is used as the default
            // image.
            PicassoUtil.showImageWithDefault(itemView.getContext(), item.picurl, mIvAvatar, R.mipmap.students);

            if (!StringUtils.isEmptyString(item.stname)) {
                mTvName.setText(item.stname);
            } else {
                mTvName.setText("暂无学员名");
            }
            // Only an exact match with Constants.SEX_MAN leaves the container unselected. Any
            // other value, including null, which TextUtils.equals accepts, selects it.
            if (TextUtils.equals(Constants.SEX_MAN, item.sex)) {
                mLlGenderAge.setSelected(false);
            } else {
                mLlGenderAge.setSelected(true);
            }
            // A missing age shows "-" rather than an empty view.
            if (!StringUtils.isEmptyString(item.age))
                mTvAge.setText(item.age);
            else
                mTvAge.setText("-");
            if (!StringUtils.isEmptyString(item.classtext))
                mTvClassName.setText(item.classtext);
            // A non-empty className overrides the class text; the placeholder is shown only when both are empty.
            if (!StringUtils.isEmptyString(item.className)) {
                mTvClassName.setText(item.className);
            } else if (StringUtils.isEmptyString(item.classtext)) {
                mTvClassName.setText("暂无班级信息");
            }
            // Empty phone values show a placeholder text in the same view that the call listener
            // below is attached to.
            if (!StringUtils.isEmptyString(item.phone)) {
                mTvPhone.setText(item.phone);
            } else {
                mTvPhone.setText("暂无手机号");
            }
            if (!StringUtils.isEmptyString(item.createtime)) {
                // createtime is passed to TimeUtil.InformationTime, and whatever text it returns
                // is shown.
                mTvTime.setText(TimeUtil.InformationTime(item.createtime));
            } else {
                mTvTime.setText("暂无时间");
            }
            if (!StringUtils.isEmptyString(item.exactdate)) {
                // The leave period is built the same way as a course time: the formatted date, a
                // space, then starttime and endtime joined by a dash.
                mTvAskForLeaveTime.setText(TimeUtil.getTodayOrDateNoMinute(item.exactdate,"yyyy-MM-dd") + " " + item.starttime + "-" + item.endtime);
            } else {
                mTvAskForLeaveTime.setText("暂无请假时间");
            }
            // A new listener replaces the old one on every bind, so a recycled row never dials the
            // previous student's number.
            mTvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check is repeated at tap time because the view may be showing the
                    // placeholder, which must not be dialled.
                    if (!StringUtils.isEmptyString(item.phone)) {
                        CommonUtil.doCallPhone(item.phone, itemView.getContext());
                    }
                }
            });
        }
    }
}
