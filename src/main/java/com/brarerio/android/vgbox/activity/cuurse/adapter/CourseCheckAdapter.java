/*
 * Binds a course's consumption records into a RecyclerView list, one row per record, using the
 * item_course_check layout. The adapter keeps the caller's record list and one course bean whose
 * typesign supplies the unit word for every row's hours. Each bind reads a record's date, type
 * code, cost, expended count and subcourse. Type "00" rows show the cost and a two-colour hours
 * line; other type codes show an attendance label instead. The last position gets the footer view
 * type, and its holder hides the connecting line when it is created.
 */
package com.brarerio.android.vgbox.activity.cuurse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.util.SpannableUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录的适配器
 */
public class CourseCheckAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and read once in the ViewHolder constructor to
     * show or hide the connecting line.
     */
    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_FOOT = 1;
    /**
     * Replaced by the list given to the constructor. The adapter keeps that reference, so
     * getItemCount and each bind see the caller's list as it is at that moment.
     */
    private List<CourseCheckListBean.DataBean> list = new ArrayList<>();
    private Context context;
    /**
     * The course these records belong to. Only its typesign is read, so every row uses the same
     * unit word.
     */
    private CourseListBean.DataBean dataBean;

    public CourseCheckAdapter(List list, Context context,CourseListBean.DataBean dataBean) {
        this.list = list;
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_course_check, null);
        // The view type is passed in so the holder sets the line visibility once; RecyclerView
        // only reuses a holder for rows of the same type.
        ViewHolder holder = new ViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String time = list.get(position).getLesdate();//上课时间
        String cost = list.get(position).getCost()+"";//耗材费用
        String allhour = dataBean.getTypesign();
        String type = list.get(position).getType();
        String subcourse = list.get(position).getSubcourse();
        String expend = list.get(position).getExpendcnt()+"";

        // A missing type code is treated as "00", so such a record renders as a cost row, not an
        // attendance row.
        if (StringUtils.isEmptyString(type)){
            type = "00";
        }

        // When time is empty, the text is cleared, so a reused holder does not keep the previous
        // row's time.
        if (!StringUtils.isEmptyString(time)){
            // Only a value of exactly 19 characters is reformatted through TimeUtil to the
            // yy-MM-dd HH:mm pattern; any other length is shown as received.
            if (time.length()==19){
                time = TimeUtil.getDateWithString(time, "yy-MM-dd HH:mm");
                viewHolder.time.setText(time);
            }else{
                viewHolder.time.setText(time);
            }
        }else{
            viewHolder.time.setText("");
        }

        if (!"00".equals(type)){//非00类型，显示"出勤"、"缺勤"或"请假"
            // Attendance rows hide the hours line and the subcourse, so a holder reused from a
            // "00" row does not keep them.
            viewHolder.customLession.setVisibility(View.GONE);
            viewHolder.subcourse.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(cost)){
                // Size and typeface are set on every bind because the "00" branch switches the
                // same view to the larger text_size_6 and bold.
                viewHolder.changeMonkey.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelOffset(R.dimen.text_size_3));
                viewHolder.changeMonkey.setTypeface(Typeface.DEFAULT);
                // The three labels differ in the enabled/selected pair: "03" is enabled and not
                // selected, "01" is neither, and any other code is selected but not enabled.
                if ("03".equals(type)){
                    viewHolder.changeMonkey.setEnabled(true);
                    viewHolder.changeMonkey.setSelected(false);
                    viewHolder.changeMonkey.setText("缺勤");
                }else if ("01".equals(type)){
                    viewHolder.changeMonkey.setEnabled(false);
                    viewHolder.changeMonkey.setSelected(false);
                    viewHolder.changeMonkey.setText("出勤");
                }else{
                    viewHolder.changeMonkey.setSelected(true);
                    viewHolder.changeMonkey.setEnabled(false);
                    viewHolder.changeMonkey.setText("请假");
                }
            }
        }else{//00类型，显示费用和课时消耗
            // Restores the large bold money style and the hours line that the attendance branch
            // changes or hides.
            viewHolder.changeMonkey.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelOffset(R.dimen.text_size_6));
            viewHolder.changeMonkey.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.customLession.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(cost)){
                viewHolder.changeMonkey.setText("-¥"+cost);
            }
            if (!StringUtils.isEmptyString(expend)){
                StringBuffer allHour = new StringBuffer();//总课时*****课时
                allHour.append(""+expend);
                // The unit comes from the course, not the record. Any typesign other than "00",
                // "01" or "21" leaves the count without a unit word.
                if ("00".equals(allhour)){
                    allHour.append("课时");
                }else if ("01".equals(allhour)){
                    allHour.append("次");
                }else if ("21".equals(allhour)){
                    allHour.append("天");
                }
                String firstStr = "课时消耗：";
                String lastStr = allHour.toString();
                TextView customLession = viewHolder.customLession;
                // Example: expend 2 with typesign "00" gives 课时消耗：2课时. The label and the count are
                // passed as two pieces, with black and #1797ce in the same order.
                SpannableStringBuilder builder = new SpannableStringBuilder(firstStr + lastStr);
                int color = Color.parseColor("#1797ce");
                String[] strs = {firstStr,lastStr};
                customLession.setText(SpannableUtils.getDiffColorSpan(builder,strs,new int[]{Color.BLACK,color}));
            }

            // The subcourse line is shown only for "00" records that have one.
            if (!StringUtils.isEmptyString(subcourse)){
                viewHolder.subcourse.setVisibility(View.VISIBLE);
                viewHolder.subcourse.setText(subcourse);
            }else{
                viewHolder.subcourse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row gets TYPE_FOOT. With one record, position 0 is the footer; with an empty
        // list, no position matches.
        if (position == list.size() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NOMAL;
        }
    }


    /**
     * Caches the row's child views. The viewType argument decides once whether the connecting line
     * above is shown.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        //线的容器
        LinearLayout linesLayout;
        //上面的线
        View viewLine;
        TextView title;//二对一班 有人报名
        TextView customLession;//自定义课程扣除 2课时
        TextView subcourse;//班级课包 语文课
        TextView time;//4-14 15:05
        TextView changeMonkey;//+￥500
        RelativeLayout contentLayout;

        ViewHolder(View view, int viewType) {
            super(view);
            rootView = view;
            viewLine = view.findViewById(R.id.view_line);
            linesLayout = (LinearLayout) view.findViewById(R.id.ll_lines);
            title = (TextView)  view.findViewById(R.id.title);
            customLession = (TextView)  view.findViewById(R.id.custom_lession);
            time = (TextView)  view.findViewById(R.id.tv_time);
            changeMonkey = (TextView)  view.findViewById(R.id.tv_change_monkey);
            contentLayout = (RelativeLayout)  view.findViewById(R.id.rl_content);
            subcourse = (TextView) view.findViewById(R.id.tv_subcourse);
            switch (viewType) {
                case TYPE_FOOT:
                    viewLine.setVisibility(View.GONE);
                    break;
                case TYPE_NOMAL:
                    viewLine.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
