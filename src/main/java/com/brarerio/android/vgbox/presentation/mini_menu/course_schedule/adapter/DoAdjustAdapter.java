/*
 * Lists selectable course entries, one row each, for picking a single course. The base adapter
 * inflates getLayoutId's layout, builds holders through createViewHolder2, and calls refresh with
 * the list and a position to fill a row. A row shows the date and time, the class or student
 * names, the teacher and classroom, and the expected student count. Selection lives in the
 * adapter's getSelectData collection, keyed by position. A tap clears every selection and then
 * records the tapped position, so the choice stays single.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectableCourseBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.List;

public class DoAdjustAdapter extends BaseRecyclerviewAdapter<SelectableCourseBean.DataBean,BaseViewHolder<SelectableCourseBean.DataBean>> {


    private Context mContext;
    private LayoutInflater mInflater;

    public DoAdjustAdapter(Context context, List<SelectableCourseBean.DataBean> mList) {
        super(context, mList);

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_course_schedule_do_adjust;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    static class ViewHolder extends BaseViewHolder<SelectableCourseBean.DataBean> {

        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_course_time)
        TextView mTvCourseTime;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.v_line_divider)
        View mVLineDivider;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.tv_should_arrive)
        TextView mTvShouldArrive;
        @BindView(R.id.v_divider)
        View mVDivider;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView,adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<SelectableCourseBean.DataBean> list, int position) {

            // The position must be a valid index into list. Every view below is set on each call,
            // so a recycled holder shows no leftovers from its previous row.
            SelectableCourseBean.DataBean mBean = list.get(position);

            //上课时间
            if (!StringUtils.isEmptyString(mBean.exactdate)) {
                // The text is the date as TimeUtil formats it from a yyyy-MM-dd string, a space,
                // then starttime and endtime joined by a dash. Those two times are appended as
                // they stand.
                mTvCourseTime.setText(TimeUtil.getTodayOrDateNoMinute(mBean.exactdate,"yyyy-MM-dd") + " " + mBean.starttime + "-" + mBean.endtime);
            } else {
                mTvCourseTime.setText("暂无课程时间");
            }

            //上课对象
            String classText = "";
            // Class text wins. Student names are used only when there is no class text. If both
            // are empty, classText stays "" and the placeholder is shown below.
            if (!StringUtils.isEmptyString(mBean.classtext)) {
                classText = mBean.classtext;
            } else if (!StringUtils.isEmptyString(mBean.studentText)) {
                // Commas become the Chinese list separator. Text longer than 21 characters is cut
                // to its first 21 characters, followed by 等N人. N counts all names in the full
                // text. For example, ten 3-character names give 39 characters, so the row shows
                // the first 21 characters plus 等10人.
                classText = mBean.studentText.replace(",", "、");
                if (classText.length() > 21) {
                    int length = classText.split("、").length;
                    classText = classText.substring(0, 21) + "等" + length + "人";
                } else {
                    classText = mBean.studentText.replace(",", "、");
                }
            }
            if (!StringUtils.isEmptyString(classText)) {
                mTvClassName.setText(classText);
            } else {
                mTvClassName.setText("暂无排课对象信息");
            }

            //教师教室
            if (StringUtils.isEmptyString(mBean.uText) && StringUtils.isEmptyString(mBean.classroom)) {

                //老师和教室都没有的情况
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText("暂无教师教室信息");
                // Each of the four teacher and classroom branches sets the visibility of the
                // teacher view, the classroom view and the divider between them. This is needed
                // because recycled rows would otherwise keep whatever an earlier row left visible.
                // The divider appears only when both values are present.
                mVLineDivider.setVisibility(View.GONE);
                mTvClassAddress.setVisibility(View.GONE);
            } else if (!StringUtils.isEmptyString(mBean.uText) && StringUtils.isEmptyString(mBean.classroom)) {

                //老师有，教室没有的情况
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText(mBean.uText);
                mVLineDivider.setVisibility(View.GONE);
                mTvClassAddress.setVisibility(View.GONE);
            } else if (!StringUtils.isEmptyString(mBean.classroom) && StringUtils.isEmptyString(mBean.uText)) {

                //老师没有，教室有的情况
                mTvClassAddress.setVisibility(View.VISIBLE);
                // Only the classroom is known, so the teacher view is hidden rather than left with
                // an earlier row's name.
                mTvClassAddress.setText(mBean.classroom);
                mVLineDivider.setVisibility(View.GONE);
                mTvTeaName.setVisibility(View.GONE);
            } else {

                //老师和教室都有的情况
                mTvClassAddress.setVisibility(View.VISIBLE);
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText(mBean.uText);
                mTvClassAddress.setText(mBean.classroom);
                mVLineDivider.setVisibility(View.VISIBLE);
            }

            //应到人数
            if (mBean.shouldnum > 0) {
                // Zero or a negative count hides the line entirely.
                mTvShouldArrive.setVisibility(View.VISIBLE);
                // The three pieces are coloured grey, blue and grey. A count of 12 reads 应到学员12人,
                // with only "12" in blue.
                TextViewUtil.setSpanColorText(new String[]{"应到学员", String.valueOf(mBean.shouldnum) , "人"},
                        new int[]{Color.parseColor("#999999"),Color.parseColor("#1797CE"),Color.parseColor("#999999") },
                        mTvShouldArrive);

            } else {
                mTvShouldArrive.setVisibility(View.GONE);
            }


            //当前是否选中
            mIvSelect.setSelected(adapter.getSelectData().contains(position));

            //处理点击和选中刷新
            itemView.setOnClickListener(new View.OnClickListener() {
                // position is the value captured when this row was bound. The listener is replaced
                // on every refresh, so it always matches the current binding.
                @Override
                public void onClick(View v) {
                    // If this position was not selected, every selection is cleared and this one
                    // is recorded. If it was selected, everything is cleared, leaving nothing
                    // chosen. The marker is flipped at once in both cases, and the
                    // notifyItemChanged call below rebinds this row from the adapter's selection
                    // data.
                    if (!adapter.getSelectData().contains(position)) {
                        //如果之前选中过则取消所有，否则取消所有并且设置当前选中的position
                        adapter.removeAllSelected();
                        // The row was unselected, so flipping the marker shows it as chosen before
                        // the rebind confirms it.
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                        adapter.setSelceted(position);
                    } else {
                        //取消所有
                        adapter.removeAllSelected();
                        // The row was selected, so flipping turns its marker off to match the
                        // cleared selection.
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                    }

                    //刷新点击条目
                    adapter.notifyItemChanged(position, "" + position);
                }
            });

            //处理分割线
            if (position == list.size() - 1) {
                // The last row hides its bottom divider. With five items, only position 4 hides
                // it.
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }
        }

    }
}
