/*
 * Fills one student row in the attendance list ordered by student, finding its views with
 * findViewById. refresh labels rows whose course has ended and disables their checkbox, and takes
 * the checkbox state from the adapter's selection. It shows the remaining class hours or times, in
 * two colours when nothing is left, and the last attendance time or a no-record message. Tapping
 * the checkbox frame toggles the row's position in the adapter's selection and redraws that row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class RecListViewHolder extends BaseViewHolder<StuAttendanceResponse.DataBean> {
    FrameLayout checkContainer;
    ImageView checkbox;
    RoundImageViewEdge headImage;
    TextView nameText,classNameText,timeText,remainingHoursText;
    RelativeLayout contentLayout;
    TextView endCourseText;

    /**
     * Every id must exist in itemView. A missing one leaves its field null, and the first refresh
     * that uses it throws a NullPointerException.
     */
    public RecListViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        checkContainer = (FrameLayout) itemView.findViewById(R.id.fl_ck);
        checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        headImage = (RoundImageViewEdge) itemView.findViewById(R.id.iv_head);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        classNameText = (TextView) itemView.findViewById(R.id.tv_class_name);
        timeText = (TextView) itemView.findViewById(R.id.tv_time);
        remainingHoursText = (TextView) itemView.findViewById(R.id.tv_remaining_hours);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
        endCourseText = (TextView) itemView.findViewById(R.id.tv_end_course);
        setClickItemView(contentLayout);
    }

    /**
     * Colours indices 0 to 2, the three characters of the 剩余： prefix, with weilai_color_104 and
     * the rest with weilai_color_112. A string shorter than three characters would make setSpan
     * throw.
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

        // Status 01 marks an ended course. The label shows and the checkbox is disabled, so taps
        // on it do nothing.
        if ("01".equals(item.getStstatus())) {//已结课
            endCourseText.setVisibility(View.VISIBLE);
            checkbox.setEnabled(false);
        } else {
            endCourseText.setVisibility(View.GONE);
            checkbox.setEnabled(true);
        }

        // The adapter keeps the selected positions, so the state comes from there and not from
        // whatever row this recycled holder showed before.
        checkbox.setSelected(adapter.getSelectData().contains(position));

        // The listener is set again on each refresh so it uses this bind's position rather than
        // one from an earlier bind.
        checkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox.isEnabled()) {
                    if (checkbox.isSelected()) {
                        checkbox.setSelected(false);

                        adapter.removeSelect(position);

                    } else {
                        checkbox.setSelected(true);

                        adapter.setSelceted(position);

                    }
                    // Sends the position as a string payload with the change notice for just this
                    // row.
                    adapter.notifyItemChanged(position, position + "");
                }
            }
        });

        nameText.setText(item.getStname());
        classNameText.setText(item.getClaname());
        //学生头像
        PicassoUtil.showImageWithDefault(itemView.getContext(), item.getPicurl(), headImage, R.mipmap.students);
        //剩余课时或次数
        String typeSign = item.getTypesign();
        // Remaining hours show only when remhour is numeric and typesign is 00 (课时) or 01 (次). An
        // empty or unparsable value, or any other typesign, hides the text.
        if (!StringUtil.isEmpty(item.getRemhour())){
            try {
                double remainClassHour = Double.parseDouble(item.getRemhour());
                if ("00".equals(typeSign) || "01".equals(typeSign)){
                    remainingHoursText.setVisibility(View.VISIBLE);

                    // A value of zero or less switches to the two-colour form. Example: remhour -2
                    // with typesign 01 gives 剩余：, the formatted -2 and 次, with the prefix in
                    // weilai_color_104 and the rest in weilai_color_112.
                    if(remainClassHour <= 0) {
                        String finalString = "剩余："
                                + CommonUtil.getDoubleString(remainClassHour)
                                + (!"00".equals(typeSign) ? "次" : "课时");
                        setGreyAndRedText(remainingHoursText,finalString);

                    }else {
                        // Positive values are written as plain text, which also replaces any
                        // coloured spans left by an earlier bind.
                        remainingHoursText.setText("剩余："
                                + CommonUtil.getDoubleString(remainClassHour) + (!"00".equals(typeSign) ? "次" : "课时"));
                    }

                }else {
                    remainingHoursText.setVisibility(View.GONE);
                }
            }catch (NumberFormatException e){
                // A remhour such as abc fails parseDouble, so the text is hidden instead of
                // failing the bind.
                remainingHoursText.setVisibility(View.GONE);
            }
        }else {
            remainingHoursText.setVisibility(View.GONE);
        }

        //考勤时间
        if (StringUtil.isEmpty(item.getCreatetime())){
            // When createtime is empty the row shows 暂无考勤记录. Otherwise TimeUtil.InformationTime
            // formats the stored time.
            timeText.setText("暂无考勤记录");
        }else {
            timeText.setText(TimeUtil.InformationTime(item.getCreatetime()));
        }
    }

}
