/*
 * Binds one student's attendance summary in a selectable list: name and avatar, a remaining amount
 * for some typesign codes, the latest record time, the record count, the teacher, and the class
 * with its course. Selection lives in the adapter as a collection of positions. refresh reads it
 * to set the checkbox, and the checkbox frame's click handler changes it through the adapter and
 * then asks the adapter to redraw that position with a payload. A student whose ststatus is "01"
 * shows the end marker and gets a disabled checkbox, which the click handler then ignores.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class RecListHasRecViewHolder extends BaseViewHolder<StuAttendanceResponse.DataBean>{

    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_end_course)
    TextView mTvEndCourse;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_remaining_hours)
    TextView mTvRemainingHours;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.checkbox)
    ImageView mCheckbox;
    @BindView(R.id.fl_ck)
    FrameLayout mFlCk;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    public RecListHasRecViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this,itemView);
        setClickItemView(mRlContent);
    }

    /**
     * Colours the first three characters with weilai_color_104 and the rest with weilai_color_112;
     * the caller's fixed prefix is exactly three characters, and fullText shorter than three would
     * make setSpan throw.
     */
    private void setGreyAndRedText(TextView textView,String fullText){
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getConvertView().getContext(), R.color.weilai_color_104)),0,3,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getConvertView().getContext(), R.color.weilai_color_112)),3,fullText.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void refresh(List<StuAttendanceResponse.DataBean> array, final int position) {

        final StuAttendanceResponse.DataBean dataBean = array.get(position);
        if ("01".equals(dataBean.getStstatus())){
            mTvEndCourse.setVisibility(View.VISIBLE);
            mCheckbox.setEnabled(false);
        } else {
            mTvEndCourse.setVisibility(View.GONE);
            mCheckbox.setEnabled(true);
        }

        // Selection is read back from the adapter on every bind because the holder is reused
        // across positions.
        mCheckbox.setSelected(adapter.getSelectData().contains(position));
        // The listener captures this bind's position and is replaced on each refresh, so it always
        // acts on the row currently shown.
        mFlCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled checkbox ignores taps. Otherwise the local selected flag and the
                // adapter's selection flip together, and the row is redrawn with the position as a
                // string payload.
                if (mCheckbox.isEnabled()){
                    if (mCheckbox.isSelected()){
                        mCheckbox.setSelected(false);
                        adapter.removeSelect(position);
                    } else {
                        mCheckbox.setSelected(true);
                        adapter.setSelceted(position);
                    }
                    adapter.notifyItemChanged(position,"" + position);
                }
            }
        });

        //学员名字
        mTvName.setText(dataBean.getStname());
        //学员头像
        PicassoUtil.showImageWithDefault(itemView.getContext(), dataBean.getPicurl(), mIvHead, R.mipmap.students);

        //课时处理
        String typesign  = dataBean.getTypesign();
        // Cleared first so a recycled row never keeps an old amount in the branches below that
        // only hide the view.
        mTvRemainingHours.setText("");
        // remhour arrives as a string; an empty value or one that Double.parseDouble rejects
        // leaves the view invisible instead of failing. Only typesign "00" and "01" show it, and
        // the unit label depends on whether the code is "00". Example: "0" parses to 0.0 and takes
        // the two-colour branch, because zero counts as used up.
        if (!StringUtil.isEmpty(dataBean.getRemhour())){
            try {
                double hour = Double.parseDouble(dataBean.getRemhour());

                if ("00".equals(typesign) || "01".equals(typesign)){
                    mTvRemainingHours.setVisibility(View.VISIBLE);
                    if (hour<=0){
                        setGreyAndRedText(mTvRemainingHours,"剩余："+ CommonUtil.getDoubleString(hour) + ("00".equals(typesign)?"课时":"次"));
                    } else {
                        mTvRemainingHours.setText("剩余：" + CommonUtil.getDoubleString(hour) + ("00".equals(typesign)?"课时":"次"));
                    }
                } else {
                    mTvRemainingHours.setVisibility(View.INVISIBLE);
                }
            } catch (NumberFormatException e){
                mTvRemainingHours.setVisibility(View.INVISIBLE);
            }
        } else {
            mTvRemainingHours.setVisibility(View.INVISIBLE);
        }

        //最新时间
        if (StringUtil.isEmpty(dataBean.getCreatetime())){
            mTvTime.setText("暂无考勤记录");
        } else {
            mTvTime.setText("最新记录：" + TimeUtil.InformationTime(dataBean.getCreatetime()));
        }
        //累计
        mTvCount.setText("累计："+dataBean.getCount()+"条");

        //教师名
        if (TextUtils.isEmpty(dataBean.getTeaName())){
            mTvTeaName.setText("暂无教师");
        } else {
            mTvTeaName.setText(dataBean.getTeaName());
        }



        // The course placeholder appears only after a class name; when claname is empty, the whole
        // text is the class placeholder instead.
        String courseName = dataBean.getCourseName();
        if (TextUtils.isEmpty(courseName)) {
            courseName = "暂未购买课程";
        }
        // The class name is shortened by getLongNameString with a limit of 10 and a "..." suffix,
        // then joined to the course with a slash. Example: class "X" with no course gives "X/"
        // followed by the course placeholder.
        mTvClassName.setText(TextUtils.isEmpty(dataBean.getClaname()) ? "暂无班级" :( StringUtils.getLongNameString(dataBean.getClaname(),10,"...") + "/" + courseName));

    }
}
