/*
 * Fills one student row in the attendance list ordered by student with the name, avatar, an
 * ended-course label and a class/course summary. refresh reads the item at the given position,
 * disables the checkbox when the student's course has ended, and takes the checkbox state from the
 * adapter's selected positions. Tapping the checkbox frame toggles that position in the adapter's
 * selection and asks the adapter to redraw the row.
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
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class RecListNoRecViewHolder extends BaseViewHolder<StuAttendanceResponse.DataBean> {


    @BindView(R.id.checkbox)
    ImageView mCheckbox;
    @BindView(R.id.fl_ck)
    FrameLayout mFlCk;
    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_end_course)
    TextView mTvEndCourse;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.body)
    RelativeLayout mBody;


    public RecListNoRecViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        // The bind must come before setClickItemView, which would otherwise receive a null
        // mRlContent.
        ButterKnife.bind(this, itemView);
        setClickItemView(mRlContent);
    }

    /**
     * Colours the first three characters, the length of the 剩余： prefix, with weilai_color_104 and
     * the rest with weilai_color_112. finalString must be at least three characters long, or
     * setSpan throws.
     */
    private void setGreyAndRedText(TextView textView, String finalString) {
        SpannableString spannableString = new SpannableString(finalString);
        ForegroundColorSpan grey = new ForegroundColorSpan(ContextCompat.getColor(getConvertView().getContext(), R.color.weilai_color_104));
        spannableString.setSpan(grey, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan red = new ForegroundColorSpan(ContextCompat.getColor(getConvertView().getContext(), R.color.weilai_color_112));
        spannableString.setSpan(red, 3, finalString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }


    @Override
    public void refresh(List<StuAttendanceResponse.DataBean> data, final int position) {
        final StuAttendanceResponse.DataBean item = data.get(position);

        // Status 01 shows the label and disables the checkbox, so the click handler below ignores
        // taps on this row.
        if ("01".equals(item.getStstatus())) {//已结课
            mTvEndCourse.setVisibility(View.VISIBLE);
            mCheckbox.setEnabled(false);
        } else {
            mTvEndCourse.setVisibility(View.GONE);
            mCheckbox.setEnabled(true);
        }

        // The selection lives in the adapter, keyed by position. A recycled holder therefore takes
        // its checked state from there, not from the row it showed before.
        mCheckbox.setSelected(adapter.getSelectData().contains(position));

        // The listener is replaced on every refresh so that it captures this bind's position. A
        // listener left over from an earlier bind would toggle the wrong row.
        mFlCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckbox.isEnabled()) {
                    if (mCheckbox.isSelected()) {
                        mCheckbox.setSelected(false);

                        adapter.removeSelect(position);

                    } else {
                        mCheckbox.setSelected(true);

                        adapter.setSelceted(position);

                    }
                    // Passes the position as a string payload along with the change notice for
                    // this single row.
                    adapter.notifyItemChanged(position, position + "");
                }
            }
        });

        mTvName.setText(item.getStname());
        mTvClassName.setText(item.getClaname());
        //学生头像
        PicassoUtil.showImageWithDefault(itemView.getContext(), item.getPicurl(), mIvHead, R.mipmap.students);

        // Builds the summary. With claname A,B,C and courseName Math the text is A等3个班级/Math. A
        // single class A gives A/Math, an empty claname gives /Math, and both empty give an empty
        // text.
        StringBuilder sb=new StringBuilder();
        String claname = item.getClaname();
        if(!TextUtils.isEmpty(claname)){
            String[] splitName = claname.split(",");
           sb.append(splitName.length>1?(splitName[0]+"等"+splitName.length+"个班级"):claname);
        }
        String courseName = item.getCourseName();
        if(!TextUtils.isEmpty(courseName)){
            sb.append("/"+courseName);
        }
        mTvClassName.setText(sb.toString());
    }
}
