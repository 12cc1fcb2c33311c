/*
 * Shows follow-up reminders for enrollment students as RecyclerView rows. onCreateViewHolder
 * inflates a row and caches the parent's Context. onBindViewHolder maps one
 * EnrollManageStudentsBean.ListBean onto the holder's views: it substitutes placeholder text for
 * missing data, translates codes into labels, builds follow-method tags and parses the note JSON.
 * The two row buttons forward the clicked item to an OnHandleClickListener, which must be set
 * before rows are bound for the buttons to respond.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_notice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * Description:招生管理跟进提醒adapter
 */
public class FollowUpNoticeAdapter extends RecyclerView.Adapter<FollowUpNoticeAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, so changes to it show only after the caller notifies
     * the adapter.
     */
    private List<EnrollManageStudentsBean.ListBean> mDataList;
    /**
     * Filled from the first parent seen in onCreateViewHolder. addFollowMethod needs it, and
     * RecyclerView always creates a holder before binding one.
     */
    private Context context;
    private OnHandleClickListener mOnHandleClickListener;

    public FollowUpNoticeAdapter(List<EnrollManageStudentsBean.ListBean> dataList) {
        mDataList = dataList;
    }

    /**
     * 跟进方式（以标签的形式展示）
     */
    private void addFollowMethod(LinearLayout parent, String followContent) {
        // One tag view is inflated per call and appended, so the caller must clear the parent
        // first or tags from earlier binds accumulate.
        View tagLayout = LayoutInflater.from(context).inflate(R.layout.item_enroll_manage_follow_method, null);
        TextView textView = (TextView) tagLayout.findViewById(R.id.text_view);
        textView.setText(followContent);
        parent.addView(tagLayout);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnHandleClickListener(OnHandleClickListener onHandleClickListener) {
        mOnHandleClickListener = onHandleClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every branch below sets either text or visibility for each view it touches, because
        // recycled holders still carry the previous row's state.
        final EnrollManageStudentsBean.ListBean listBean = mDataList.get(position);
        //副标题
        if (!StringUtils.isEmptyString(listBean.getTips())) {
            //包含「分配」或「转让」时，只显示到该词为止
            if (listBean.getTips().contains("分配")) {
                // The subtitle is cut right after the two-character word. If 分配 starts at index 4,
                // substring(0, 6) keeps characters 0 to 5. 分配 is checked first, so it wins when
                // both words appear.
                holder.mTvSubTitle.setText(listBean.getTips().substring(0, listBean.getTips().indexOf("分配") + 2));
            } else if (listBean.getTips().contains("转让")) {
                holder.mTvSubTitle.setText(listBean.getTips().substring(0, listBean.getTips().indexOf("转让") + 2));
            } else {
                holder.mTvSubTitle.setText(listBean.getTips());
            }
        } else {
            holder.mTvSubTitle.setText("暂无");
        }
        //提示文本为「定时跟进提醒」时，不显示左侧按钮
        holder.mTvBtnLeft.setVisibility(TextUtils.equals(listBean.getTips(), "定时跟进提醒") ? View.GONE : View.VISIBLE);
        // Clears the selected state a click may have left on a recycled holder.
        holder.mTvBtnLeft.setSelected(false);

        //更新时间
        if (!StringUtils.isEmptyString(listBean.getUpdatetime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(listBean.getUpdatetime()));
        } else {
            holder.mTvTime.setText("暂无时间");
        }
        //学员名
        if (!StringUtils.isEmptyString(listBean.getEname())) {
            holder.mTvName.setText(listBean.getEname());
        } else {
            holder.mTvName.setText("暂无学员名");
        }
        //性别
        if (TextUtils.equals(Constants.SEX_MAN, listBean.getSex())) {
            // Only the male constant clears the selection. Any other value, including null, marks
            // the views as selected.
            holder.mLlGenderAge.setSelected(false);
            holder.mIvGender.setSelected(false);
        } else {
            holder.mLlGenderAge.setSelected(true);
            holder.mIvGender.setSelected(true);
        }
        //年龄
        if (!TextUtils.isEmpty(listBean.getAge()) && !TextUtils.equals(listBean.getAge(), "-")) {
            // The age must be numeric once empty and "-" are excluded, because Integer.valueOf
            // throws NumberFormatException otherwise. With age "0" and agemonth "8" the text
            // becomes "8个月"; with age "0" and no months it shows "0".
            if (Integer.valueOf(listBean.getAge()) == 0 && !TextUtils.isEmpty(listBean.getAgemonth())) {
                holder.mTvAge.setText(listBean.getAgemonth() + "个月");
            } else {
                holder.mTvAge.setText(listBean.getAge());
            }
        } else {
            holder.mTvAge.setText("-");
        }
        //来源
        if (TextUtils.equals(listBean.getEntrytype(), "01")) {
            holder.mTvComeFrom.setText("来自手动录入");
        } else if (TextUtils.equals(listBean.getEntrytype(), "02")) {
            holder.mTvComeFrom.setText("来自扫码填表");
        } else if (TextUtils.equals(listBean.getEntrytype(), "03")) {
            holder.mTvComeFrom.setText("来自预约咨询");
        } else if (TextUtils.equals(listBean.getEntrytype(), "04")) {
            holder.mTvComeFrom.setText("来自招生报名");
        } else if (TextUtils.equals(listBean.getEntrytype(), "05")) {
            holder.mTvComeFrom.setText("来自拼团活动");
        } else {
            holder.mTvComeFrom.setText("其他来源");
        }
        //联系方式
        if (!TextUtils.isEmpty(listBean.getPhone())) {
            holder.mTvContactWay.setText("电话：" + listBean.getPhone());
        } else if (!TextUtils.isEmpty(listBean.getWxnumber())) {
            holder.mTvContactWay.setText("微信：" + listBean.getWxnumber());
        } else if (!TextUtils.isEmpty(listBean.getWxpicurl())) {
            holder.mTvContactWay.setText("微信：" + "已截图");
        } else if (!TextUtils.isEmpty(listBean.getQqnumber())) {
            holder.mTvContactWay.setText("QQ：" + listBean.getQqnumber());
        } else {
            holder.mTvContactWay.setText("暂无联系方式");
        }
        //优先级 - 01-快速跟进   03-长期跟进   其他-正常跟进
        holder.mTvPriority.setVisibility(TextUtils.isEmpty(listBean.getPriority()) ? View.GONE : View.VISIBLE);
        // The text and colour are set even when the label is hidden. A non-empty code other than
        // "01" or "03" shows as normal priority in green.
        if (TextUtils.equals("01", listBean.getPriority())) {
            holder.mTvPriority.setText("快速跟进");
            holder.mTvPriority.setTextColor(holder.redColor);
        } else if (TextUtils.equals("03", listBean.getPriority())) {
            holder.mTvPriority.setText("长期跟进");
            holder.mTvPriority.setTextColor(holder.blueColor);
        } else {
            holder.mTvPriority.setText("正常跟进");
            holder.mTvPriority.setTextColor(holder.greenColor);
        }
        //年级/学校
        if (!TextUtils.isEmpty(listBean.getGrade()) && !TextUtils.isEmpty(listBean.getSchool())) {
            holder.mTvGradeSchool.setVisibility(View.VISIBLE);
            // The empty literal has no effect. With grade "3" and school "A" the text is "3/A".
            holder.mTvGradeSchool.setText(listBean.getGrade() + "" +
                    "/" + listBean.getSchool());
        } else if (!TextUtils.isEmpty(listBean.getGrade())) {
            holder.mTvGradeSchool.setVisibility(View.VISIBLE);
            holder.mTvGradeSchool.setText(listBean.getGrade());
        } else if (!TextUtils.isEmpty(listBean.getSchool())) {
            holder.mTvGradeSchool.setVisibility(View.VISIBLE);
            holder.mTvGradeSchool.setText(listBean.getSchool());
        } else {
            holder.mTvGradeSchool.setVisibility(View.GONE);
        }
        //跟进时间
        if (!StringUtils.isEmptyString(listBean.getFollowtime())) {
            holder.mLlFollowTime.setVisibility(View.VISIBLE);
            // The stored time is reformatted from the first pattern to the second for display.
            holder.mTvFollowTime.setText(TimeUtil.changeTimePattern(listBean.getFollowtime(), "yyyy-MM-dd", "M月d日"));
        } else {
            holder.mLlFollowTime.setVisibility(View.GONE);
        }
        //跟进方式
        if (!TextUtils.isEmpty(listBean.getFollowmode())) {
            holder.mLlFollowMethod.setVisibility(View.VISIBLE);
            // Old tags are removed before new ones are added so a recycled row does not show a
            // previous student's methods. For "a,b", split yields two tags. Trailing empty pieces
            // are dropped by split, so "a," gives one tag.
            holder.mLlFollowMethod.removeAllViews();
            String[] followModes = listBean.getFollowmode().split(",");
            for (int i = 0; i < followModes.length; i++) {
                addFollowMethod(holder.mLlFollowMethod, followModes[i]);
            }
        } else {
            holder.mLlFollowMethod.setVisibility(View.GONE);
            holder.mLlFollowMethod.removeAllViews();
        }
        //跟进备注
        if (!TextUtils.isEmpty(listBean.getContent())) {
            Gson gson = new Gson();
            // The note field holds JSON for a ContentBean. Only its text content is shown, and
            // mLlContent itself is never shown or hidden here.
            final PotentialStudentCommitBean.ContentBean contentBean = gson.fromJson(listBean.getContent(), new TypeToken<PotentialStudentCommitBean.ContentBean>() {
            }.getType());
            if (!TextUtils.isEmpty(contentBean.getTextContent())) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvContent.setText(contentBean.getTextContent());
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }
        } else {
            holder.mTvContent.setVisibility(View.GONE);
        }

        // Without a listener, no click handlers are set on this row at all.
        if (mOnHandleClickListener != null) {
            holder.mTvBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //标记为选中
                    holder.mTvBtnLeft.setSelected(true);
                    //禁止再次点击
                    holder.mTvBtnLeft.setClickable(false);
                    //回调
                    mOnHandleClickListener.onClickIKnow(listBean.getFid());
                }
            });

            holder.mTvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the whole item to the listener, unlike the left button, which passes
                    // only fid.
                    mOnHandleClickListener.onClickFollowNow(listBean);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's Context is kept, and later holders reuse it.
        if (context == null) {
            context = parent.getContext();
        }
        // Passing the parent with attachToRoot false applies its layout params without adding the
        // row. RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_follow_up_notice, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Fields are package-visible so the binding class can assign them directly. The three colour
     * ints are the red, green and blue used for the priority label.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_title)
        TextView mTvSubTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rl_top_bar)
        RelativeLayout mRlTopBar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_gender)
        ImageView mIvGender;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_come_from)
        TextView mTvComeFrom;
        @BindView(R.id.tv_contact_way)
        TextView mTvContactWay;
        @BindView(R.id.tv_priority)
        TextView mTvPriority;
        @BindView(R.id.tv_grade_school)
        TextView mTvGradeSchool;
        @BindView(R.id.tv_follow_time_hint)
        TextView mTvFollowTimeHint;
        @BindView(R.id.tv_follow_time)
        TextView mTvFollowTime;
        @BindView(R.id.ll_follow_time)
        LinearLayout mLlFollowTime;
        @BindView(R.id.ll_follow_method)
        LinearLayout mLlFollowMethod;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.tv_btn_left)
        TextView mTvBtnLeft;
        @BindView(R.id.tv_btn_right)
        TextView mTvBtnRight;

        @BindColor(R.color.weilai_color_112)
        int redColor;
        @BindColor(R.color.weilai_color_117)
        int greenColor;
        @BindColor(R.color.list_item_title_txt_color_9)
        int blueColor;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every view and colour field. It fails as soon as the row layout lacks one of
            // the bound ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the two row actions. The adapter calls these methods only when this listener was
     * set before the row was bound.
     */
    public interface OnHandleClickListener {
        /**
         * 跟进
         */
        void onClickFollowNow(EnrollManageStudentsBean.ListBean listBean);

        /**
         * 我知道了
         */
        void onClickIKnow(String fid);
    }
}
